// Stand-in for MPAndroidChart (com.github.mikephil.charting): what bar and pie charts share: no-data text, legend, description, animation.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart extends View {
    final float density = getResources().getDisplayMetrics().density;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Animation progress from 0 to 1: scales bar heights and slice angles. */
    float phase = 1f;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Shown in the middle of the view while there is no data. */
    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animateXY(durationMillisX, durationMillisY, null, null);
    }

    /**
     * Grows the bars (or sweeps the slices) in over the longer duration, eased by easingX
     * (linear if null). easingY is not used: there is a single progress.
     */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easingX, Easing.EasingFunction easingY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // MPAndroidChart runs separate X and Y animators, each with its own duration and easing;
        // this stub uses one animator that lasts as long as the longer of the two.
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.setInterpolator(easingX);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    abstract boolean hasData();

    abstract void addLegendItems(List<String> labels, List<Integer> colors);

    /** Draws the data into area, the view minus padding and legend. */
    abstract void drawChart(Canvas c, RectF area);

    @Override
    protected void onDraw(Canvas c) {
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        area.inset(4 * density, 4 * density);
        if (!hasData()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText(noDataText, area.centerX(), area.centerY(), paint);
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        addLegendItems(labels, colors);
        RectF chartArea = new RectF(area);
        chartArea.bottom -= legend.draw(c, area, labels, colors, paint, density);
        drawChart(c, chartArea);
        description.draw(c, area, paint, density);
    }
}
