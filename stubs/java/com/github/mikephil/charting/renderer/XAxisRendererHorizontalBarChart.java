// Stand-in for MPAndroidChart (com.github.mikephil.charting): the x axis renderer of a HorizontalBarChart, labels left of the bars.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The horizontal layout comes from the chart's transformer; the chart itself is not needed. */
public class XAxisRendererHorizontalBarChart extends XAxisRenderer {
    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarChart chart) {
        super(viewPortHandler, xAxis, trans);
    }
}
