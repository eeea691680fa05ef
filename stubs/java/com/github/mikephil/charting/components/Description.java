// Stand-in for MPAndroidChart (com.github.mikephil.charting): a small text in the chart's bottom-right corner.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class Description {
    private boolean enabled = true;
    /**
     * MPAndroidChart's default is a non-empty placeholder text, so its description shows unless
     * disabled; here nothing shows until text is set.
     */
    private String text = "";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Draws the text, if enabled and not empty, at the bottom right of area. */
    public void draw(Canvas c, RectF area, Paint paint, float density) {
        if (enabled && !text.isEmpty()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(8 * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(text, area.right, area.bottom - 2 * density, paint);
        }
    }
}
