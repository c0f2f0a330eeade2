/*
 * Caches child-view lookups in a SparseArray stored as the parent view's tag, so repeated
 * findViewById calls for the same id hit the cache.
 */
package com.zenmevan.base;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {
	/**
	 * 为一个View添加Holder对象，这个Holder对象可以用来快速取到View的子控件，避免循环查询
	 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T findCachedView(View currentView, int id) {
		View res = null;
		if (currentView == null) {
			return null;
		}
		// The tag must be unset or a SparseArray; any other tag makes this cast fail.
		SparseArray<View> holder = (SparseArray<View>) currentView.getTag();
		if (holder == null) {
			holder = new SparseArray<View>();
			currentView.setTag(holder);
		}
		res = holder.get(id);
		if (res == null) {
			res = currentView.findViewById(id);
			holder.put(id, res);
		}
		return (T) res;
	}
}
