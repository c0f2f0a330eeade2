/*
 * Shows group ranking rows in a RecyclerView using the class-rank row layout. In selection mode it
 * lets the user tick up to two groups, whose ids are stored in two adapter slots. Binding follows
 * the student rank steps: checkbox state from the slots with a "1"/"0" tag, a medal image or rank
 * number, the rank change, a name that falls back from group to student name, and an integer
 * score. Tapping a row opens GroupMemberRankActivity_ with the row bean, but only when setBean has
 * supplied a report and the role type is 2. Before that, the bean's report id is overwritten from
 * that report.
 */
package com.ixbevan.common.ui.adapter.kttest;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbevan.common.R;
import com.ixbevan.common.mvp.model.bean.kttest.GroupAnalysisListBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoBean;
import com.ixbevan.common.ui.activity.kttest.GroupMemberRankActivity_;
import com.ixbevan.common.ui.adapter.BaseRecyclerAdapter;
import com.ixbevan.common.utils.ActTo;
import com.ixbevan.common.utils.RoleUtils;
import com.ixbevan.common.widget.RankItem;

import java.util.List;

public class GroupAnalysisListAdapter extends BaseRecyclerAdapter<GroupAnalysisListBean> {

    /**
     * The two picked group ids. The selection methods and getters keep their student-based names
     * but read and write these fields.
     */
    private String groupAId;
    private String groupBId;

    private boolean selectGroup = false;//是否可以勾选
    /**
     * Report that the rows belong to. It stays null until setBean is called, and row taps do
     * nothing while it is null.
     */
    KtReportInfoBean bean;



    public void setBean(KtReportInfoBean bean) {
        this.bean = bean;
    }

    public boolean isSelectGroup() {
        return selectGroup;
    }

    public void setSelectGroup(boolean selectGroup) {
        this.selectGroup = selectGroup;
    }

    public GroupAnalysisListAdapter(Context mContext, List<GroupAnalysisListBean> list) {
        super(mContext, list);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the class ranking list, so MyViewHolder finds the same view
        // ids plus rl_item.
        return new MyViewHolder(mInflater.inflate(R.layout.item_class_rank_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(final MyViewHolder viewHolder, final int position) {
        final GroupAnalysisListBean rankBean = mItems.get(position);
        if (selectGroup) {
            viewHolder.checkbox_img.setVisibility(View.VISIBLE);
            // As with students, an empty group id never counts as checked, which stops a null id
            // from matching a null free slot.
            boolean checked = !TextUtils.isEmpty(rankBean.getGroupId())
                    && (TextUtils.equals(groupAId, rankBean.getGroupId()) || TextUtils.equals(groupBId, rankBean.getGroupId()));
            viewHolder.checkbox_img.setImageResource(checked ? R.mipmap.checkbox_selected : R.mipmap.checkbox_unselect);
            viewHolder.checkbox_img.setTag(checked ? "1" : "0");
            viewHolder.checkbox_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tag "0" means unticked. A tick succeeds only while groupAId or groupBId is
                    // empty, so a third pick is refused and that row stays unticked.
                    if (v.getTag().equals("0")) {
//                            非选中->选中
                        if (selectStudent(rankBean.getGroupId())) {
                            viewHolder.checkbox_img.setImageResource(R.mipmap.checkbox_selected);
                            v.setTag("1");
                        }
                    } else {
//                            选中->非选中
                        if (unselectStudent(rankBean.getGroupId())) {
                            viewHolder.checkbox_img.setImageResource(R.mipmap.checkbox_unselect);
                            v.setTag("0");
                        }
                    }
                }
            });
        } else {
            viewHolder.checkbox_img.setVisibility(View.GONE);
        }


        // Reset before branching because holders are recycled. Only ranks other than 1, 2 and 3
        // switch to the text view, so "12" shows "12".
        viewHolder.textview_rank.setVisibility(View.GONE);
        viewHolder.imageview_icon.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(rankBean.getRank())) {
            int pos = Integer.parseInt(rankBean.getRank());
            if (pos == 1) {//金牌
                viewHolder.imageview_icon.setImageResource(R.mipmap.ic_raking_first);
            } else if (pos == 2) {//银牌
                viewHolder.imageview_icon.setImageResource(R.mipmap.ic_raking_second);
            } else if (pos == 3) {//铜牌
                viewHolder.imageview_icon.setImageResource(R.mipmap.ic_raking_third);
            } else {
                viewHolder.textview_rank.setVisibility(View.VISIBLE);
                viewHolder.imageview_icon.setVisibility(View.GONE);
                viewHolder.textview_rank.setText(pos + "");
            }
        }

