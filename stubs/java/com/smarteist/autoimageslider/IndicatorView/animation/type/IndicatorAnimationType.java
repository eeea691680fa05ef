// Stand-in for autoimageslider (com.smarteist.autoimageslider): indicator animations; the stand-in's dots just jump.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType { WORM }
