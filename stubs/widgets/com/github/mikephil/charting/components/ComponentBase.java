// A stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting), which no
// registry serves here: the part of a chart (axis, legend, description) that can be switched off
// and has a text colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
  private boolean enabled = true;
  private int textColor = Color.DKGRAY;

  /** A disabled component is not drawn. */
  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public int getTextColor() {
    return textColor;
  }

  public void setTextColor(int color) {
    textColor = color;
  }
}
