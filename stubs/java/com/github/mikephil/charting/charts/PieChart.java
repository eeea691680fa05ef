// Stand-in for MPAndroidChart (com.github.mikephil.charting): draws slices clockwise from the top, an optional hole with centre text, and slice values and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class PieChart extends Chart {
    private PieData data;
    private int entryLabelColor = Color.WHITE;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private float holeRadius = 50f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Drops the data, so the no-data text shows. */
    public void clear() {
        data = null;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Whether each slice shows its entry's label. */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    @Override
    boolean hasData() {
        return data != null && !data.getDataSet().getEntries().isEmpty();
    }

    @Override
    void addLegendItems(List<String> labels, List<Integer> colors) {
        List<PieEntry> entries = data.getDataSet().getEntries();
        for (int i = 0; i < entries.size(); i++) {
            labels.add(entries.get(i).getLabel());
            colors.add(data.getDataSet().getColor(i));
        }
    }

    @Override
    void drawChart(Canvas c, RectF area) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float radius = Math.min(area.width(), area.height()) / 2;
        float cx = area.centerX();
        float cy = area.centerY();
        float hole = drawHole ? radius * holeRadius / 100 : 0;
        float total = 0;
        for (PieEntry e : entries) {
            total += e.getY();
        }
        if (total > 0) {
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            float angle = 270;
            for (int i = 0; i < entries.size(); i++) {
                float sweep = entries.get(i).getY() / total * 360 * phase;
                paint.setColor(set.getColor(i));
                c.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
        }
        // Unlike MPAndroidChart, which draws a translucent ring around the hole by default, only
        // the plain white hole is drawn here.
        if (drawHole) {
            paint.setColor(Color.WHITE);
            c.drawCircle(cx, cy, hole, paint);
        }
        if (total > 0 && (set.isDrawValuesEnabled() || drawEntryLabels)) {
            // In the middle of each slice's ring: value, and the label one line lower.
            ValueFormatter formatter = new ValueFormatter();
            float textRadius = (radius + hole) / 2;
            float angle = 270;
            paint.setTextAlign(Paint.Align.CENTER);
            // Entry labels share the value text size here, while MPAndroidChart sizes them
            // separately.
            paint.setTextSize(data.getValueTextSize() * density);
            for (PieEntry e : entries) {
                float sweep = e.getY() / total * 360 * phase;
                double middle = Math.toRadians(angle + sweep / 2);
                float x = cx + textRadius * (float) Math.cos(middle);
                float y = cy + textRadius * (float) Math.sin(middle);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(data.getValueTextColor());
                    c.drawText(formatter.getFormattedValue(e.getY()), x, y, paint);
                }
                if (drawEntryLabels) {
                    paint.setColor(entryLabelColor);
                    c.drawText(e.getLabel(), x, y + paint.getTextSize(), paint);
                }
                angle += sweep;
            }
        }
        if (centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(centerTextSize * density);
            paint.setTextAlign(Paint.Align.CENTER);
            // MPAndroidChart lays out centre text in a StaticLayout, so newlines and spans take
            // effect; here it is drawn as one plain line.
            c.drawText(centerText.toString(), cx, cy + paint.getTextSize() / 3, paint);
        }
    }
}
