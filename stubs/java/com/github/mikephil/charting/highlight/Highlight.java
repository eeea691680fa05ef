// Stand-in for MPAndroidChart (com.github.mikephil.charting): the selected bar, as reported to OnChartValueSelectedListener.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;

    public Highlight(float x) {
        this.x = x;
    }

    /** The x value of the selected entry. */
    public float getX() {
        return x;
    }
}
