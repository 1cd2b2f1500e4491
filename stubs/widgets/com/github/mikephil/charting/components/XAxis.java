// A stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting): the X axis,
// whose labels BarChart draws above or below the bars.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
  public enum XAxisPosition {
    TOP,
    BOTTOM
  }

  private XAxisPosition position = XAxisPosition.TOP;

  public XAxisPosition getPosition() {
    return position;
  }

  public void setPosition(XAxisPosition position) {
    this.position = position;
  }
}
