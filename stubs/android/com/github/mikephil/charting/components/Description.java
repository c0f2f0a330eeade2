// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by a registry): only
// the members the class-test report calls; the radar chart draws the data it is given.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";
    private float x = Float.NaN;
    private float y = Float.NaN;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setPosition(float x, float y) {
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
