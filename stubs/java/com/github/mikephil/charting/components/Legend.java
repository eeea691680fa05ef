// Stand-in for MPAndroidChart (com.github.mikephil.charting): one row of colour squares and labels under the chart.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

public class Legend {
    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { RIGHT }

    public enum LegendOrientation { HORIZONTAL }

    private boolean enabled = true;
    private float formSize = 8f;
    private float formToTextSpace = 3f;
    private float xEntrySpace = 6f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The legend is always a single row at the bottom left, below the chart. */
    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean inside) {
    }

    /**
     * Ignored: items never wrap, so a long row runs past the right edge.
     */
    public void setWordWrapEnabled(boolean enabled) {
    }

    /** Side of the colour square, in dp. */
    public void setFormSize(float size) {
        formSize = size;
    }

    /** In dp. */
    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }

    /** Space after each label, in dp. */
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    /**
     * Draws the items along the bottom of area, if enabled and there are any, and returns the
     * height used.
     */
    public float draw(Canvas c, RectF area, List<String> labels, List<Integer> colors, Paint paint, float density) {
        if (!enabled || labels.isEmpty()) {
            return 0;
        }
        // Fixed at 11 dp; MPAndroidChart's legend text defaults to 10 dp and can be changed.
        float textSize = 11 * density;
        float form = formSize * density;
        float baseline = area.bottom - textSize / 3;
        float middle = baseline - textSize / 3;
        float x = area.left;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(colors.get(i));
            c.drawRect(x, middle - form / 2, x + form, middle + form / 2, paint);
            x += form + formToTextSpace * density;
            paint.setColor(Color.DKGRAY);
            c.drawText(labels.get(i), x, baseline, paint);
            x += paint.measureText(labels.get(i)) + xEntrySpace * density;
        }
        return textSize * 1.5f;
    }
}
