/*
 * Collects one line's points in insertion order with its legend text; the chart joins each point
 * to the one before it and picks the line's colour from the set's position in its list.
 */
package com.ixbevan.common.widget.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of the chart, with its legend text.
 */
public class LineDataSet {
    private final List<LineData> lineData = new ArrayList<>();
    private String legendStr;

    public void addLineData(LineData data) {
        lineData.add(data);
    }

    public int getDataCount() {
        return lineData.size();
    }

    public LineData getLineData(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getDataCount() - 1.
        return lineData.get(index);
    }

    public String getLegendStr() {
        return legendStr;
    }

    public void setLegendStr(String legendStr) {
        this.legendStr = legendStr;
    }
}
