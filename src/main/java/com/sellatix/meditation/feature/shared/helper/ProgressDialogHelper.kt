package com.sellatix.meditation.feature.shared.helper

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context

/**
 * One loading dialog per screen: show replaces its message, dismiss hides it. Without a context
 * nothing is shown.
 */
class ProgressDialogHelper(private val context: Context?) {

    private var dialog: ProgressDialog? = null

    fun show(message: String) {
        val context = context ?: return
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val dialog = dialog ?: ProgressDialog(context).also {
            it.setCancelable(false)
            dialog = it
        }
        dialog.setMessage(message)
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }
}
