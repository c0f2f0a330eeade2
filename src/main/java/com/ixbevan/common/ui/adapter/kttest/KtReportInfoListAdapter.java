/*
 * Fills a ListView-style adapter with KtReportInfoBean items, one report card per row. It uses the
 * convertView pattern, with the holder stored as the row view's tag. Each bind shows the rank as a
 * medal background for 1 to 3 or as a number on an outlined background, plus the course name,
 * formatted test count, score truncated to an integer, and the counts and change widgets for
 * options A to D. Three click targets are set on every bind. The discount-score text opens a
 * one-button hint dialog, and the two sections open ClassRankStuActivity_ and
 * GroupAnalysisStuActivity_ with the row bean in a Bundle under "bean".
 */
package com.ixbevan.common.ui.adapter.kttest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbevan.common.R;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoBean;
import com.ixbevan.common.ui.activity.kttest.ClassRankStuActivity_;
import com.ixbevan.common.ui.activity.kttest.GroupAnalysisStuActivity_;
import com.ixbevan.common.ui.adapter.BaseSxwAdapter;
import com.ixbevan.common.utils.ActTo;
import com.ixbevan.common.utils.ColorUtils;
import com.ixbevan.common.widget.RankItem;
import com.ixbevan.common.widget.dialog.Effectstype;
import com.ixbevan.common.widget.dialog.NiftyDialogBuilder;

import java.util.List;

public class KtReportInfoListAdapter extends BaseSxwAdapter<KtReportInfoBean> {

    View.OnClickListener clickListener;

    public KtReportInfoListAdapter(Context mContext, List<KtReportInfoBean> list,
                                   View.OnClickListener clickListener) {
        super(mContext, list);
        this.clickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Getting the holder from a recycled view relies on the ViewHolder constructor calling
        // setTag on the view it was built from.
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params from the XML are not applied
            // and the list view supplies its own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_look_kt_report_list, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindData(viewHolder, position);
        return convertView;
    }


