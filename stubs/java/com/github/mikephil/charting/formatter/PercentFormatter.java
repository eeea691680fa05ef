// Stand-in for MPAndroidChart (com.github.mikephil.charting): shows values as percentages, e.g. 87.5 gives "87.5 %".
package com.github.mikephil.charting.formatter;

public class PercentFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        // Unlike MPAndroidChart, no thousands grouping.
        return String.format("%.1f %%", value);
    }
}
