/*
 * Shows RemarkCommentBean comments as rows with avatar, account name, floor label, date and text,
 * reading the items from the base class's dataList. Each row's child views are looked up once and
 * kept in a ViewHolder stored in the row's tag, so recycled rows skip both the inflation and the
 * lookups.
 */
package com.ixbevan.parent.ui.evaluate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevan.imageselector.adapter.BaseAdapter;
import com.zenmevan.util.ImageLoaderUtil;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.evaluate.entity.RemarkCommentBean;
import com.ixbevan.parent.widgets.image.SYNCCircleImageView;

import java.util.ArrayList;

public class EvaluateCommentAdapter extends BaseAdapter<RemarkCommentBean>
{Context mContext;
    LayoutInflater layoutInflater;
    public EvaluateCommentAdapter(Context context, ArrayList<RemarkCommentBean> models)
    {
        super(context, models);
        // Created once, so getView does not fetch an inflater for every row.
        layoutInflater=LayoutInflater.from(context);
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
        RemarkCommentBean remarkCommentBean=dataList.get(position);
        ViewHolder viewHolder;
        if (convertView == null)
        {
            convertView = layoutInflater.inflate(R.layout.item_evaluate_comment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Uses the comment's portrait path and passes a fixed literal as the last argument, where
        // the detail screen passes the account name.
        ImageLoaderUtil.initMainAvatar(context, viewHolder.imageview_avatar, remarkCommentBean.getPortraitPath(), "家长");
        viewHolder.tv_name_and_major.setText(remarkCommentBean.getAccountName());
        // The floor number comes before a space and the localized floor label, e.g. floor 3 gives
        // "3 " followed by that label.
        viewHolder.tv_floor.setText(remarkCommentBean.getFloor()+" "+context.getResources().getString(R.string.floor));
        // Shows only the first ten characters of the creation time, as the evaluation list does.
        viewHolder.tv_date.setText(remarkCommentBean.getCreateTime().substring(0,10));
        viewHolder.tv_content.setText(remarkCommentBean.getContent());
        return convertView;
    }

    public static class ViewHolder
    {
        public SYNCCircleImageView imageview_avatar;
        public TextView tv_name_and_major, tv_floor, tv_date,tv_content;
        public View rootView;

        public ViewHolder(View rootView)
        {
            this.rootView = rootView;
            this.imageview_avatar = (SYNCCircleImageView) rootView.findViewById(R.id.imageview_avatar);
            this.tv_name_and_major = (TextView) rootView.findViewById(R.id.tv_name_and_major);
            this.tv_floor = (TextView) rootView.findViewById(R.id.tv_floor);
            this.tv_date = (TextView) rootView.findViewById(R.id.tv_date);
            this.tv_content = (TextView) rootView.findViewById(R.id.tv_content);
        }

    }
}