        // The rank change widget is updated only when a value exists, and its visibility is not
        // set here.
        if (!TextUtils.isEmpty(rankBean.getRankCompare())) {
            viewHolder.rankitem.setRankChangeCount(rankBean.getRankCompare());
        }

        // Group name wins, and student name is used only when the group name is empty. With both
        // empty, the text view is not set.
        if (!TextUtils.isEmpty(rankBean.getGroupName())) {
            viewHolder.textview_name.setText(rankBean.getGroupName());
        } else if (!TextUtils.isEmpty(rankBean.getStudentName())) {
            viewHolder.textview_name.setText(rankBean.getStudentName());
        }

        if (!TextUtils.isEmpty(rankBean.getAtPoints())) {
            // Parsed as a float and cast to int, which truncates: "92.5" becomes "92".
            int score = (int) Float.parseFloat(rankBean.getAtPoints());
            viewHolder.textview_refund_score.setText(String.valueOf(score));
        }

        // The tag carries the bean on the row view, while the click listener itself uses the
        // captured rankBean.
        viewHolder.rl_item.setTag(rankBean);
        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 仅教师角色可查看小组成员排名
                if(bean!=null &&RoleUtils.getRoleType() == 2){
                    Bundle bundle = new Bundle();
                    // Prefers classReportId and falls back to the report's reportId when it is
                    // empty. The value is written into the list bean itself, so it stays set in
                    // mItems after the tap.
                    rankBean.setReportId(TextUtils.isEmpty(bean.getClassReportId())
                            ? bean.getReportId() : bean.getClassReportId());
                    bundle.putSerializable("bean", rankBean);
                    ActTo.toAct(mContext, GroupMemberRankActivity_.class, bundle);
                }
            }
        });
    }

    /**
     * Returns the first picked group id despite the student-based name, or null when that slot is
     * free.
     */
    public String getStudentAId() {
        return groupAId;
    }

    public String getStudentBId() {
        return groupBId;
    }

    /**
     * 选中学生
     *
     * @param stuId
     * @return 是否可以选中该学生
     */
    private boolean selectStudent(String stuId) {
        boolean selectable = false;
        if (TextUtils.isEmpty(groupAId)) {
            groupAId = stuId;
            selectable = true;
        } else if (TextUtils.isEmpty(groupBId)) {
            groupBId = stuId;
            selectable = true;
        }
        return selectable;
    }

    /**
     * 标记未选中学生
     *
     * @param stuId
     * @return
     */
    private boolean unselectStudent(String stuId) {
        boolean unselectable = false;
        if (TextUtils.equals(groupAId, stuId)) {
            groupAId = null;
            unselectable = true;
        } else if (TextUtils.equals(groupBId, stuId)) {
            groupBId = null;
            unselectable = true;
        }
        return unselectable;
    }


    /**
     * Holds the same views as the class rank holder plus the clickable row container rl_item.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_item;
        ImageView checkbox_img;
        ImageView imageview_icon;
        TextView textview_rank;
        FrameLayout framelayout_rank;
        RankItem rankitem;
        TextView textview_name;
        TextView textview_refund_score;

        public MyViewHolder(View convertView) {
            super(convertView);
            checkbox_img = (ImageView) convertView.findViewById(R.id.rank_checkbox_img);
            imageview_icon = (ImageView) convertView.findViewById(R.id.imageview_icon);
            textview_rank = (TextView) convertView.findViewById(R.id.textview_rank);
            framelayout_rank = (FrameLayout) convertView.findViewById(R.id.framelayout_rank);
            rankitem = (RankItem) convertView.findViewById(R.id.rankitem);
            textview_name = (TextView) convertView.findViewById(R.id.textview_name);
            textview_refund_score = (TextView) convertView.findViewById(R.id.textview_refund_score);
            rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
        }
    }
}
