// Stand-in for MPAndroidChart (com.github.mikephil.charting): the axis along the bars' x values.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * MPAndroidChart defaults to TOP; here neither value changes where labels go.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    /** The labels are always drawn below the bars (left of them on a horizontal chart). */
    public void setPosition(XAxisPosition position) {
    }

    /** Labels are always drawn level. */
    public void setLabelRotationAngle(float angle) {
    }
}
