/*
 * Fills RecyclerView rows of a class ranking list from ClassRankListBean items. When selection
 * mode is on, it lets the user tick up to two students, whose ids are kept in two adapter-level
 * slots. Each bind reads the row's bean and sets the checkbox image and its "1"/"0" tag from
 * whether the student id matches either slot. It then shows a medal image for ranks 1 to 3 or the
 * plain number otherwise, followed by the rank change widget, the name and the score truncated to
 * an integer. Clicks change the slots only through selectStudent and unselectStudent, and callers
 * read the picks back through getStudentAId and getStudentBId.
 */
package com.ixbevan.common.ui.adapter.kttest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbevan.common.R;
import com.ixbevan.common.mvp.model.bean.kttest.ClassRankListBean;
import com.ixbevan.common.ui.adapter.BaseRecyclerAdapter;
import com.ixbevan.common.widget.RankItem;

import java.util.List;

public class ClassRankListAdapter extends BaseRecyclerAdapter<ClassRankListBean> {

    /**
     * First selected student id. A null or empty value means the slot is free, and selectStudent
     * fills this slot before studentBId.
     */
    private String studentAId;
    private String studentBId;

    /**
     * Read on every bind, so changing it has no visible effect until the rows are bound again.
     */
    private boolean selectStu = false;//是否显示勾选框


    public void setSelectStu(boolean selectStu) {
        this.selectStu = selectStu;
    }

    public boolean isSelectStu() {
        return selectStu;
    }

    public ClassRankListAdapter(Context mContext, List<ClassRankListBean> list) {
        super(mContext, list);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_class_rank_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    /**
     * Checkbox state is worked out again from the two id slots on every bind instead of being kept
     * in the recycled view, so a reused holder does not carry another row's tick.
     */
    private void bindData(final MyViewHolder viewHolder, final int position) {
        final ClassRankListBean rankBean = mItems.get(position);
        if (selectStu) {
            viewHolder.checkbox_img.setVisibility(View.VISIBLE);
            String stuId = rankBean.getStudentId();
            // The emptiness check matters: with a null id and a null (free) slot, TextUtils.equals
            // returns true and the row would look ticked.
            boolean checked = !TextUtils.isEmpty(stuId)
                    && (TextUtils.equals(studentAId, stuId) || TextUtils.equals(studentBId, stuId));
            viewHolder.checkbox_img.setImageResource(checked ? R.mipmap.checkbox_selected : R.mipmap.checkbox_unselect);
            // The tag mirrors the drawn state, so the click handler can tell which way to toggle
            // without reading the slots again.
            viewHolder.checkbox_img.setTag(checked ? "1" : "0");
            viewHolder.checkbox_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tag "0" means unticked. A tick succeeds only while a slot is free: with
                    // A="s1" and B="s2", clicking a third row leaves its image and its "0" tag
                    // unchanged.
                    if (v.getTag().equals("0")) {
//                            非选中->选中
                        if (selectStudent(rankBean.getStudentId())) {
                            viewHolder.checkbox_img.setImageResource(R.mipmap.checkbox_selected);
                            v.setTag("1");
                        }
                    } else {
//                            选中->非选中
                        if (unselectStudent(rankBean.getStudentId())) {
                            viewHolder.checkbox_img.setImageResource(R.mipmap.checkbox_unselect);
                            v.setTag("0");
                        }
                    }
                }
            });
        } else {
            viewHolder.checkbox_img.setVisibility(View.GONE);
        }


        // Both views are reset first because holders are recycled, so a row that earlier showed a
        // plain rank number would otherwise keep its text view visible.
        viewHolder.textview_rank.setVisibility(View.GONE);
        viewHolder.imageview_icon.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(rankBean.getRank())) {
            // Rank arrives as a string and must hold a whole number. "1" to "3" pick medal images,
            // while "7" hides the image and shows the text "7".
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

        if (!TextUtils.isEmpty(rankBean.getRankCompare())) {
            viewHolder.rankitem.setVisibility(View.VISIBLE);
            viewHolder.rankitem.setRankChangeCount(rankBean.getRankCompare());
        } else {
            // INVISIBLE keeps the widget's space in the layout, unlike GONE.
            viewHolder.rankitem.setVisibility(View.INVISIBLE);
        }

        viewHolder.textview_name.setText(rankBean.getStudentName());

        if (!TextUtils.isEmpty(rankBean.getAtPoints())) {
            // Parsed as a float and cast, which truncates toward zero: "87.9" shows as 87 and
            // "-0.5" as 0.
            int score = (int) Float.parseFloat(rankBean.getAtPoints());
            viewHolder.textview_refund_score.setText(String.valueOf(score));
        } else {
            // Cleared explicitly so a recycled holder does not keep the previous row's score.
            viewHolder.textview_refund_score.setText("");
        }

    }

    public String getStudentAId() {
        return studentAId;
    }

    public String getStudentBId() {
        return studentBId;
    }

    /**
     * 选中学生
     *
     * @param stuId
     * @return 是否可以选中该学生
     */
    private boolean selectStudent(String stuId) {
        boolean selectable = false;
        if (TextUtils.isEmpty(studentAId)) {
            studentAId = stuId;
            selectable = true;
        } else if (TextUtils.isEmpty(studentBId)) {
            studentBId = stuId;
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
        if (TextUtils.equals(studentAId, stuId)) {
            studentAId = null;
            unselectable = true;
        } else if (TextUtils.equals(studentBId, stuId)) {
            studentBId = null;
            unselectable = true;
        }
        return unselectable;
    }

    /**
     * Holds the row's views, looked up once per inflated layout so that binding skips repeated
     * findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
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
        }
    }
}
