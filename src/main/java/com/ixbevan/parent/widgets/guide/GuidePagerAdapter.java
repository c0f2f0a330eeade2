/*
 * Shows one guide page per ColorPagerEnum constant, in declaration order. getCount is the number
 * of constants. instantiateItem inflates the constant's layout for a position and adds it to the
 * pager; destroyItem removes it. The page view itself serves as the page key.
 */
package com.ixbevan.parent.widgets.guide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbevan.parent.widgets.colorviewpager.ColorPagerEnum;

/**
 * 引导页适配器：每页一个 ColorPagerEnum 布局
 */
public class GuidePagerAdapter extends PagerAdapter {
    private Context context;

    public GuidePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The position indexes values() directly. The layout is inflated with attachToRoot false
        // so it gets the container's layout params but is added here explicitly, and the view is
        // returned as the key.
        View view = LayoutInflater.from(context).inflate(ColorPagerEnum.values()[position].getLayoutResId(), container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return ColorPagerEnum.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so an identity check is enough to match a page
        // to its key.
        return view == object;
    }
}