    private void bindData(ViewHolder holder, int position) {
        final KtReportInfoBean item = mItems.get(position);//课堂测试数据项

        // The rank string must be a whole number, because parseInt throws NumberFormatException on
        // values such as "" or "2.0".
        int rank = Integer.parseInt(item.getRank());
        // Cleared first because a recycled view may still hold a number from an earlier row, and
        // medal ranks draw only a background.
        holder.rakingTv.setText("");
        if (rank == 1) {
            holder.rakingTv.setBackgroundResource(R.mipmap.ic_raking_first);
        } else if (rank == 2) {
            holder.rakingTv.setBackgroundResource(R.mipmap.ic_raking_second);
        } else if (rank == 3) {
            holder.rakingTv.setBackgroundResource(R.mipmap.ic_raking_third);
        } else {
            // For ranks past 3, such as "8", the bean's own string is shown on the gray outlined
            // background rather than the parsed int.
            holder.rakingTv.setText(item.getRank());
            holder.rakingTv.setBackgroundResource(R.drawable.rounded_rectangle_gray_hollow);
        }
        holder.classNameTv.setText(item.getCourseName());
        // The format strings come from resources, and String.format fills them using the default
        // locale.
        holder.testTimesTv.setText(String.format(mContext.getString(R.string.report_test_times), item.getCeNumber()));
        holder.rakingCompare.setRankChangeCount(item.getRankCompare());
        // The score string must parse as a float, and the cast truncates toward zero: "78.6" shows
        // as 78.
        int score = ((int) Float.parseFloat(item.getAtPoints()));
        holder.scoreTv.setText(String.valueOf(score));
        holder.optionA.setText(String.format(mContext.getString(R.string.class_test_a_num), item.getOptionA()));
        holder.optionB.setText(String.format(mContext.getString(R.string.class_test_b_num), item.getOptionB()));
        holder.optionC.setText(String.format(mContext.getString(R.string.class_test_c_num), item.getOptionC()));
        holder.optionD.setText(String.format(mContext.getString(R.string.class_test_d_num), item.getOptionD()));

        holder.optionACompare.setRankChangeCount(item.getOptionCompareA());
        holder.optionBCompare.setRankChangeCount(item.getOptionCompareB());
        holder.optionCCompare.setRankChangeCount(item.getOptionCompareC());
        holder.optionDCompare.setRankChangeCount(item.getOptionCompareD());

        holder.discountScoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The builder is final so the button listener inside can dismiss it. The only
                // button just closes the dialog, so the dialog serves as a message.
                final NiftyDialogBuilder confirmDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
                confirmDialogBuilder.withTitle(null)
                        .withMessage(mContext.getString(R.string.report_discount_score_hint))
                        .isCancelableOnTouchOutside(true)
                        .withDuration(400)
                        .withEffect(Effectstype.RotateBottom)
                        .withButton1Text("确定")
                        .withButton1TextColor(ColorUtils.getColorFromValueXml(mContext,R.color.dialog_sure_color))
                        .setButton1Click(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmDialogBuilder.dismiss();
                            }
                        })
                        .show(true, 1);
            }
        });
        holder.report_raking_in_class_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final so this listener can capture it, and the whole bean is passed as a
                // Serializable under "bean".
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",item);
                ActTo.toAct(mContext, ClassRankStuActivity_.class,bundle);
            }
        });

        holder.report_analyses_in_group_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same "bean" key as the class-rank section; only the target screen
                // differs.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",item);
                ActTo.toAct(mContext, GroupAnalysisStuActivity_.class,bundle);
            }
        });
    }

    /**
     * Looks up every row view once per inflated layout and registers itself as that view's tag,
     * which getView reads back for recycled rows.
     */
    public class ViewHolder {
        TextView rakingTv;
        TextView classNameTv;
        TextView testTimesTv;
        RankItem rakingCompare;
        TextView scoreTv;
        TextView discountScoreTv;
        TextView optionA;
        TextView optionB;
        TextView optionC;
        TextView optionD;
        RankItem optionACompare;
        RankItem optionBCompare;
        RankItem optionCCompare;
        RankItem optionDCompare;
        RelativeLayout report_raking_in_class_rl;
        RelativeLayout report_analyses_in_group_rl;

        public ViewHolder(View itemView) {
            rakingTv = (TextView) itemView.findViewById(R.id.report_raking_img);
            classNameTv = (TextView) itemView.findViewById(R.id.report_class_name_tv);
            testTimesTv = (TextView) itemView.findViewById(R.id.report_test_times_tv);
            rakingCompare = (RankItem) itemView.findViewById(R.id.report_rating_compare_tv);
            scoreTv = (TextView) itemView.findViewById(R.id.report_score_tv);
            discountScoreTv = (TextView) itemView.findViewById(R.id.report_discount_score_tv);
            optionA = (TextView) itemView.findViewById(R.id.report_option_a_tv);
            optionB = (TextView) itemView.findViewById(R.id.report_option_b_tv);
            optionC = (TextView) itemView.findViewById(R.id.report_option_c_tv);
            optionD = (TextView) itemView.findViewById(R.id.report_option_d_tv);
            optionACompare = (RankItem) itemView.findViewById(R.id.report_option_a_compare);
            optionBCompare = (RankItem) itemView.findViewById(R.id.report_option_b_compare);
            optionCCompare = (RankItem) itemView.findViewById(R.id.report_option_c_compare);
            optionDCompare = (RankItem) itemView.findViewById(R.id.report_option_d_compare);
            report_raking_in_class_rl = (RelativeLayout) itemView.findViewById(R.id.report_raking_in_class_rl);
            report_analyses_in_group_rl = (RelativeLayout) itemView.findViewById(R.id.report_analyses_in_group_rl);
            itemView.setTag(this);
        }
    }

}
