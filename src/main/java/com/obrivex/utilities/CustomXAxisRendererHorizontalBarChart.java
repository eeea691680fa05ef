package com.obrivex.utilities;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * X axis renderer for horizontal bar charts that computes the axis values from a label count given by the caller.
 */
public class CustomXAxisRendererHorizontalBarChart extends XAxisRendererHorizontalBarChart
{

    /**
     * Fixed at construction and used instead of the axis's own label count. Zero hides every
     * label.
     */
    private int mLabelCount;

    public CustomXAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarChart chart, int labelCount)
    {
        super(viewPortHandler, xAxis, trans, chart);
        this.mLabelCount = labelCount;
    }

    @Override
    protected void computeAxisValues(float min, float max)
    {
        // Local copy because the non-forced branch overwrites it with the computed entry count,
        // which the centering loop below must use.
        int labelCount = mLabelCount;
        double range = Math.abs(max - min);


        // A zero label count or a zero-width range clears the entries, so nothing is drawn and
        // nothing is divided by zero.
        if (labelCount == 0||range <= 0 || Double.isInfinite(range))
        {
            mAxis.mEntries = new float[]{};
            mAxis.mCenteredEntries = new float[]{};
            mAxis.mEntryCount = 0;
            return;
        }

        // Find out how much spacing (in y value space) between axis values
        double rawInterval = range / labelCount;
        // Rounded to one significant digit. For example, range 100 over 6 labels gives 16.67,
        // which becomes 20.
        double interval = Utils.roundToNextSignificant(rawInterval);

        // If granularity is enabled, then do not allow the interval to go below specified granularity.
        // This is used to avoid repeated values when rounding values for display.
        if (mAxis.isGranularityEnabled())
            interval = interval < mAxis.getGranularity() ? mAxis.getGranularity() : interval;

        // Normalize interval
        double intervalMagnitude = Utils.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        // Leading digit of the interval. Interval 20 over magnitude 10 gives 2 and is kept;
        // interval 70 gives 7, so it becomes 100.
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5)
        {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or
            // 90
            interval = Math.floor(10 * intervalMagnitude);
        }

        boolean centeringEnabled = mAxis.isCenterAxisLabelsEnabled();
        // With centering on, the count starts at 1, which adds one extra entry ahead of the first
        // tick.
        int n = centeringEnabled ? 1 : 0;

        // force label count
        if (mAxis.isForceLabelsEnabled())
        {
            // Splits the range into labelCount - 1 equal gaps, so the first entry is min and the
            // last is max. A label count of 1 gives an infinite interval, not an exception.
            interval = (float) range / (float) (labelCount - 1);
            mAxis.mEntryCount = labelCount;

            // The arrays are only grown, never shrunk, so they can be longer than mEntryCount.
            // Readers must stop at mEntryCount.
            if (mAxis.mEntries.length < labelCount) {
                // Ensure stops contains at least numStops elements.
                mAxis.mEntries = new float[labelCount];
            }

            float v = min;

            for (int i = 0; i < labelCount; i++) {
                mAxis.mEntries[i] = v;
                v += interval;
            }

            // no forced count
        }
        else {

            // Smallest multiple of the interval at or above min. For example, min 3 with interval
            // 20 gives 20.
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval)
                    * interval;

            if (centeringEnabled) {
                // Steps back one interval so the centered labels, shifted forward by half an
                // interval, still start inside the range.
                first -= interval;
            }

            // nextUp nudges the last multiple up so rounding error cannot drop the final tick from
            // the count loop.
            double last = interval == 0.0 ? 0.0 : Utils.nextUp(Math
                    .floor(max / interval) * interval);

            double f;
            int i;

            if (interval != 0.0) {
                for (f = first; f <= last; f += interval) {
                    ++n;
                }
            }

            mAxis.mEntryCount = n;

            if (mAxis.mEntries.length < n) {
                // Ensure stops contains at least numStops elements.
                mAxis.mEntries = new float[n];
            }

            for (f = first, i = 0; i < n; f += interval, ++i) {

                // Comparing -0.0 with 0.0 is true, so this replaces negative zero with positive
                // zero before it reaches a label.
                if (f == 0.0) // Fix for negative zero case (Where value == -0.0,
                    // and 0.0 == -0.0)
                    f = 0.0;

                mAxis.mEntries[i] = (float) f;
            }

            // Lets the centering loop cover every computed entry.
            labelCount = n;
        }

        // set decimals
        if (interval < 1) {
            // One decimal place per power of ten below 1. Interval 0.05 gives ceil(1.30) = 2
            // decimals.
            mAxis.mDecimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            mAxis.mDecimals = 0;
        }

        if (centeringEnabled) {

            if (mAxis.mCenteredEntries.length < labelCount) {
                mAxis.mCenteredEntries = new float[labelCount];
            }

            // Each centered entry sits halfway between its tick and the next one.
            float offset = (float) interval / 2f;

            for (int i = 0; i < labelCount; i++) {
                mAxis.mCenteredEntries[i] = mAxis.mEntries[i] + offset;
            }
        }

        // Must run after the entries are set, because label sizes depend on them.
        computeSize();
    }
}
