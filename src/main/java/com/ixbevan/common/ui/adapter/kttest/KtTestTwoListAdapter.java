/*
 * Shows each KtReportListBean as a row with its name and creation time, a button that opens a
 * report screen, and a long-press hook. The view button serializes the bean into a Bundle. When
 * the role type is 2 it starts the teacher report activity with an extra reportId; otherwise it
 * starts the student report activity. Long presses go to an OnLongClickListener set through
 * setListener, and delReportItem lets the caller drop a report from the list afterwards.
 */
package com.ixbevan.common.ui.adapter.kttest;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbevan.common.R;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportListBean;
import com.ixbevan.common.ui.activity.kttest.LookKtReportActivity_;
import com.ixbevan.common.ui.activity.kttest.TeacherLookKtReportActivity_;
import com.ixbevan.common.ui.adapter.BaseRecyclerAdapter;
import com.ixbevan.common.utils.ActTo;
import com.ixbevan.common.utils.RoleUtils;

import java.util.List;

public class KtTestTwoListAdapter extends BaseRecyclerAdapter<KtReportListBean> {

    View.OnClickListener clickListener;

    private OnLongClickListener listener;

    public KtTestTwoListAdapter(Context mContext, List<KtReportListBean> list, View.OnClickListener clickListener) {
        super(mContext, list);
        this.clickListener = clickListener;
    }

    public void setListener(OnLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the first item whose report id matches the bean's, comparing both ids as strings, then
     * removes it and stops. Breaking right after remove keeps the for-each loop from advancing its
     * iterator over the modified list. The whole list is refreshed even when no id matched.
     */
    public void delReportItem(KtReportListBean bean) {
        for (KtReportListBean item : mItems) {
            if ((bean.getReportId() + "").equals(item.getReportId() + "")) {
                mItems.remove(item);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.item_kt_test_two_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    /**
     * The listeners are recreated on every bind, so they capture this position's bean rather than
     * one from an earlier use of the recycled holder.
     */
    private void bindData(final MyViewHolder holder, final int position) {
        final KtReportListBean bean = mItems.get(position);
        holder.textview_classtest_title.setText(bean.getReportName());
        holder.textview_classtest_date.setText(bean.getCreateTime());
        holder.button_class_view_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                // role type 2: teacher
                if (RoleUtils.getRoleType() == 2) {
                    bundle.putString("reportId", bean.getReportId());
                    ActTo.toAct(mContext, TeacherLookKtReportActivity_.class, bundle);
                } else {
                    ActTo.toAct(mContext, LookKtReportActivity_.class, bundle);
                }
            }
        });
        // Returns true in every case, which consumes the long press even when no listener is set,
        // so no ordinary click follows it.
        holder.ll_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onLongClick(bean);
                }
                return true;
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textview_classtest_title, textview_classtest_date;
        Button button_class_view_report;
        LinearLayout ll_item;

        public MyViewHolder(View convertView) {
            super(convertView);
            textview_classtest_title = (TextView) convertView.findViewById(R.id.textview_classtest_title);
            textview_classtest_date = (TextView) convertView.findViewById(R.id.textview_classtest_date);
            button_class_view_report = (Button) convertView.findViewById(R.id.button_class_view_report);
            ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
        }
    }

    /**
     * Receives the bean of the long-pressed row; the caller can pass that same bean to
     * delReportItem to remove it.
     */
    public interface OnLongClickListener {
        void onLongClick(KtReportListBean bean);
    }
}
