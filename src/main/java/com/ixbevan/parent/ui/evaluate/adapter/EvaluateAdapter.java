/*
 * Turns ScoreRemarkBean items into list rows showing exam name, satisfaction rating, reply and
 * view counts, date and exam level. Rows are recycled through a ViewHolder kept in each row's tag,
 * so getView inflates the layout only when no recycled view is passed in. Two count templates are
 * read from resources once in the constructor and filled in for each row.
 */
package com.ixbevan.parent.ui.evaluate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenmevan.imageselector.adapter.BaseAdapter;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.evaluate.entity.ScoreRemarkBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseAdapter<ScoreRemarkBean>
{ List<ScoreRemarkBean> listData = new ArrayList<>();
    Context mContext;
    LayoutInflater mInflater;
    String sViewCount,sReplyCount;
    public EvaluateAdapter(Context context, ArrayList<ScoreRemarkBean> models)
    {
        super(context, models);
        mContext = context;
        // getView reads items by position from this reference, while the row count comes from the
        // base class, which is given the same list.
        listData = models;

        mInflater = LayoutInflater.from(context);
        // Loaded once here instead of on every getView call; the view template takes two arguments
        // and the reply template takes one.
        sViewCount=context.getResources().getString(R.string.view_count);
        sReplyCount=context.getResources().getString(R.string.reply_count);

    }

    @Override public int getCount()
    {
        return super.getCount();
    }

    @Override public Object getItem(int position)
    {
        return super.getItem(position);
    }

    @Override public long getItemId(int position)
    {
        return super.getItemId(position);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent)
    {
        ScoreRemarkBean scoreRemarkBean=listData.get(position);
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in the tag, so its child views are not
        // looked up again.
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_me_evaluate, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(scoreRemarkBean.getExamName())){
            viewHolder.tv_exam_name.setText(scoreRemarkBean.getExamName());
        }
        // An empty degree falls back to 4 stars; this else branch also overwrites the rating left
        // on a recycled row.
        if (!TextUtils.isEmpty(scoreRemarkBean.getSatisfactionDegree())){
            viewHolder.ratingBar.setRating(Float.parseFloat(scoreRemarkBean.getSatisfactionDegree()));
        }else {
            viewHolder.ratingBar.setRating(Float.parseFloat("4"));
        }
        // An empty reply total is shown as "0", e.g. the template filled with "0" rather than left
        // with a previous row's count.
        if (!TextUtils.isEmpty(scoreRemarkBean.getCommentTotal())){
            String sReply=String.format(sReplyCount,scoreRemarkBean.getCommentTotal());
            viewHolder.tv_reply_count.setText(sReply);
        }else {
            String sReply=String.format(sReplyCount,"0");
            viewHolder.tv_reply_count.setText(sReply);
        }
        if (!TextUtils.isEmpty(scoreRemarkBean.getViewTotal())){
            // The view template is filled with viewTotal as its first argument and studentNum as
            // its second; an empty viewTotal is replaced by "0" while studentNum is passed as it
            // stands.
            String sView=String.format(sViewCount,scoreRemarkBean.getViewTotal(),scoreRemarkBean.getStudentNum());
            viewHolder.tv_view_count.setText(sView);
        }else {
            String sView=String.format(sViewCount,"0",scoreRemarkBean.getStudentNum());
            viewHolder.tv_view_count.setText(sView);
        }
        if (!TextUtils.isEmpty(scoreRemarkBean.getCreateTime())){
            // Only the first ten characters of the creation time are shown.
            viewHolder.tv_date.setText(scoreRemarkBean.getCreateTime().substring(0,10));
        }
        // Exam level code: 0 city, 1 county, 2 school, 3 class
        if (!TextUtils.isEmpty(scoreRemarkBean.getExamLevel())){
            // Codes outside 0 to 3 set no text, so the label keeps whatever the row last held.
            if (scoreRemarkBean.getExamLevel().equals("0")){
                viewHolder.tv_exam_level.setText(context.getResources().getString(R.string.city));
            }else if (scoreRemarkBean.getExamLevel().equals("1")){
                viewHolder.tv_exam_level.setText(context.getResources().getString(R.string.county));
            }else if (scoreRemarkBean.getExamLevel().equals("2")){
                viewHolder.tv_exam_level.setText(context.getResources().getString(R.string.school_level));
            }
            else if (scoreRemarkBean.getExamLevel().equals("3")){
                viewHolder.tv_exam_level.setText(context.getResources().getString(R.string.class_level));
            }
        }

        return convertView;
    }
    /**
     * Caches the row's child views so each recycled row needs no findViewById calls.
     */
    public static class ViewHolder
    {
        public TextView tv_date,tv_exam_level,tv_exam_name, tv_view_count,tv_reply_count;
        public RatingBar ratingBar;
        public View rootView;

        public ViewHolder(View rootView)
        {
            this.rootView = rootView;
            this.tv_exam_name= (TextView) rootView.findViewById(R.id.tv_exam_name);
            this.ratingBar = (RatingBar) rootView.findViewById(R.id.ratingbar);
            this.tv_date = (TextView) rootView.findViewById(R.id.tv_date);
            this.tv_view_count = (TextView) rootView.findViewById(R.id.tv_view_count);
            this.tv_reply_count = (TextView) rootView.findViewById(R.id.tv_reply_count);
            this.tv_exam_level = (TextView) rootView.findViewById(R.id.tv_exam_level);
        }

    }

}
