/*
 * Lets the user write a new comment on a video, or edit an existing one, and returns the resulting
 * comment list to the screen that opened it. onCreate must inflate the binding before
 * getBundleData, which writes the title into it, and must read the extras before setup, which
 * prefills the editor from them. Done hands the text to CommentPresenter. On success it answers
 * through getComments, which puts the list into the result and finishes. On any error it calls
 * expiredSubscription, which shows a dialog whose OK leaves the screen.
 */
package com.sellatix.meditation.feature.landing.today.comment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityCommentBinding
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.request.comment.CommentRequest
import com.sellatix.meditation.feature.shared.model.request.comment.CommentUpdate
import com.sellatix.meditation.feature.shared.model.response.comment.VideoComment
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.extensions.throttle
import com.sellatix.meditation.utils.util.DialogUtils
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.PreferenceUtils

class CommentActivity : BaseActivity<CommentView, CommentPresenter>(), CommentView {
    private var binding: ActivityCommentBinding? = null
    var comment = ""
    /**
     * An empty commentId means a new comment; any other value makes Done update that comment
     * instead of posting a new one.
     */
    private var commentId = ""
    private var videoTitle = ""
    var videoId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        getBundleData()
        setup()
        initListener()
    }

    private fun initListener() {
        binding?.imvBack?.clicks()?.throttle()?.subscribe {
            onBackPressed()
        }?.let { compositeDisposable?.add(it) }

        binding?.txvCancel?.clicks()?.throttle()?.subscribe {
            onBackPressed()
        }?.let { compositeDisposable?.add(it) }

        binding?.imvUserPhoto?.clicks()?.throttle()?.subscribe {
            startActivity(Intent(this, ProfileActivity::class.java))
        }?.let { compositeDisposable?.add(it) }

        binding?.txvDone?.clicks()?.throttle()?.subscribe {

            // Because of the trim, text made only of spaces or line breaks sends nothing and shows
            // no message; when something is sent, it is the untrimmed text.
            if (binding?.edtComment?.text?.trim()?.isNotEmpty() == true) {
                Logger.e("comment is", "${binding?.edtComment?.text}")
                // Example: commentId "42" and videoId "7" call updateComment(CommentUpdate(text,
                // 7), 42); with commentId empty the call is postComments(CommentRequest(text), 7).
                if (commentId.isNotEmpty()) {
                    Logger.e("comment Id", "$commentId" + "is not null")
                    presenter.updateComment(
                        CommentUpdate(
                            "${binding?.edtComment?.text}", videoId.toInt()
                        ), commentId.toInt()
                    )
                } else {
                    Logger.e("comment Id", "$commentId" + "is null")
                    presenter.postComments(
                        CommentRequest(
                            "${binding?.edtComment?.text}"
                        ), videoId.toInt()
                    )
                }
            }
        }?.let { compositeDisposable?.add(it) }
    }

    private fun setup() {
        if (comment.isEmpty()) {
            binding?.edtComment?.setText("")
        } else {
            binding?.edtComment?.setText(comment)
        }

        if (getToken().isNotEmpty()) {
            val pref = PreferenceUtils.getUserData(this)
            pref?.image?.let {
                if (it.isNotEmpty()) {
                    // If the binding is gone, return leaves setup at once, so the focus and
                    // keyboard steps below are skipped too.
                    Glide.with(binding?.imvUserPhoto?.context ?: return)
                        .load(it).placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user).centerCrop().into(binding?.imvUserPhoto!!)
                }
            }
        }

        // Focus is requested before showSoftInput because the keyboard is shown only for the
        // focused view; SHOW_IMPLICIT only asks for it rather than forcing it.
        binding?.edtComment?.isFocusableInTouchMode = true
        binding?.edtComment?.requestFocus()
        val mgr: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.showSoftInput(binding?.edtComment, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun getBundleData() {
        // A new comment comes without these two extras; they stay empty then.
        comment = intent.getStringExtra("comment").orEmpty()
        commentId = intent.getStringExtra("commentId").orEmpty()
        // Unlike orEmpty above, the string template turns a missing extra into the text "null", so
        // videoTitle and videoId are never empty.
        videoTitle = "${intent.getStringExtra("videoTitle")}"
        videoId = "${intent.getStringExtra("videoId")}"
        binding?.txvTitle?.text = String.format("Commenting on %s", videoTitle)
        Logger.e("comment Id", "$commentId")
        Logger.e("Videocomment Id", "$videoId")
    }

    override fun createPresenter(): CommentPresenter = CommentPresenter()

    override fun getComments(commentList: List<VideoComment>) {

        Log.e("comment", commentList.toString())
        val intent = intent
        // The launching intent is reused as the result. The cast requires the list to be an
        // ArrayList at runtime, or it throws ClassCastException.
        intent.putParcelableArrayListExtra("addComment", commentList as ArrayList<VideoComment>)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun expiredSubscription(message: String) {
        DialogUtils.showAlertDialog(this,
            message,
            positiveBlock = {
                onBackPressed()
            },
            negativeBlock = {
            },
            isCancelable = false,
            positiveBtnName = getString(R.string.ok)
        )
    }
}
