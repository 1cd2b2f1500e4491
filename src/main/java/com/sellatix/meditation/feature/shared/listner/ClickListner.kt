/*
 * Row callback with one position, taken by the teacher and topic adapters.
 */
package com.sellatix.meditation.feature.shared.listner

interface ClickListner {
    fun onClick(position: Int)
}
