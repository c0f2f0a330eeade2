/*
 * Turns each KtTestListBean in the inherited mItems list into one row of item_kt_test_one_list,
 * showing title, score, date, subject, question count and a book location line. onCreateViewHolder
 * inflates a row and caches its six TextViews in MyViewHolder. onBindViewHolder then passes that
 * holder to bindData, which reads the bean at the given position. Each field is either written, or
 * blanked or hidden, on every bind, so a recycled row never keeps text from the item it showed
 * before.
 */
package com.ixbevan.common.ui.adapter.kttest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbevan.common.R;
import com.ixbevan.common.mvp.model.bean.kttest.KtTestListBean;
import com.ixbevan.common.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class KtTestOneListAdapter extends BaseRecyclerAdapter<KtTestListBean> {
    View.OnClickListener clickListener;

    public KtTestOneListAdapter(Context mContext, List<KtTestListBean> list, View.OnClickListener clickListener) {
        super(mContext, list);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.item_kt_test_one_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    /**
     * Each text field follows the same pattern: a non-empty value is shown, and an empty or null
     * one clears the view, because the holder may still carry another item's text.
     */
    private void bindData(final MyViewHolder viewHolder, int position) {
        KtTestListBean classTestItemBean = mItems.get(position);
        if (!TextUtils.isEmpty(classTestItemBean.getCeTitle())) {
            viewHolder.tv_class_test_title.setText(classTestItemBean.getCeTitle());//KT标题
        } else {
            viewHolder.tv_class_test_title.setText("");
        }
        if (!TextUtils.isEmpty(classTestItemBean.getOption())) {
            viewHolder.tv_class_test_score.setText(mContext.getResources().getString(R.string.score_result) + ":" + classTestItemBean.getOption());//KT成绩
        } else {
            viewHolder.tv_class_test_score.setText("");
        }
        // Keeps only the first 10 characters, so createTime must be at least that long; a value
        // shaped like yyyy-MM-dd HH:mm:ss displays as yyyy-MM-dd.
        if (!TextUtils.isEmpty(classTestItemBean.getCreateTime())) {
            viewHolder.tv_class_test_time.setText(classTestItemBean.getCreateTime().substring(0, 10));//考试时间
        } else {
            viewHolder.tv_class_test_time.setText("");
        }
        if (!TextUtils.isEmpty(classTestItemBean.getBaseCourseName())) {
            viewHolder.tv_class_test_subject.setText(classTestItemBean.getBaseCourseName());//学科
        } else {
            viewHolder.tv_class_test_subject.setText("");
        }
        // The count must parse as an int. "5" is formatted into the exam_question string and
        // shown, while "0", a negative number or an empty value hides the view entirely.
        if (!TextUtils.isEmpty(classTestItemBean.getQuestionNumber())) {
            if (Integer.parseInt(classTestItemBean.getQuestionNumber()) > 0) {
                String sTestQuestionCountFormat = mContext.getResources().getString(R.string.exam_question);
                String sTestQuestionCount = String.format(sTestQuestionCountFormat, classTestItemBean.getQuestionNumber());
                viewHolder.tv_class_test_question.setText(sTestQuestionCount);//题数
                viewHolder.tv_class_test_question.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_class_test_question.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tv_class_test_question.setVisibility(View.GONE);
        }
        // Joins book, chapter and section into one path with " -> ", skipping empty parts. Book
        // "B" with chapter "C" and no section gives "B -> C", and a chapter alone gives " -> C".
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(classTestItemBean.getBaseBookName())) {
            stringBuffer.append(classTestItemBean.getBaseBookName());
        }
        if (!TextUtils.isEmpty(classTestItemBean.getBaseBookChapterName())) {
            stringBuffer.append(" -> " + classTestItemBean.getBaseBookChapterName());
        }
        if (!TextUtils.isEmpty(classTestItemBean.getBaseBookSectionName())) {
            stringBuffer.append(" -> " + classTestItemBean.getBaseBookSectionName());
        }
        // The chapter line is hidden when all three parts are empty and made visible otherwise,
        // which undoes a GONE left on a recycled row.
        if (TextUtils.isEmpty(stringBuffer.toString())) {
            viewHolder.tv_class_test_chapter.setVisibility(View.GONE);
        } else {
            viewHolder.tv_class_test_chapter.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_class_test_chapter.setText(stringBuffer.toString());//课本
    }

    /**
     * Looks up the row's TextViews once per inflated view, so binding does not repeat findViewById
     * calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_class_test_title, tv_class_test_score, tv_class_test_time;
        TextView tv_class_test_subject, tv_class_test_question;
        TextView tv_class_test_chapter;

        /**
         * 初始化
         *
         * @param convertView
         */
        public MyViewHolder(View convertView) {
            super(convertView);
            tv_class_test_title = (TextView) convertView.findViewById(R.id.tv_class_test_title);
            tv_class_test_score = (TextView) convertView.findViewById(R.id.tv_class_test_score);
            tv_class_test_time = (TextView) convertView.findViewById(R.id.tv_class_test_time);
            tv_class_test_subject = (TextView) convertView.findViewById(R.id.tv_class_test_subject);
            tv_class_test_question = (TextView) convertView.findViewById(R.id.tv_class_test_question);
            tv_class_test_chapter = (TextView) convertView.findViewById(R.id.tv_class_test_chapter);
        }
    }
}
