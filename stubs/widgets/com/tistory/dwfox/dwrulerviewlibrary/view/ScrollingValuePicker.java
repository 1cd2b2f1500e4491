// A stand-in for the unserved library DWRulerView (com.tistory.dwfox.dwrulerviewlibrary), which no
// registry serves here. The app only places this picker in the timer layout (LayoutTimerBinding)
// and never reads a value from it, so it is the container the layout inflates.
package com.tistory.dwfox.dwrulerviewlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrollingValuePicker extends FrameLayout {
  public ScrollingValuePicker(Context context) {
    super(context);
  }

  public ScrollingValuePicker(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
