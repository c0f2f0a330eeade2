/*
 * Draws a line chart on a canvas from lists handed to setData, which stores them and triggers a
 * redraw. onDraw lays out a fixed-margin plot area, then draws the horizontal grid with the y
 * labels, the x labels wrapped into short rows, and each data set as dots joined by segments. A
 * legend entry for each set is drawn along the top. The three setters change layout only from the
 * next draw onward, because none of them calls invalidate.
 */
package com.ixbevan.common.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart: the y labels run from the bottom (first label) to the top (last label), one
 * yLabelInterval apart in value; the x labels are the points 1..n; each data set is one coloured
 * line with its legend above the chart.
 */
public class JainkLineChartView extends View {
    /**
     * Five line colours picked by the set's index, so a sixth set reuses the first colour.
     */
    private static final int[] COLORS = {Color.rgb(70, 169, 253), Color.rgb(255, 152, 0),
            Color.rgb(76, 175, 80), Color.rgb(233, 30, 99), Color.rgb(156, 39, 176)};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LineDataSet> dataSets = new ArrayList<>();
    private List<String> xLabels = new ArrayList<>();
    private List<String> yLabels = new ArrayList<>();
    /**
     * Value distance between neighbouring y labels; together with the label count it sets the
     * value shown at the top of the plot.
     */
    private float yLabelInterval = 1f;
    /**
     * Maximum characters of an x label drawn on one row before the rest wraps to the next row.
     */
    private int xLabelCharCountInRow = 4;
    /**
     * Width kept free left of the y labels; the plot area starts textSize * 3 further right.
     */
    private float yLabelLeftSpace = 0f;

    public JainkLineChartView(Context context) {
        super(context);
    }

    public JainkLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setyLabelInterval(float interval) {
        this.yLabelInterval = interval;
    }

    public void setXLabelCharCountInRow(int count) {
        this.xLabelCharCountInRow = count;
    }

    public void setyLabelLeftSpace(float space) {
        this.yLabelLeftSpace = space;
    }

    /**
     * Keeps the caller's lists themselves, so a later change to them shows up on the next redraw;
     * the context argument is not read.
     */
    public void setData(Context context, List<LineDataSet> dataSets, List<String> xLabels, List<String> yLabels) {
        this.dataSets = dataSets;
        this.xLabels = xLabels;
        this.yLabels = yLabels;
        invalidate();
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public List<String> getXLabels() {
        return xLabels;
    }

    public List<String> getYLabels() {
        return yLabels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = 24f;
        paint.setTextSize(textSize);
        // With textSize 24, the plot spans from yLabelLeftSpace + 72 to width - 24 and from 72 to
        // height - 72, leaving 72 px above for the legend and below for the x labels.
        float left = yLabelLeftSpace + textSize * 3;
        float top = textSize * 3;
        float right = getWidth() - textSize;
        float bottom = getHeight() - textSize * 3;
        // Nothing is drawn (no grid, labels, lines or legend) if the view is too small for the
        // margins or there are no y labels.
        if (right <= left || bottom <= top || yLabels.isEmpty()) {
            return;
        }
        float yMax = Math.max(yLabelInterval * (yLabels.size() - 1), 1f);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(1f);
        for (int i = 0; i < yLabels.size(); i++) {
            // Label i sits at fraction i / (n - 1) of the height: with 5 labels, i = 2 lands
            // midway. A single label divides by 1 and sits on the bottom line.
            float y = bottom - (bottom - top) * i / Math.max(yLabels.size() - 1, 1);
            canvas.drawLine(left, y, right, y, paint);
            canvas.drawText(yLabels.get(i), yLabelLeftSpace, y + textSize / 3, paint);
        }
        int xCount = xLabels.size();
        // Spacing between x positions; with fewer than two x labels it is 0, so every point of
        // every line is drawn at the left edge.
        float step = xCount > 1 ? (right - left) / (xCount - 1) : 0f;
        for (int i = 0; i < xCount; i++) {
            String label = xLabels.get(i) == null ? "" : xLabels.get(i);
            float x = left + step * i;
            // Splits the label into rows of xLabelCharCountInRow characters: "ABCDEFGHIJ" with 4
            // gives "ABCD", "EFGH", "IJ". Each row is centred on the point and placed at bottom +
            // 24 * (row + 1.2), so at 28.8 px, 52.8 px and so on.
            for (int row = 0; row * xLabelCharCountInRow < label.length(); row++) {
                String part = label.substring(row * xLabelCharCountInRow, Math.min(label.length(), (row + 1) * xLabelCharCountInRow));
                canvas.drawText(part, x - paint.measureText(part) / 2, bottom + textSize * (row + 1.2f), paint);
            }
        }
        float legendX = left;
        for (int s = 0; s < dataSets.size(); s++) {
            LineDataSet set = dataSets.get(s);
            int color = COLORS[s % COLORS.length];
            paint.setColor(color);
            paint.setStrokeWidth(4f);
            // Only read once i > 0, when they hold the previous point.
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < set.getDataCount(); i++) {
                // Points are placed by their index in the set and the x label spacing; the point's
                // own x value is not used.
                float x = left + step * i;
                // Height is the value's share of yMax, capped at 1: with yMax 80, a value of 40
                // lands midway and 100 is pinned to the top line.
                float y = bottom - (bottom - top) * Math.min(set.getLineData(i).getyValue() / yMax, 1f);
                canvas.drawCircle(x, y, 6f, paint);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                lastX = x;
                lastY = y;
            }
            String legend = set.getLegendStr() == null ? "" : set.getLegendStr();
            // The swatch is drawn in the line's colour before the paint switches to black for the
            // text.
            canvas.drawRect(legendX, textSize, legendX + textSize, textSize * 2, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(legend, legendX + textSize * 1.3f, textSize * 2, paint);
            legendX += textSize * 2 + paint.measureText(legend);
        }
    }
}
