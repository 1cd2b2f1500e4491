// A stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting): a Y axis.
// BarChart has one on the left and one on the right of the bars, both over the data's values.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
