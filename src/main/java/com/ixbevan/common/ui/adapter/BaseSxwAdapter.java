/*
 * Base for ListView adapters backed by one list. addList and clearList edit the list and notify
 * the view, and subclasses supply getView.
 */
package com.ixbevan.common.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSxwAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mItems;

    public BaseSxwAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mItems = list == null ? new ArrayList<T>() : list;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a row's id changes when rows are inserted or removed before
        // it.
        return position;
    }

    public void addList(List<T> list) {
        if (list != null) {
            mItems.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mItems;
    }
}
