// A stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting): what the
// X and Y axes share. BarChart reads these settings when it draws the axis line, grid and labels.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
  private boolean drawLabels = true;
  private boolean drawGridLines = true;
  private boolean drawAxisLine = true;
  private int axisLineColor = Color.GRAY;
  private int labelCount = 6;
  private boolean forceLabels;
  private Float axisMinimum;
  private Float axisMaximum;
  private ValueFormatter valueFormatter = new ValueFormatter();

  public void setDrawLabels(boolean enabled) {
    drawLabels = enabled;
  }

  public boolean isDrawLabelsEnabled() {
    return drawLabels;
  }

  public void setDrawGridLines(boolean enabled) {
    drawGridLines = enabled;
  }

  public boolean isDrawGridLinesEnabled() {
    return drawGridLines;
  }

  public void setDrawAxisLine(boolean enabled) {
    drawAxisLine = enabled;
  }

  public boolean isDrawAxisLineEnabled() {
    return drawAxisLine;
  }

  public void setAxisLineColor(int color) {
    axisLineColor = color;
  }

  public int getAxisLineColor() {
    return axisLineColor;
  }

  /**
   * The number of labels. With force, exactly that many are spread evenly from the minimum to the
   * maximum; without it, about that many are placed on round values.
   */
  public void setLabelCount(int count, boolean force) {
    labelCount = Math.max(2, count);
    forceLabels = force;
  }

  public int getLabelCount() {
    return labelCount;
  }

  public boolean isForceLabelsEnabled() {
    return forceLabels;
  }

  /** The fixed lower end of the axis, or null when the data decide it. */
  public Float getAxisMinimumOrNull() {
    return axisMinimum;
  }

  /** The fixed upper end of the axis, or null when the data decide it. */
  public Float getAxisMaximumOrNull() {
    return axisMaximum;
  }

  public float getAxisMinimum() {
    return axisMinimum == null ? 0f : axisMinimum;
  }

  public void setAxisMinimum(float min) {
    axisMinimum = min;
  }

  public float getAxisMaximum() {
    return axisMaximum == null ? 0f : axisMaximum;
  }

  public void setAxisMaximum(float max) {
    axisMaximum = max;
  }

  public ValueFormatter getValueFormatter() {
    return valueFormatter;
  }

  /** A null formatter brings back the default one. */
  public void setValueFormatter(ValueFormatter formatter) {
    valueFormatter = formatter == null ? new ValueFormatter() : formatter;
  }
}
