package com.zenmevan.widgets.circleindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.ixbevan.parent.R;

/**
 * Row of dots for a ViewPager, one per page, with the current page's dot filled in the selected
 * colour. The selected dot follows the finger while paging (modes INSIDE and OUTSIDE; OUTSIDE
 * draws it a little larger than the others) or jumps only when a page is selected (SOLO).
 * Styleable CircleIndicator: ci_radius, ci_margin, ci_background, ci_selected_background,
 * ci_gravity (left, center, right), ci_mode (inside, outside, solo).
 */
public class CircleIndicator extends View {

    public enum Mode { INSIDE, OUTSIDE, SOLO }

    public enum Gravity { LEFT, CENTER, RIGHT }

    Mode mode = Mode.SOLO;
    private Gravity gravity = Gravity.CENTER;
    private float radius;
    private float margin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int position;
    private float offset;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
        radius = a.getDimension(R.styleable.CircleIndicator_ci_radius, 4 * density);
        margin = a.getDimension(R.styleable.CircleIndicator_ci_margin, 5 * density);
        paint.setColor(a.getColor(R.styleable.CircleIndicator_ci_background, 0x80ffffff));
        selectedPaint.setColor(a.getColor(R.styleable.CircleIndicator_ci_selected_background, 0xffffffff));
        gravity = Gravity.values()[a.getInt(R.styleable.CircleIndicator_ci_gravity, Gravity.CENTER.ordinal())];
        mode = Mode.values()[a.getInt(R.styleable.CircleIndicator_ci_mode, Mode.SOLO.ordinal())];
        a.recycle();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        position = viewPager.getCurrentItem();
        offset = 0;
        viewPager.addOnPageChangeListener(new IndicatorPageListener(this));
        // The width depends on the page count, so the view is measured again.
        requestLayout();
        invalidate();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        invalidate();
    }

    /** Places the selected dot at page position plus offset (0..1 towards the next page). */
    void scroll(int position, float offset) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        int w = (int) (n * 2 * radius + Math.max(0, n - 1) * margin) + getPaddingLeft() + getPaddingRight() + 2;
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom() + 4;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) {
            return;
        }
        float step = 2 * radius + margin;
        float total = n * 2 * radius + (n - 1) * margin;
        float left;
        if (gravity == Gravity.LEFT) {
            left = getPaddingLeft();
        } else if (gravity == Gravity.RIGHT) {
            left = getWidth() - getPaddingRight() - total;
        } else {
            left = (getWidth() - total) / 2f;
        }
        float cy = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            canvas.drawCircle(left + radius + i * step, cy, radius, paint);
        }
        float selectedRadius = mode == Mode.OUTSIDE ? radius + 1 : radius;
        canvas.drawCircle(left + radius + (position + offset) * step, cy, selectedRadius, selectedPaint);
    }
}
