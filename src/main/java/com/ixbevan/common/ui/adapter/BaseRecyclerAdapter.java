/*
 * Base for RecyclerView adapters whose rows live in one list shared with subclasses. The item
 * count follows that list, and addList and clearList change the list and redraw every row.
 */
package com.ixbevan.common.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<T> mItems;
    protected LayoutInflater mInflater;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount never dereferences null; a non-null
        // list is kept by reference.
        this.mItems = list == null ? new ArrayList<T>() : list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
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
