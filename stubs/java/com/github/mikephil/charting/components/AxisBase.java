// Stand-in for MPAndroidChart (com.github.mikephil.charting): the settings shared by the x and y axes.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase {
    /** The label positions, written by the x axis renderer; only the first mEntryCount count. */
    public float[] mEntries = new float[0];
    /** The label positions shifted half a step, used when labels are centred. */
    public float[] mCenteredEntries = new float[0];
    public int mEntryCount;
    /** Decimals the label step needs; set by renderers. */
    public int mDecimals;

    private boolean enabled = true;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean centerAxisLabels;
    private int labelCount = 6;
    private boolean forceLabels;
    private float minimum = Float.NaN;
    private ValueFormatter valueFormatter = new ValueFormatter();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** Grid lines are never drawn. */
    public void setDrawGridLines(boolean enabled) {
    }

    /** The smallest step between labels; setting it enables it. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    /** Draws each label half a step after its value, e.g. under the middle of a bar group. */
    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly count labels spread evenly from the axis minimum to its maximum. */
    public void setLabelCount(int count, boolean force) {
        // MPAndroidChart clamps the count to between 2 and 25; this stub keeps any value,
        // including zero or a negative one.
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    public void setAxisMinValue(float min) {
        setAxisMinimum(min);
    }

    public void setStartAtZero(boolean startAtZero) {
        minimum = startAtZero ? 0f : Float.NaN;
    }

    /** NaN when the minimum follows the data. */
    public float getAxisMinimum() {
        // MPAndroidChart returns the minimum it computed from the data here, never NaN.
        return minimum;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
