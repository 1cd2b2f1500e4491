/*
 * Switches a PlayerView between zoom and fit resize modes when each pinch gesture ends, based on
 * the last scale step seen.
 */
package com.sellatix.meditation.utils.util

import android.view.ScaleGestureDetector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

class CustomOnScaleGestureListener(private val player:PlayerView)  :  ScaleGestureDetector.SimpleOnScaleGestureListener() {
    /**
     * Keeps the latest per-event factor, which is the ratio to the previous event, and persists
     * across gestures; its starting 0.0 leads to FIT.
     */
    private  var scaleFactor : Float = 0.0f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scaleFactor = detector.scaleFactor
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        if (scaleFactor > 1.0f){
            //zoom in
            player.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }else{
            player.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }
}
