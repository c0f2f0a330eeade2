/*
 * Renders each KtReportInfoBean as a report row: a rank badge, class name, test count, truncated
 * score, counts for options A to D, and RankItem widgets for the rank and per-option comparisons.
 * bindData parses rank and points from strings, picks the badge and fills formatted strings from
 * resources. It also attaches three click handlers: one shows an informational dialog, and the
 * other two start the class-ranking or group-analysis activity with the bean serialized under
 * "bean". MyViewHolder looks up all its views in field initializers.
 */
package com.ixbevan.common.ui.adapter.kttest;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbevan.common.R;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoBean;
import com.ixbevan.common.ui.activity.kttest.ClassRankStuActivity_;
import com.ixbevan.common.ui.activity.kttest.GroupAnalysisStuActivity_;
import com.ixbevan.common.ui.adapter.BaseRecyclerAdapter;
import com.ixbevan.common.utils.ActTo;
import com.ixbevan.common.utils.ColorUtils;
import com.ixbevan.common.widget.RankItem;
import com.ixbevan.common.widget.dialog.Effectstype;
import com.ixbevan.common.widget.dialog.NiftyDialogBuilder;

import java.util.List;

public class TeacherReportListAdapter extends BaseRecyclerAdapter<KtReportInfoBean> {
    View.OnClickListener clickListener;

    public TeacherReportListAdapter(Context mContext, List<KtReportInfoBean> list, View.OnClickListener clickListener) {
        super(mContext, list);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_look_kt_report_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        // The item is final so the click listeners created below can capture it.
        final KtReportInfoBean item = mItems.get(position);
        // The rank string must hold an integer; it chooses between the three medal images and the
        // numbered badge.
        int rank = Integer.parseInt(item.getRank());
        // Clears the badge text first because ranks 1 to 3 show only an image. Without this, a
        // recycled row that last showed "7" would keep that number on top of a medal.
        holder.rakingTv.setText("");
        if (rank == 1) {
            holder.rakingTv.setBackgroundResource(R.mipmap.ic_raking_first);
        } else if (rank == 2) {
            holder.rakingTv.setBackgroundResource(R.mipmap.ic_raking_second);
        } else if (rank == 3) {
            holder.rakingTv.setBackgroundResource(R.mipmap.ic_raking_third);
        } else {
            // Any rank other than 1 to 3, including 0 or a negative, shows the number itself on a
            // gray hollow rounded background.
            holder.rakingTv.setText(item.getRank());
            holder.rakingTv.setBackgroundResource(R.drawable.rounded_rectangle_gray_hollow);
        }
        holder.classNameTv.setText(item.getClassName());
        holder.testTimesTv.setText(String.format(mContext.getString(R.string.report_test_times), item.getCeNumber()));
        holder.rakingCompare.setRankChangeCount(item.getRankCompare());
        // Points are parsed as a float and cast to int, which drops the fraction toward zero:
        // "87.9" shows 87 and "-0.5" shows 0.
        int score = (int) Float.parseFloat(item.getAtPoints());
        holder.scoreTv.setText(String.valueOf(score));
        // Each option line formats its count into its own resource template, and the matching
        // RankItem below gets that option's comparison value.
        holder.optionA.setText(String.format(mContext.getString(R.string.class_test_a_num), item.getOptionA()));
        holder.optionB.setText(String.format(mContext.getString(R.string.class_test_b_num), item.getOptionB()));
        holder.optionC.setText(String.format(mContext.getString(R.string.class_test_c_num), item.getOptionC()));
        holder.optionD.setText(String.format(mContext.getString(R.string.class_test_d_num), item.getOptionD()));
        holder.optionACompare.setRankChangeCount(item.getOptionCompareA());
        holder.optionBCompare.setRankChangeCount(item.getOptionCompareB());
        holder.optionCCompare.setRankChangeCount(item.getOptionCompareC());
        holder.optionDCompare.setRankChangeCount(item.getOptionCompareD());
        // Tapping the discounted-score view only shows an explanation. The dialog's single button
        // dismisses it, touching outside also closes it, and nothing in the row changes.
        holder.discountScoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NiftyDialogBuilder confirmDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
                confirmDialogBuilder.withTitle(null)
                        .withMessage(mContext.getString(R.string.report_discount_score_hint))
                        .isCancelableOnTouchOutside(true)
                        .withDuration(400)
                        .withEffect(Effectstype.RotateBottom)
                        .withButton1Text("确定")
                        .withButton1TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                        .setButton1Click(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmDialogBuilder.dismiss();
                            }
                        })
                        .show(true, 1);
            }
        });
        // Both navigation handlers pass the whole bean, serialized under "bean", to the
        // class-ranking and group-analysis screens respectively.
        holder.report_raking_in_class_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", item);
                ActTo.toAct(mContext, ClassRankStuActivity_.class, bundle);
            }
        });
        holder.report_analyses_in_group_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", item);
                ActTo.toAct(mContext, GroupAnalysisStuActivity_.class, bundle);
            }
        });
    }

    /**
     * The field initializers can use itemView because Java runs them after the super(convertView)
     * call, and RecyclerView.ViewHolder stores the view there; the constructor body therefore
     * needs nothing else.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView rakingTv = (TextView) itemView.findViewById(R.id.report_raking_img);
        TextView classNameTv = (TextView) itemView.findViewById(R.id.report_class_name_tv);
        TextView testTimesTv = (TextView) itemView.findViewById(R.id.report_test_times_tv);
        RankItem rakingCompare = (RankItem) itemView.findViewById(R.id.report_rating_compare_tv);
        TextView scoreTv = (TextView) itemView.findViewById(R.id.report_score_tv);
        TextView discountScoreTv = (TextView) itemView.findViewById(R.id.report_discount_score_tv);
        TextView optionA = (TextView) itemView.findViewById(R.id.report_option_a_tv);
        TextView optionB = (TextView) itemView.findViewById(R.id.report_option_b_tv);
        TextView optionC = (TextView) itemView.findViewById(R.id.report_option_c_tv);
        TextView optionD = (TextView) itemView.findViewById(R.id.report_option_d_tv);
        RankItem optionACompare = (RankItem) itemView.findViewById(R.id.report_option_a_compare);
        RankItem optionBCompare = (RankItem) itemView.findViewById(R.id.report_option_b_compare);
        RankItem optionCCompare = (RankItem) itemView.findViewById(R.id.report_option_c_compare);
        RankItem optionDCompare = (RankItem) itemView.findViewById(R.id.report_option_d_compare);
        RelativeLayout report_raking_in_class_rl = (RelativeLayout) itemView.findViewById(R.id.report_raking_in_class_rl);
        RelativeLayout report_analyses_in_group_rl = (RelativeLayout) itemView.findViewById(R.id.report_analyses_in_group_rl);

        public MyViewHolder(View convertView) {
            super(convertView);
        }
    }
}
