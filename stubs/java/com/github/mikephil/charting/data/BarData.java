// Stand-in for MPAndroidChart (com.github.mikephil.charting): what a BarChart shows, its bar sets, bar width and value text colour.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets = new ArrayList<>();
    private float barWidth = 0.85f;
    private int valueTextColor = 0xFF000000;

    /** Sets are drawn in the given order, so a later set covers an earlier one at the same x. */
    public BarData(IBarDataSet... dataSets) {
        this(Arrays.asList(dataSets));
    }

    public BarData(List<IBarDataSet> dataSets) {
        for (IBarDataSet set : dataSets) {
            // Any IBarDataSet other than BarDataSet throws ClassCastException here, while
            // MPAndroidChart keeps any implementation.
            this.dataSets.add((BarDataSet) set);
        }
    }

    /** In x units: bars one apart with width 0.8 leave gaps of 0.2. */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    /** Gives every set this formatter. */
    public void setValueFormatter(ValueFormatter formatter) {
        for (BarDataSet set : dataSets) {
            set.setValueFormatter(formatter);
        }
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    /** Nothing to do: the chart reads the data afresh on every draw. */
    public void notifyDataChanged() {
    }

    /**
     * Places the i-th bar of every set side by side in group i. Each group is
     * sets * (barWidth + barSpace) + groupSpace wide, the first starting at fromX.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = dataSets.size() * (barWidth + barSpace) + groupSpace;
        for (int s = 0; s < dataSets.size(); s++) {
            List<BarEntry> entries = dataSets.get(s).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).x = fromX + i * groupWidth + groupSpace / 2
                        + s * (barWidth + barSpace) + (barWidth + barSpace) / 2;
            }
        }
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
