// A stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting): the legend,
// which BarChart draws under the chart as a colour square and the data set's label.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
