package com.zenmevan.imageselector.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * List adapter over an ArrayList: count, item and id come from the list; subclasses make the
 * rows.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context context;
    protected ArrayList<T> dataList;

    public BaseAdapter(Context context, ArrayList<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
