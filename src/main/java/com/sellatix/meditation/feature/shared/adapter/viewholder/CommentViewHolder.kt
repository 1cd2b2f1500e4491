/*
 * Renders one video comment in a swipe-to-reveal row, showing the author's name and photo, the
 * comment body, and how long ago it was posted compared with a current time passed in by the
 * caller. The edit and delete buttons behind the swipe send the row's adapter position to the two
 * callbacks given to the constructor. When a token is stored, dragging is locked for comments
 * whose userId does not match the saved profile id.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.model.response.comment.VideoComment
import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.utils.extensions.loadImage
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.PreferenceUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class CommentViewHolder(
    itemView: View,
    var context: Context,
    private val onEditClick: (position: Int) -> Unit,
    private val onDeleteClick: (position: Int) -> Unit
) : BaseVH(itemView) {
    private val imvCommenterPhoto: ImageView = itemView.findViewById(R.id.imvCommenterPhoto)
    private val txvCommenterName: TextView = itemView.findViewById(R.id.txvCommenterName)
    private val txvComment: TextView = itemView.findViewById(R.id.txvComment)
    private val txvCommentDate: TextView = itemView.findViewById(R.id.txvCommentDate)
    private val swipeLayout: SwipeRevealLayout = itemView.findViewById(R.id.swipe_layout)
    private val btnEdit: ImageView = itemView.findViewById(R.id.btnEdit)
    private val btnDelete: ImageView = itemView.findViewById(R.id.btnDelete)

    init {
        btnEdit.setOnClickListener {
            onEditClick(absoluteAdapterPosition)
        }
        btnDelete.setOnClickListener {
            onDeleteClick(absoluteAdapterPosition)
        }
    }

    /**
     * Because data is typed Any, anything other than a VideoComment leaves the views unchanged.
     * The white text color is applied only when sleepFlag is exactly the string "true".
     */
    fun bind(data: Any, currentTime: String, sleepFlag: String) {
        if (data is VideoComment) {
            if (sleepFlag == "true") {
                txvCommenterName.setTextColor(context.getColor(R.color.white))
                txvComment.setTextColor(context.getColor(R.color.white))
            }
            val simpleDateFormat: DateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // The formatter parses createdAt as a UTC time, then switches to the device time zone
            // and formats it again in the same pattern. For example, 10:00 UTC becomes 12:00 on a
            // UTC+2 device. The 'Z' is matched as a literal character, not read as an offset.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date? =
                if (data.createdAt != null) simpleDateFormat.parse(data.createdAt!!) else null
            simpleDateFormat.timeZone = TimeZone.getDefault()
            val convertedTime: String? =
                if (date != null) simpleDateFormat.format(date) else null
            Logger.e("convertedTIme", convertedTime.toString())
            Logger.e("current time = $currentTime", "created time =${data.createdAt}")
            // If createdAt is null, the date text is set to null, and the TextView shows it as
            // empty.
            txvCommentDate.text =
                if (convertedTime != null) DateTime.getTimeDifference(currentTime, convertedTime.toString()) else null
            txvComment.text = data.body
            // A single space is shown only when both names are null or empty; otherwise both are
            // joined with a space.
            if (data.user?.firstName.isNullOrEmpty() && data.user?.lastName.isNullOrEmpty()) {
                txvCommenterName.text = " "
            } else {
                txvCommenterName.text = "${data.user?.firstName} ${data.user?.lastName}"
            }
            // The photo is loaded only when there is a non-empty image URL.
            if (data.user?.image.isNullOrEmpty().not()) {
                imvCommenterPhoto.loadImage(data.user?.image.toString())
            }
            // With an empty token, the drag lock is not changed.
            if (PreferenceUtils.getToken(context).isNotEmpty()) {

                val user: Profile? = PreferenceUtils.getUserData(context)
                val currentUserId: Int = Integer.parseInt(user?.id)
                // Only the author may swipe to edit or delete the comment
                if (data.userId == null || currentUserId != data.userId)
                    swipeLayout.setLockDrag(true)
            }
        }
    }
}
