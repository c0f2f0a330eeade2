/*
 * Binds ClassTestPreviewListBean items into RecyclerView rows that show a student name and that
 * student's option text. One layout is inflated per holder, and MyViewHolder looks up its three
 * views once. The listener passed to the constructor is kept in a field, and each bind attaches a
 * new click listener to the rescan image.
 */
package com.ixbevan.common.ui.adapter.kttest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbevan.common.R;
import com.ixbevan.common.mvp.model.bean.kttest.ClassTestPreviewListBean;
import com.ixbevan.common.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ClassTestPreviewListAdapter extends BaseRecyclerAdapter<ClassTestPreviewListBean> {

    View.OnClickListener clickListener;

    public ClassTestPreviewListAdapter(Context mContext, List<ClassTestPreviewListBean> list,
                                       View.OnClickListener clickListener) {
        super(mContext, list);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_class_test_preview_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder,position);
    }

    /**
     * Reads the bean at this adapter position from mItems. The listener is set again on every bind
     * and replaces the one the recycled holder had from its previous row.
     */
    private void bindData(MyViewHolder holder,final int position) {
        final ClassTestPreviewListBean bean = mItems.get(position);
        holder.stuNameTv.setText(bean.getStudentName());
        holder.optionTv.setText(bean.getOption());
        holder.rescanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Caches the name, option and rescan views found in the inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView stuNameTv;
        TextView optionTv;
        ImageView rescanImg;

        public MyViewHolder(View convertView) {
            super(convertView);
            stuNameTv= (TextView) convertView.findViewById(R.id.ct_preview_stu_name_tv);
            optionTv= (TextView) convertView.findViewById(R.id.ct_preview_option_tv);
            rescanImg= (ImageView) convertView.findViewById(R.id.ct_preview_rescan_img);

        }
    }
}
