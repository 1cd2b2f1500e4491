/*
 * Shows a bottom sheet holding a title and a body text, with a done button that closes it. The
 * caller sets title and about before the sheet is shown. Once the dialog shows, the sheet is sized
 * to 85 percent of the window height and expanded. Then the done listener and both texts are
 * applied to the views inflated in onCreateView.
 */
package com.sellatix.meditation.feature.landing.today.info

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.FragmentInfoBinding

class InfoFragment : BottomSheetDialogFragment() {

    private var binding: FragmentInfoBinding? = null
    private var behavior: BottomSheetBehavior<*>? = null

    /**
     * These are read only when the dialog is shown, so changes made after that point do not reach
     * the screen.
     */
    var title: String = ""
    var about: String = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The show listener fires after onCreateView has inflated the binding, so the views it
        // touches exist by then.
        dialog.setOnShowListener { di ->
            // To set the ratio of bottom sheet
            setupRatio(di as BottomSheetDialog)
            //on click listener
            initListener()
            //set text to view
            setText()
        }
        return dialog
    }

    private fun setText() {
        binding?.txvTitle?.text = title
        binding?.txvAbout?.text = about
    }

    private fun initListener() {
        binding?.txvDone?.setOnClickListener {
            dismiss()
        }
    }

    //set the ratio of bottom sheet fragment
    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
        // design_bottom_sheet is the Material container inside BottomSheetDialog that holds the
        // inflated content, so its behavior controls the sheet's state.
        behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        if (layoutParams != null) {
            // For a window 2000 px tall this sets 1700 px; if the sheet has no layout params, its
            // height is left untouched.
            layoutParams.height = getBottomSheetDialogDefaultHeight()
        }
        // Reassigning the params makes the changed height take effect on the next layout.
        bottomSheet.layoutParams = layoutParams
        // Expanding right away opens the sheet at the full configured height rather than at its
        // peek height.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Multiplying before dividing keeps integer precision: 1999 * 85 / 100 gives 1699, while
        // 1999 / 100 * 85 would give 1615.
        return getWindowHeight() * 85 / 100
    }

    private fun getWindowHeight(): Int {
        val metrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }
}
