// Stand-in for MPAndroidChart (com.github.mikephil.charting): the type BarData takes its sets as; BarDataSet is the only one.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * Empty here, unlike MPAndroidChart's interface.
 */
public interface IBarDataSet {
}
