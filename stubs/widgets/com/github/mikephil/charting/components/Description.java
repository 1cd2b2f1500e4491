// A stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting): the chart's
// description. The app sets no description text and only switches it off, so there is nothing
// more to it than ComponentBase.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
