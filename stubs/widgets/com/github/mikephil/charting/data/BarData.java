// A stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting): the data sets
// of a BarChart, with the range they span and whether a tap may highlight a bar.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BarData {
  private final List<BarDataSet> dataSets;
  private boolean highlightEnabled = true;

  public BarData(BarDataSet... dataSets) {
    this.dataSets = Collections.unmodifiableList(Arrays.asList(dataSets));
  }

  public List<BarDataSet> getDataSets() {
    return dataSets;
  }

  public boolean isHighlightEnabled() {
    return highlightEnabled;
  }

  public void setHighlightEnabled(boolean enabled) {
    highlightEnabled = enabled;
  }

  /** {minX, maxX, minY, maxY} over every entry, or null when there is none. */
  public float[] getRange() {
    float[] range = null;
    for (BarDataSet set : dataSets) {
      for (BarEntry e : set.getEntries()) {
        if (range == null) {
          range = new float[] {e.getX(), e.getX(), e.getY(), e.getY()};
        } else {
          range[0] = Math.min(range[0], e.getX());
          range[1] = Math.max(range[1], e.getX());
          range[2] = Math.min(range[2], e.getY());
          range[3] = Math.max(range[3], e.getY());
        }
      }
    }
    return range;
  }
}
