// Stand-in for MPAndroidChart (com.github.mikephil.charting): one data point, at x with value y.
package com.github.mikephil.charting.data;

public class Entry {
    /** Moved by BarData.groupBars. */
    float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
