// Stand-in for MPAndroidChart (com.github.mikephil.charting): a BarChart with the bars running left to right, x labels on the left.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/** BarChart lays itself out sideways when it is one of these. */
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
