/*
 * Adds a generic lookup that returns a child view typed to the caller's variable, handing the work
 * to the inherited findView.
 */
package com.zenmevan.base;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 列表适配器基类：子控件查找结果缓存在 item view 的 tag 中
 */
public abstract class AdapterBase<T> extends BaseListAdapter<T> {

	public AdapterBase(List<T> items, Context context) {
		super(items, context);
	}

	public <V extends View> V obtainViewFromViewHolder(View convertView, int id) {
		return findView(convertView, id);
	}
}
