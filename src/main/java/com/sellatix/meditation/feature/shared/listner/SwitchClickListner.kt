/*
 * One per-position callback, shaped like ClickListner and DeleteClickLisnter.
 */
package com.sellatix.meditation.feature.shared.listner

interface SwitchClickListner {
    fun onClick(position: Int)
}
