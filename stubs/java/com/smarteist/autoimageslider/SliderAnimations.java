// Stand-in for autoimageslider (com.smarteist.autoimageslider): page transitions; the stand-in always slides plainly.
package com.smarteist.autoimageslider;

public enum SliderAnimations { SIMPLETRANSFORMATION }
