/*
 * Maps each of the two guide pages to the layout resource that getLayoutResId returns for it.
 */
package com.ixbevan.parent.widgets.colorviewpager;

import com.ixbevan.parent.R;

/**
 * 横向滑动切换页面页面布局
 */
public enum ColorPagerEnum {

    BLUE(R.layout.guide_view_1),

    ORANGE(R.layout.guide_view_2);

    private int layoutResId;

    ColorPagerEnum(int layoutResId){
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId(){

        return layoutResId;
    }
}
