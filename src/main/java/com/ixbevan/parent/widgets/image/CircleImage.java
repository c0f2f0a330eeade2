/*
 * Draws the current drawable as a circle. onDraw turns the drawable into a Bitmap and scales and
 * centres it through a BitmapShader so it covers the whole circle. It fills a circle inset by the
 * border width, then strokes the ring over the outer band. The border comes from XML or from the
 * setters, which call invalidate to redraw. The bitmap and shader are rebuilt on every draw.
 */
package com.ixbevan.parent.widgets.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixbevan.parent.R;

/**
 * ImageView that draws its image cropped to a circle (centre-crop), with an optional ring border
 * (styleable CircleImage: border_width, border_color).
 */
public class CircleImage extends ImageView {

    /**
     * In pixels; 0 means no ring is drawn.
     */
    private int borderWidth;
    private int borderColor;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public CircleImage(Context context) {
        super(context);
        // Built from code, the border width stays 0, so no ring shows until setBorderWidth is
        // called.
        borderColor = Color.WHITE;
    }

    public CircleImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImage, defStyle, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImage_border_width, 0);
        borderColor = a.getColor(R.styleable.CircleImage_border_color, Color.WHITE);
        a.recycle();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable nothing is drawn at all, not even the border.
        Bitmap bitmap = toBitmap(getDrawable());
        if (bitmap == null) {
            return;
        }
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Padding that fills the whole view leaves nothing to draw.
        if (w <= 0 || h <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // The circle fits the smaller side of the padded area: a 100x80 content area with no
        // padding gives radius 40, centred at (50, 40).
        float radius = Math.min(w, h) / 2f;

        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Taking the larger ratio makes the bitmap cover the circle, as in a centre crop. A
        // 200x100 bitmap with radius 40 gives max(0.4, 0.8) = 0.8, so it becomes 160x80: the
        // height fits and the width overflows.
        float scale = Math.max(2 * radius / bitmap.getWidth(), 2 * radius / bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        // Moves the scaled bitmap's centre onto the circle's centre: for 160x80 with cx = 50 and
        // cy = 40, the left edge lands at -30 and the top at 0.
        shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        // The image circle shrinks by the full border width so the ring covers the outer band:
        // radius 40 with border 4 gives an image radius of 36.
        canvas.drawCircle(cx, cy, radius - borderWidth, bitmapPaint);

        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // A stroke is centred on its path, so a radius cut by half the width keeps the ring
            // inside the circle: 38 with width 4 covers 36 to 40.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is used as is, with no copy drawn.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A ColorDrawable has no intrinsic size, and a 2x2 bitmap of one colour stays solid when
        // scaled. Other drawables get at least 2px, which also covers an intrinsic size of -1.
        int w = drawable instanceof ColorDrawable ? 2 : Math.max(2, drawable.getIntrinsicWidth());
        int h = drawable instanceof ColorDrawable ? 2 : Math.max(2, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
