package com.sellatix.meditation.feature.shared.helper

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose swiping can be turned off; pages then change only from code. */
class SwipeLockableViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    var swipeLocked = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = !swipeLocked && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = !swipeLocked && super.onInterceptTouchEvent(ev)
}
