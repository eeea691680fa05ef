// Stand-in for MPAndroidChart (com.github.mikephil.charting): turns a value or axis position into the text drawn for it.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    /** By default up to two decimals, e.g. 2 gives "2" and 12.345 gives "12.35". */
    public String getFormattedValue(float value) {
        // MPAndroidChart's default uses String.valueOf, giving "2.0".
        return new DecimalFormat("0.##").format(value);
    }
}
