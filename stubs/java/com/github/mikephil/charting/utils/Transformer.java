// Stand-in for MPAndroidChart (com.github.mikephil.charting): maps chart values to view pixels.
package com.github.mikephil.charting.utils;

import android.graphics.PointF;
import android.graphics.RectF;

public class Transformer {
    /** On a horizontal chart x runs up the view and y to the right; otherwise x right and y up. */
    public final boolean horizontal;
    private final ViewPortHandler viewPortHandler;
    private float xMin, xMax, yMin, yMax;

    /**
     * MPAndroidChart's Transformer takes only the view port handler and maps through matrices,
     * with no horizontal flag or setRanges.
     */
    public Transformer(ViewPortHandler viewPortHandler, boolean horizontal) {
        this.viewPortHandler = viewPortHandler;
        this.horizontal = horizontal;
    }

    /** The value ranges that fill the view port's content area. */
    public void setRanges(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    public PointF pixel(float x, float y) {
        RectF r = viewPortHandler.content;
        float fx = (x - xMin) / (xMax - xMin);
        float fy = (y - yMin) / (yMax - yMin);
        return horizontal
                ? new PointF(r.left + fy * r.width(), r.bottom - fx * r.height())
                : new PointF(r.left + fx * r.width(), r.bottom - fy * r.height());
    }
}
