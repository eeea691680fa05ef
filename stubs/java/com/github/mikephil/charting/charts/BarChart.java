// Stand-in for MPAndroidChart (com.github.mikephil.charting): draws bar sets (plain, stacked or grouped) with value texts and x labels, and reports taps on bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class BarChart extends Chart {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer(viewPortHandler, this instanceof HorizontalBarChart);
    private XAxisRenderer xAxisRenderer = transformer.horizontal
            ? new XAxisRendererHorizontalBarChart(viewPortHandler, xAxis, transformer, this)
            : new XAxisRenderer(viewPortHandler, xAxis, transformer);
    private BarData data;
    private boolean drawValueAboveBar = true;
    private float extraBottomOffset;
    private OnChartValueSelectedListener listener;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public BarData getBarData() {
        return data;
    }

    /** Drops the data, so the no-data text shows. */
    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Its minimum, if set, is the bottom of the value range (otherwise 0 or the lowest value). */
    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** Not used for drawing. */
    public YAxis getAxisRight() {
        return axisRight;
    }

    /** See BarData.groupBars; call after setting the data and its bar width. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /** Value texts go past the bar's end if true (the default), inside it if false. */
    public void setDrawValueAboveBar(boolean above) {
        drawValueAboveBar = above;
    }

    /** Extra room under the bars, in dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Both y axes share one value range, so there is one transformer. */
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return transformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    // This stand-in draws no shadows or grid background, highlights nothing, never zooms or
    // scales, and always fits the bars into the view; these settings change nothing.

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    @Override
    boolean hasData() {
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                if (!set.getEntries().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** One item per labelled set, or one per stack label. */
    @Override
    void addLegendItems(List<String> labels, List<Integer> colors) {
        for (BarDataSet set : data.getDataSets()) {
            String[] stackLabels = set.getStackLabels();
            if (stackLabels != null) {
                for (int k = 0; k < stackLabels.length; k++) {
                    labels.add(stackLabels[k]);
                    colors.add(set.getColor(k));
                }
            } else if (!TextUtils.isEmpty(set.getLabel())) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    @Override
    void drawChart(Canvas c, RectF area) {
        area.bottom -= extraBottomOffset * density;
        float half = data.getBarWidth() / 2;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX() - half);
                xMax = Math.max(xMax, e.getX() + half);
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (!Float.isNaN(xAxis.getAxisMinimum())) {
            xMin = xAxis.getAxisMinimum();
        }
        if (!Float.isNaN(axisLeft.getAxisMinimum())) {
            yMin = axisLeft.getAxisMinimum();
        }
        yMax += (yMax - yMin) * 0.1f; // room for the value texts
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        float labelRoom = xAxisRenderer.computeAxis(xMin, xMax);
        if (transformer.horizontal) {
            area.left += Math.min(labelRoom, area.width() / 2);
        } else {
            area.bottom -= labelRoom;
        }
        viewPortHandler.content.set(area);
        transformer.setRanges(xMin, xMax, yMin, yMax);

        drawBars(c, false);
        drawBars(c, true);
        xAxisRenderer.renderAxisLabels(c);
    }

    /** Draws every bar (each value of a stack separately), or with texts true their value texts. */
    private void drawBars(Canvas c, boolean texts) {
        paint.setTextSize(9 * density);
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float[] stack = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float bottom = 0;
                for (int k = 0; k < stack.length; k++) {
                    RectF bar = barRect(e.getX(), bottom * phase, (bottom + stack[k]) * phase);
                    if (!texts) {
                        paint.setColor(set.getColor(e.getYVals() != null ? k : i));
                        c.drawRect(bar, paint);
                    } else if (set.isDrawValuesEnabled()) {
                        drawValue(c, set.getValueFormatter().getFormattedValue(stack[k]), bar);
                    }
                    bottom += stack[k];
                }
            }
        }
    }

    /** The pixel rectangle of a bar at x from value y0 to value y1. */
    private RectF barRect(float x, float y0, float y1) {
        float half = data.getBarWidth() / 2;
        PointF a = transformer.pixel(x - half, y0);
        PointF b = transformer.pixel(x + half, y1);
        return new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
    }

    private void drawValue(Canvas c, String text, RectF bar) {
        float gap = 3 * density;
        float size = paint.getTextSize();
        paint.setColor(data.getValueTextColor());
        if (transformer.horizontal) {
            paint.setTextAlign(drawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
            c.drawText(text, drawValueAboveBar ? bar.right + gap : bar.right - gap, bar.centerY() + size / 3, paint);
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText(text, bar.centerX(), drawValueAboveBar ? bar.top - gap : bar.top + gap + size, paint);
        }
    }

    /**
     * A tap (on release) inside a bar, as last drawn at full height, selects it; the topmost set
     * wins where bars overlap. A tap anywhere else selects nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || !hasData()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            List<BarDataSet> sets = data.getDataSets();
            for (int s = sets.size() - 1; s >= 0; s--) {
                for (BarEntry e : sets.get(s).getEntries()) {
                    if (barRect(e.getX(), 0, e.getY()).contains(event.getX(), event.getY())) {
                        listener.onValueSelected(e, new Highlight(e.getX()));
                        return true;
                    }
                }
            }
            listener.onNothingSelected();
        }
        return true;
    }
}
