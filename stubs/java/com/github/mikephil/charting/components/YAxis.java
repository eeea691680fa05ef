// Stand-in for MPAndroidChart (com.github.mikephil.charting): a value axis; the chart takes its minimum from the left one. No y labels are drawn.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }
}
