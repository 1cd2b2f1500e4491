// A stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting): a labelled
// series of bars with the colour and value text that BarChart draws them with.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
  private final List<BarEntry> entries;
  private final String label;
  private int color = Color.rgb(66, 133, 244);
  private boolean drawValues = true;
  private int valueTextColor = Color.BLACK;
  private float valueTextSize = 9f;

  public BarDataSet(List<BarEntry> entries, String label) {
    this.entries = entries == null ? new ArrayList<>() : entries;
    this.label = label;
  }

  public List<BarEntry> getEntries() {
    return entries;
  }

  public String getLabel() {
    return label;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  /** Whether each bar's value is written above it. */
  public void setDrawValues(boolean enabled) {
    drawValues = enabled;
  }

  public boolean isDrawValuesEnabled() {
    return drawValues;
  }

  public int getValueTextColor() {
    return valueTextColor;
  }

  public void setValueTextColor(int color) {
    valueTextColor = color;
  }

  /** In dp. */
  public float getValueTextSize() {
    return valueTextSize;
  }

  public void setValueTextSize(float size) {
    valueTextSize = size;
  }
}
