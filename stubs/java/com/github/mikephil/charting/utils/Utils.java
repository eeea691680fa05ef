// Stand-in for MPAndroidChart (com.github.mikephil.charting): the number helpers axis renderers use.
package com.github.mikephil.charting.utils;

public final class Utils {
    private Utils() {
    }

    /** Rounds to one significant digit, e.g. 16.67 gives 20 and 0.043 gives 0.04; 0 for 0, NaN or infinity. */
    public static float roundToNextSignificant(double number) {
        if (number == 0 || Double.isNaN(number) || Double.isInfinite(number)) {
            return 0;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(Math.abs(number))));
        return (float) (Math.round(number / magnitude) * magnitude);
    }

    /** The next double above d. */
    public static double nextUp(double d) {
        return Math.nextUp(d);
    }
}
