/*
 * Base for list adapters that keep a List of items, replacing a null list with an empty one, and
 * answer the standard Adapter count, item and id queries from it; subclasses supply getView and
 * can use findView for cached child lookups.
 */
package com.zenmevan.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本listview适配器
 * 
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	private LayoutInflater inflater;
	private List<T> items;
	protected Context mContext;
	private final String className = this.getClass().getSimpleName();

	/**
	 * A null context is rejected because the LayoutInflater is built from it.
	 */
	protected BaseListAdapter(List<T> items, Context context) {
		if (context == null) {
			throw new IllegalArgumentException("context is not allow null!");
		}
		this.items = items;
		mContext = context;
		inflater = LayoutInflater.from(context);
		if (this.items == null) {
			this.items = new ArrayList<T>();
		}
	}

	public LayoutInflater getLayoutInflater() {

		return inflater;
	}

	public Context getContext() {

		return mContext;
	}

	public <T extends View> T findView(View v, int id) {

		return ViewHolderUtil.findCachedView(v, id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {

		return items != null ? items.size() : 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public T getItem(int idx) {

		// Returns null for an empty list; any other index goes straight to List.get.
		return items != null && items.size() > 0 ? items.get(idx) : null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int idx) {

		// The row position doubles as the item id.
		return idx;
	}

	/**
	 * Stores the given list itself, null included; getCount then reports 0 for a null list.
	 */
	public void setItems(List<T> items) {
		this.items = items;
	}

	public List<T> getItems() {

		return items;
	}

	public void addItems(List<T> items) {
		if (this.items == null) {
			this.items = new ArrayList<T>();
		}
		this.items.addAll(items);
	}
}
