// Stand-in for MPAndroidChart (com.github.mikephil.charting): a labelled series of bars with its colours and value text.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private List<Integer> colors = Collections.singletonList(0xFF5B9BD5);
    private boolean drawValues = true;
    private ValueFormatter valueFormatter = new ValueFormatter();
    /**
     * Null until set, unlike MPAndroidChart, whose default is a single "Stack" label.
     */
    private String[] stackLabels;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        colors = Collections.singletonList(color);
    }

    /** Bar i takes colour i (cycling); in a stacked bar, stack value i takes colour i. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColors(int... colors) {
        List<Integer> list = new ArrayList<>();
        for (int c : colors) {
            list.add(c);
        }
        this.colors = list;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Icons are never drawn. */
    public void setDrawIcons(boolean enabled) {
    }

    /** Legend labels for the values of a stacked bar, in stack order. */
    public void setStackLabels(String[] labels) {
        stackLabels = labels;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public String[] getStackLabels() {
        return stackLabels;
    }
}
