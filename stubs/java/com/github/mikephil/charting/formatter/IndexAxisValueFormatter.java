// Stand-in for MPAndroidChart (com.github.mikephil.charting): labels axis position i (rounded) with the i-th given name.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] labels;

    public IndexAxisValueFormatter(String[] labels) {
        this.labels = labels;
    }

    public IndexAxisValueFormatter(Collection<String> labels) {
        this(labels.toArray(new String[0]));
    }

    /** Positions that round to no index get an empty label. */
    @Override
    public String getFormattedValue(float value) {
        // 1.6 shows label 2 here; MPAndroidChart leaves non-whole positions unlabelled.
        int index = Math.round(value);
        return index >= 0 && index < labels.length ? labels[index] : "";
    }
}
