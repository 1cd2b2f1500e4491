package com.sellatix.meditation.utils.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.sellatix.meditation.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.math.roundToInt

object GlobalUtils {

    /** The model as a JSON request body. */
    fun buildGson(model: Any): RequestBody =
        Gson().toJson(model).toRequestBody("application/json; charset=utf-8".toMediaType())

    /** Shows the stored user's avatar in imageView. */
    fun setUserProfile(context: Context?, imageView: ImageView) {
        val context = context ?: return
        Glide.with(context).load(PreferenceUtils.getUserData(context)?.image).placeholder(R.drawable.ic_user).into(imageView)
    }

    /** A duration in seconds as whole minutes, e.g. 612.0 gives "10 min". */
    fun convertmilliscondInMin(seconds: Float): String = "${(seconds / 60).roundToInt()} min"

    fun convertmilliscondInMin(seconds: Double): String = convertmilliscondInMin(seconds.toFloat())
}
