// Stand-in for MPAndroidChart (com.github.mikephil.charting): the slices of a pie with their colours.
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private List<Integer> colors = Collections.singletonList(0xFF5B9BD5);
    private boolean drawValues = true;

    /** The label is not shown: the pie's legend lists the slices' own labels. */
    public PieDataSet(List<PieEntry> entries, String label) {
        // The label argument is discarded in this stub, while MPAndroidChart's data set keeps it
        // as its label.
        this.entries = entries;
    }

    /** Slice i takes colour i (cycling). */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
