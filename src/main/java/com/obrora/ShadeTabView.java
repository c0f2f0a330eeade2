package com.obrora;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sxw.common.R;

/**
 * Bottom tab: an icon over a text. The tab shades between its normal and its selected look by a
 * float from 0 (normal) to 1 (selected): the selected icon fades in over the normal one and the
 * text colour blends between the two colours. A red point marks news on the tab.
 */
public class ShadeTabView extends FrameLayout {

    private ImageView normalIcon;
    private ImageView selectIcon;
    private TextView textView;
    private View redPoint;
    private int normalTextColor;
    private int selectTextColor;
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public ShadeTabView(Context context) {
        this(context, null);
    }

    public ShadeTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_shade_tab, this);
        normalIcon = (ImageView) findViewById(R.id.shade_tab_normal_icon);
        selectIcon = (ImageView) findViewById(R.id.shade_tab_select_icon);
        textView = (TextView) findViewById(R.id.shade_tab_text);
        redPoint = findViewById(R.id.shade_tab_red_point);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadeTabView);
        Drawable normal = a.getDrawable(R.styleable.ShadeTabView_normalDrawableSrc);
        Drawable select = a.getDrawable(R.styleable.ShadeTabView_selectDrawableSrc);
        normalTextColor = a.getColor(R.styleable.ShadeTabView_normalTextColor, 0xff999999);
        selectTextColor = a.getColor(R.styleable.ShadeTabView_selectTextColor, 0xff3f9cfb);
        String text = a.getString(R.styleable.ShadeTabView_text);
        if (a.hasValue(R.styleable.ShadeTabView_textSize)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    a.getDimension(R.styleable.ShadeTabView_textSize, textView.getTextSize()));
        }
        a.recycle();

        normalIcon.setImageDrawable(normal);
        selectIcon.setImageDrawable(select);
        textView.setText(text);
        setTabView(0f);
    }

    /** Shades icon and text together; 0 is normal, 1 is selected. */
    public void setTabView(float alpha) {
        setImageView(alpha);
        setTextView(alpha);
    }

    public void setImageView(float alpha) {
        normalIcon.setAlpha(1f - alpha);
        selectIcon.setAlpha(alpha);
    }

    public void setTextView(float alpha) {
        textView.setTextColor((Integer) evaluator.evaluate(alpha, normalTextColor, selectTextColor));
    }

    public void setRedPointVisible(boolean visible) {
        redPoint.setVisibility(visible ? VISIBLE : GONE);
    }
}
