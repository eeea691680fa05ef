// Stand-in for MPAndroidChart (com.github.mikephil.charting): where in the view the bars are drawn.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    /** The bar area in view pixels, set by the chart on every draw. */
    public final RectF content = new RectF();
}
