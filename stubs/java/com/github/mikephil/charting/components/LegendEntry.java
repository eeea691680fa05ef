// Stand-in for MPAndroidChart (com.github.mikephil.charting): a label and colour pair; the app keeps these for its own use.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public int formColor;
}
