/*
 * Holds one chart point as an x and a y value; JainkLineChartView reads only the y value and
 * places points by their index.
 */
package com.ixbevan.common.widget.chart;

/**
 * One point of a line.
 */
public class LineData {
    private float xValue;
    private float yValue;

    public float getxValue() {
        return xValue;
    }

    public void setxValue(float xValue) {
        this.xValue = xValue;
    }

    public float getyValue() {
        return yValue;
    }

    public void setyValue(float yValue) {
        this.yValue = yValue;
    }
}
