/*
 * Receives the context when a view set up with onClickListener is clicked.
 */
package com.sellatix.meditation.utils.extensions

import android.content.Context

interface OnViewClickListener {
    fun onClicked(context: Context)
}
