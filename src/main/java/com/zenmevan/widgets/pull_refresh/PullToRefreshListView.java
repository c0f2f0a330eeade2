/*
 * Supplies a ListView as the refreshable view and tells the base frame when the list sits at its
 * top or at its end. A pull down is allowed at the top, including an empty list. A pull up is
 * allowed only when the last item is fully visible.
 */
package com.zenmevan.widgets.pull_refresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * Pull-to-refresh ListView: pull down at the top of the list to refresh, pull up at its end to
 * load the next page.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // A cache colour hint of 0 makes the list draw a transparent background while it scrolls.
        listView.setCacheColorHint(0);
        return listView;
    }

    /** Sets the list's divider (null removes it). */
    public void setDividerDrawable(Drawable divider) {
        getRefreshableView().setDivider(divider);
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView list = getRefreshableView();
        Adapter adapter = list.getAdapter();
        // A list with no adapter, no items or no laid-out children counts as being at the top.
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        // The first row must be at position 0 and not scrolled under the top padding.
        return list.getFirstVisiblePosition() == 0
                && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullUp() {
        ListView list = getRefreshableView();
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            // With nothing shown, there is no end to pull past, so loading is refused.
            return false;
        }
        int last = list.getCount() - 1;
        // The last row must be on screen before its bottom edge is checked.
        if (list.getLastVisiblePosition() < last) {
            return false;
        }
        View lastChild = list.getChildAt(list.getChildCount() - 1);
        // Example: a list 800 px high with no bottom padding is ready when its last row ends at
        // 800, but not at 810.
        return lastChild != null && lastChild.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
