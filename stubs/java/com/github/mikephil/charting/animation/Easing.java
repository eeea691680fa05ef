// Stand-in for MPAndroidChart (com.github.mikephil.charting): the two easing curves the app animates with.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    /** An easing curve, usable directly as an animator's interpolator. */
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInQuad = t -> t * t;
    public static final EasingFunction EaseOutQuad = t -> t * (2 - t);

    private Easing() {
    }
}
