/*
 * Renders each child as a row with an avatar, a name, a class and two actions, set-default and
 * delete. Both actions carry the row's KidListBean as their tag and share the screen's click
 * listener, which reads the tag to know which child was tapped. The screen then calls
 * refreshAfterDel or refreshAfterSet, which update the held list in place and redraw.
 */
package com.ixbevan.common.ui.adapter.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sxw.android.base.imageloader.ImageLoader;

import com.ixbevan.common.R;
import com.ixbevan.common.mvp.model.bean.me.KidListBean;
import com.ixbevan.common.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Rows of the children list; tv_del and tv_set_def carry the row's KidListBean as their tag and go
 * to the screen's click listener.
 */
public class KidListAdapter extends BaseRecyclerAdapter<KidListBean> {
    private final ImageLoader imageLoader;
    private final View.OnClickListener clickListener;

    public KidListAdapter(Context context, List<KidListBean> list, ImageLoader imageLoader, View.OnClickListener clickListener) {
        super(context, list);
        this.imageLoader = imageLoader;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KidHolder(mInflater.inflate(R.layout.item_kid_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        KidHolder holder = (KidHolder) viewHolder;
        KidListBean bean = mItems.get(position);
        holder.name.setText(bean.getName());
        holder.className.setText(bean.getClassName());
        imageLoader.loadImage(holder.avatar, bean.getPortraitUrl());
        // The label shows whether this child is currently the default.
        holder.setDef.setText(bean.isDefaultChild() ? "默认" : "设为默认");
        // Tags and listeners are reset on every bind because holders are recycled; a stale tag
        // would act on the wrong child.
        holder.setDef.setTag(bean);
        holder.del.setTag(bean);
        holder.setDef.setOnClickListener(clickListener);
        holder.del.setOnClickListener(clickListener);
    }

    public void refreshAfterDel(KidListBean bean) {
        // Removes the first element equal to bean, then redraws every row rather than animating a
        // single removal.
        mItems.remove(bean);
        notifyDataSetChanged();
    }

    public void refreshAfterSet(KidListBean bean) {
        for (KidListBean item : mItems) {
            // Compares by reference, so bean must be an instance from this list, as the tag set in
            // onBindViewHolder is. With three rows and the second tapped, the flags become false,
            // true, false.
            item.setDefaultChild(item == bean);
        }
        notifyDataSetChanged();
    }

    static class KidHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView className;
        final TextView setDef;
        final TextView del;

        KidHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.iv_kid_avatar);
            name = (TextView) view.findViewById(R.id.tv_kid_name);
            className = (TextView) view.findViewById(R.id.tv_kid_class);
            setDef = (TextView) view.findViewById(R.id.tv_set_def);
            del = (TextView) view.findViewById(R.id.tv_del);
        }
    }
}
