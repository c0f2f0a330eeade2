// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by a registry): only
// the members the class-test report calls; the radar chart draws the data it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * Draws a web of one spoke per entry with five rings, each data set as a polygon, the x labels at
 * the spoke ends, the legend and the description. No animation: animateXY only redraws.
 */
public class RadarChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RadarData data;
    /**
     * Both widths are used as pixels and start at 1, whereas the library's setWebLineWidth and
     * setWebLineWidthInner convert the given dp value to pixels.
     */
    private float webLineWidth = 1f;
    private float webLineWidthInner = 1f;
    private int webColor = Color.GRAY;
    private int webColorInner = Color.GRAY;
    private int webAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setData(RadarData data) {
        this.data = data;
    }

    public RadarData getData() {
        return data;
    }

    public void animateXY(int durationX, int durationY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        int count = data.getDataSets().get(0).getEntryCount();
        if (count == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) * 0.35f;
        // With no axis minimum or maximum set, values are scaled against a fixed 0 to 100 range,
        // whereas the library works out the axis range from the data.
        float min = Float.isNaN(yAxis.getAxisMinimum()) ? 0f : yAxis.getAxisMinimum();
        float max = Float.isNaN(yAxis.getAxisMaximum()) ? 100f : yAxis.getAxisMaximum();
        double step = 2 * Math.PI / count;

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidthInner);
        // Exactly five rings are drawn whatever the y axis holds, whereas the library draws one
        // ring per y axis label entry.
        for (int ring = 1; ring <= 5; ring++) {
            canvas.drawPath(polygon(cx, cy, radius * ring / 5f, count, step, null, 0, 1), paint);
        }
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidth);
        paint.setTextSize(xAxis.getTextSize());
        for (int i = 0; i < count; i++) {
            float x = cx + (float) (radius * Math.sin(i * step));
            float y = cy - (float) (radius * Math.cos(i * step));
            canvas.drawLine(cx, cy, x, y, paint);
        }

        for (IRadarDataSet set : data.getDataSets()) {
            Path path = polygon(cx, cy, radius, count, step, set, min, max);
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        // Labels are skipped when no formatter was set, whereas in the library the axis always
        // supplies a default formatter.
        if (xAxis.isDrawLabelsEnabled() && xAxis.getValueFormatter() != null) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                float x = cx + (float) ((radius + xAxis.getTextSize()) * Math.sin(i * step));
                float y = cy - (float) ((radius + xAxis.getTextSize()) * Math.cos(i * step));
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(i, xAxis), x, y, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(legend.getTextSize());
        float lx = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() / 2f : 0f;
        float ly = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? legend.getTextSize() : getHeight() - 4f;
        // Legend entries are drawn in one horizontal row, and the orientation and draw-inside
        // settings stored on Legend are never read.
        for (IRadarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            canvas.drawRect(lx, ly - legend.getFormSize(), lx + legend.getFormSize(), ly, paint);
            paint.setColor(legend.getTextColor());
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, lx + legend.getFormSize() + 4f, ly, paint);
            lx += legend.getFormSize() + 4f + paint.measureText(label) + legend.getXEntrySpace();
        }
        // An unpositioned description goes at the bottom left here, whereas the library places it
        // at the bottom right.
        if (description.getText() != null && description.getText().length() > 0) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize());
            float dx = Float.isNaN(description.getX()) ? 0f : description.getX();
            float dy = Float.isNaN(description.getY()) ? getHeight() - 4f : description.getY();
            canvas.drawText(description.getText(), dx, dy, paint);
        }
    }

    private Path polygon(float cx, float cy, float radius, int count, double step, IRadarDataSet set, float min, float max) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float r = radius;
            if (set != null) {
                float v = i < set.getEntryCount() ? set.getEntryForIndex(i).getValue() : min;
                r = radius * Math.max(0f, Math.min(1f, (v - min) / (max - min)));
            }
            float x = cx + (float) (r * Math.sin(i * step));
            float y = cy - (float) (r * Math.cos(i * step));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
