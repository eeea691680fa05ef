// Stand-in for MPAndroidChart (com.github.mikephil.charting): works out where the x axis labels go and draws them.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mAxis;
    protected final Transformer mTrans;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Room the labels need: their width on a horizontal chart, their line height otherwise. */
    private float size;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mAxis = xAxis;
        mTrans = trans;
        // Fixed colour and 10 dp size, whereas MPAndroidChart's renderer takes the axis's own text
        // colour, size and typeface.
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(10 * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Works out the labels for the x range min..max and returns the room they need. */
    public float computeAxis(float min, float max) {
        size = 0;
        mAxis.mEntryCount = 0;
        computeAxisValues(min, max);
        return size;
    }

    /**
     * Fills the axis entries: with forced labels, the label count spread evenly from min to max;
     * otherwise every multiple of a round step (at least the granularity, if enabled) in range.
     */
    protected void computeAxisValues(float min, float max) {
        int count = mAxis.getLabelCount();
        double range = max - min;
        if (count <= 0 || !(range > 0) || Double.isInfinite(range)) {
            return;
        }
        double first, step;
        int n;
        if (mAxis.isForceLabelsEnabled()) {
            first = min;
            step = count > 1 ? range / (count - 1) : 0;
            n = count;
        } else {
            // MPAndroidChart also raises a step whose first digit is above 5 to the next power of
            // ten, so range 70 over 10 labels steps by 10 there but by 7 here.
            step = Utils.roundToNextSignificant(range / count);
            if (mAxis.isGranularityEnabled() && step < mAxis.getGranularity()) {
                step = mAxis.getGranularity();
            }
            first = Math.ceil(min / step) * step;
            if (mAxis.isCenterAxisLabelsEnabled()) {
                first -= step;
            }
            n = (int) Math.floor((max - first) / step + 1e-6) + 1;
        }
        mAxis.mEntries = new float[n];
        mAxis.mCenteredEntries = new float[n];
        for (int i = 0; i < n; i++) {
            mAxis.mEntries[i] = (float) (first + i * step) + 0f; // + 0f turns -0 into 0
            mAxis.mCenteredEntries[i] = mAxis.mEntries[i] + (float) step / 2;
        }
        mAxis.mEntryCount = n;
        computeSize();
    }

    /** Measures the labels of the current entries. */
    protected void computeSize() {
        if (!mAxis.isEnabled() || !mAxis.isDrawLabelsEnabled()) {
            return;
        }
        float widest = 0;
        for (int i = 0; i < mAxis.mEntryCount; i++) {
            widest = Math.max(widest, paint.measureText(label(i)));
        }
        size = mTrans.horizontal ? widest + paint.getTextSize() / 2 : paint.getTextSize() * 1.5f;
    }

    /** Draws the labels that fall inside the content area, outside its left or bottom edge. */
    public void renderAxisLabels(Canvas c) {
        if (size == 0) {
            return;
        }
        RectF content = mViewPortHandler.content;
        float textSize = paint.getTextSize();
        float[] positions = mAxis.isCenterAxisLabelsEnabled() ? mAxis.mCenteredEntries : mAxis.mEntries;
        paint.setTextAlign(mTrans.horizontal ? Paint.Align.RIGHT : Paint.Align.CENTER);
        for (int i = 0; i < mAxis.mEntryCount; i++) {
            PointF p = mTrans.pixel(positions[i], 0);
            if (mTrans.horizontal && p.y >= content.top - 1 && p.y <= content.bottom + 1) {
                c.drawText(label(i), content.left - textSize / 4, p.y + textSize / 3, paint);
            } else if (!mTrans.horizontal && p.x >= content.left - 1 && p.x <= content.right + 1) {
                c.drawText(label(i), p.x, content.bottom + textSize * 1.2f, paint);
            }
        }
    }

    private String label(int i) {
        return mAxis.getValueFormatter().getFormattedValue(mAxis.mEntries[i]);
    }
}
