// A stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting): turns an
// axis value into its label. This default writes whole numbers without decimals.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
  public String getFormattedValue(float value) {
    if (value == Math.rint(value)) {
      return String.valueOf((long) value);
    }
    return String.format(java.util.Locale.US, "%.1f", value);
  }
}
