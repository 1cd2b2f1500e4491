/*
 * Single callback taking one Int position, shaped like ClickListner.
 */
package com.sellatix.meditation.feature.shared.listner

interface DeleteClickLisnter {
    fun onClick(position: Int)
}
