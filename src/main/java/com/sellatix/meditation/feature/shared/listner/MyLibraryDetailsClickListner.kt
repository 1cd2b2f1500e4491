/*
 * Two per-position callbacks, one for an item click and one for delete.
 */
package com.sellatix.meditation.feature.shared.listner

interface MyLibraryDetailsClickListner {
    fun onItemClicked(position: Int)
    fun onDelete(position: Int)
}
