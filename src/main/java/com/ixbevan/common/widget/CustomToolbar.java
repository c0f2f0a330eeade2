/*
 * Compound title bar that inflates its own layout into itself and offers setters for the left back
 * area, the centre title and arrow, the right text and icon, and a spinner. The constructor looks
 * up each child once, so every setter relies on view_custom_toolbar containing those ids. All
 * right-side setters go through setTitleRightTwo, which makes ll_right visible. Clicks anywhere on
 * that area go to one listener.
 */
package com.ixbevan.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbevan.common.R;
import com.ixbevan.common.widget.nicespinner.NiceSpinnerBlack;

import java.util.List;

/**
 * Title bar: back (ll_left), a centre title with an optional arrow, a right text and/or icon
 * (ll_right) and an optional spinner.
 */
public class CustomToolbar extends RelativeLayout {

    public interface OnSpinnerCheckListener {
        void onSpinnerCheck(int position);
    }

    private final LinearLayout llLeft;
    private final LinearLayout llRight;
    private final TextView tvTitle;
    private final ImageView ivArrow;
    private final TextView tvRight;
    private final ImageView ivRight;
    private final NiceSpinnerBlack spinner;

    public CustomToolbar(Context context) {
        // Delegating with null attrs keeps all inflation and lookups in a single constructor.
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated views under this RelativeLayout, which is what lets
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, this, true);
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        llRight = (LinearLayout) findViewById(R.id.ll_right);
        tvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        ivArrow = (ImageView) findViewById(R.id.iv_toolbar_arrow);
        tvRight = (TextView) findViewById(R.id.tv_toolbar_right);
        ivRight = (ImageView) findViewById(R.id.iv_toolbar_right);
        spinner = (NiceSpinnerBlack) findViewById(R.id.sp_toolbar);
    }

    public void setTitleLeftClickListener(OnClickListener listener) {
        llLeft.setOnClickListener(listener);
    }

    public void setCenterTitle(String title, boolean showBack, boolean showArrow) {
        tvTitle.setText(title);
        // INVISIBLE hides the back area but keeps its space in the layout, whereas the arrow uses
        // GONE and frees its space.
        llLeft.setVisibility(showBack ? VISIBLE : INVISIBLE);
        ivArrow.setVisibility(showArrow ? VISIBLE : GONE);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setTitleRightText(String text, OnClickListener listener) {
        setTitleRightTwo(text, 0, listener);
    }

    public void setTitleRightRes(int res, OnClickListener listener) {
        setTitleRightTwo(null, res, listener);
    }

    /**
     * Text and icon together; a null text or a 0 icon leaves that part out.
     */
    public void setTitleRightTwo(String text, int res, OnClickListener listener) {
        tvRight.setText(text);
        // An empty string still counts as text and keeps tvRight visible; only null hides it.
        tvRight.setVisibility(text == null ? GONE : VISIBLE);
        // Skipping 0 leaves the previous icon in place, and the next line hides it anyway.
        if (res != 0) {
            ivRight.setImageResource(res);
        }
        ivRight.setVisibility(res == 0 ? GONE : VISIBLE);
        llRight.setVisibility(VISIBLE);
        // Text and icon share this listener because it is set on their container; each call
        // replaces the listener set before it.
        llRight.setOnClickListener(listener);
    }

    public String getTitleRightText() {
        return tvRight.getText().toString();
    }

    public void setSpinnerData(List<String> list, final OnSpinnerCheckListener listener) {
        // Positions passed to the listener index into this list.
        spinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinnper_item, list));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null listener is allowed; a selection then only changes the spinner.
                if (listener != null) {
                    listener.onSpinnerCheck(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner.setVisibility(VISIBLE);
        llRight.setVisibility(VISIBLE);
    }

    public void setSpinnerClick(OnClickListener listener) {
        spinner.setOnClickListener(listener);
    }
}
