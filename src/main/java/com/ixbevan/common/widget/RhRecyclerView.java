/*
 * RecyclerView that wraps any adapter set on it in FooterAdapter, which adds one footer row when
 * load-more is on and a footer layout is set. After each scroll a listener checks whether the last
 * visible position has reached the last row. If so, it sets loading and calls loadMoreListener
 * once. notifyData clears loading and redraws, so a screen must call it after every load,
 * including a failed one, or load-more stays blocked.
 */
package com.ixbevan.common.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView with a load-more footer: while load-more is on, the footer row follows the items
 * and scrolling to it asks the listener for more (once, until notifyData is called).
 */
public class RhRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void loadMoreListener();

        /** called with the footer view once it is made */
        void viewHolderListener(View convertView);
    }

    /**
     * View type reserved for the footer; an inner adapter that returned this same value would have
     * its rows built as footers and left unbound.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private boolean loadMoreEnable;
    /**
     * Set when load-more fires and cleared only by notifyData, which blocks repeat calls while the
     * list keeps scrolling.
     */
    private boolean loading;
    private int footerResource;
    private OnLoadMoreListener onLoadMoreListener;
    private FooterAdapter wrapper;

    public RhRecyclerView(Context context) {
        this(context, null);
    }

    public RhRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    /** shows or hides the footer row */
    public void setLoadMoreEnable(boolean enable) {
        // Only a real change redraws, because toggling adds or removes the footer row.
        if (enable != loadMoreEnable) {
            this.loadMoreEnable = enable;
            if (wrapper != null) {
                wrapper.notifyDataSetChanged();
            }
        }
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setFooterResource(int layoutRes) {
        this.footerResource = layoutRes;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Setting null also drops the wrapper, so getInnerAdapter and checkLoadMore then see no
        // adapter.
        wrapper = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(wrapper);
    }

    /** the screen's own adapter */
    public Adapter getInnerAdapter() {
        return wrapper == null ? null : wrapper.inner;
    }

    /**
     * Redraws after the items or the load-more state changed, and allows the next load-more.
     */
    public void notifyData() {
        loading = false;
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    private boolean hasFooter() {
        // Without a layout the footer could not be inflated, so the row is left out even when
        // load-more is on.
        return loadMoreEnable && footerResource != 0;
    }

    private void checkLoadMore() {
        if (!loadMoreEnable || loading || onLoadMoreListener == null || wrapper == null) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= wrapper.getItemCount() - 1) {
            loading = true;
            onLoadMoreListener.loadMoreListener();
        }
    }

    private class FooterAdapter extends Adapter<ViewHolder> {
        /**
         * Nothing registers with the inner adapter, so its own notify calls reach no view;
         * refreshes go through notifyData or setLoadMoreEnable.
         */
        final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        FooterAdapter(Adapter adapter) {
            this.inner = adapter;
        }

        @Override
        public int getItemViewType(int position) {
            if (hasFooter() && position == inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View footer = LayoutInflater.from(parent.getContext()).inflate(footerResource, parent, false);
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.viewHolderListener(footer);
                }
                return new ViewHolder(footer) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The footer needs no binding; every other position maps one to one onto the inner
            // adapter because the footer is always last.
            if (getItemViewType(position) != TYPE_FOOTER) {
                inner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (hasFooter() ? 1 : 0);
        }
    }
}
