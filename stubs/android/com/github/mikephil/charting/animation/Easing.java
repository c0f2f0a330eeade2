// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by a registry): only
// the members the class-test report calls; the radar chart draws the data it is given.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad
    }
}
