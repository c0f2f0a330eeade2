/*
 * Builds a list whose first row shows the topic and whose later rows show its comments. Position 0
 * is the topic and position i is comments.get(i - 1), so the count is the comment count plus one.
 * The header row is inflated once and kept in fields. Comment rows are reused only when their tag
 * holds a CommentsViewHolder. Subclasses supply onCommentClick, which receives the id of the
 * comment whose reply text was tapped. onCommentUploadSuccess changes the topic's stored comment
 * total.
 */
package com.ixbevan.parent.ui.topic;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.topic.entity.ParentTopic;
import com.ixbevan.parent.ui.topic.entity.TopicComment;

import java.util.List;

public abstract class TopicDetailAdapter extends BaseAdapter {

    private Context context;
    private ParentTopic topicContent;
    private List<TopicComment> comments;

    public TopicDetailAdapter(Context context, ParentTopic topicContent, List<TopicComment> comments) {
        this.context = context;
        this.topicContent = topicContent;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        // The extra row is the topic header. For example, 3 comments give 4 rows, and an empty
        // list still shows the header.
        return comments.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Position 0 returns the ParentTopic; any other position returns a TopicComment.
        return i == 0 ? topicContent : comments.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The header view and its holder are kept in fields, not in a tag, and the cached header is
     * reused for position 0.
     */
    private View contentView;
    private ContentViewHolder contentViewHolder;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // For position 0, a non-null convertView is replaced by the cached header, so a recycled
        // comment row is never bound as the header.
        if (i == 0) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_topic_content, viewGroup, false);
                contentViewHolder = new ContentViewHolder();
                contentViewHolder.titleTv = (TextView) view.findViewById(R.id.topic_content_title_tv);
                contentViewHolder.webView = (WebView) view.findViewById(R.id.topic_content_content_wv);
                contentViewHolder.readTv = (TextView) view.findViewById(R.id.topic_content_read_tv);
                contentViewHolder.commentTv = (TextView) view.findViewById(R.id.topic_content_comment_tv);
                contentView = view;
            } else {
                view = contentView;
            }
            contentViewHolder.titleTv.setText(topicContent.getTitle());
            //设置自适应布局
            contentViewHolder.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // The topic HTML is loaded again each time row 0 is bound.
            contentViewHolder.webView.loadData(topicContent.getContent(),
                    "text/html; charset=UTF-8", "UTF-8");
            // Both counts are formatted into string resources from the topic's current values. A
            // total raised by onCommentUploadSuccess shows here on the next bind.
            contentViewHolder.readTv.setText(String.format(context.getString(R.string.super_talk_browse), topicContent.getSeeTotal()));
            contentViewHolder.commentTv.setText(String.format(context.getString(R.string.super_talk_comment), topicContent.getCommentTotal()));
        } else {
            final CommentsViewHolder viewHolder;
            // The header row has no tag, so it fails this check and a new comment row is inflated
            // instead of reusing it.
            if (view != null && view.getTag() != null
                    && view.getTag().getClass().equals(CommentsViewHolder.class)) {
                viewHolder = (CommentsViewHolder) view.getTag();
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_super_talk_comment, viewGroup, false);
                viewHolder = new CommentsViewHolder();
                viewHolder.headImg = (ImageView) view.findViewById(R.id.super_comment_head_img);
                viewHolder.nameTv = (TextView) view.findViewById(R.id.super_comment_name_tv);
                viewHolder.schoolTv = (TextView) view.findViewById(R.id.super_comment_school_tv);
                viewHolder.timeTv = (TextView) view.findViewById(R.id.super_comment_time_tv);
                viewHolder.floorTv = (TextView) view.findViewById(R.id.super_comment_floor_tv);
                viewHolder.replyTv = (TextView) view.findViewById(R.id.super_comment_reply_tv);
                viewHolder.contentTv = (TextView) view.findViewById(R.id.super_comment_content_tv);
                viewHolder.secContentTv = (TextView) view.findViewById(R.id.super_comment_to_content_tv);

                view.setTag(viewHolder);
            }
            // Row i shows comments.get(i - 1); row 1 is the first comment.
            final TopicComment comment = comments.get(i - 1);
            viewHolder.nameTv.setText(comment.getAccountName());
            viewHolder.schoolTv.setText(comment.getAccountSchoolName());
            viewHolder.timeTv.setText(comment.getCreateTime());
            viewHolder.floorTv.setText(String.format(context.getString(R.string.super_talk_comment_floor), comment.getFloor()));
            viewHolder.contentTv.setText(comment.getContent());

            // A new listener is set on each bind so that a recycled row reports the comment it
            // shows now, not the one it showed before.
            viewHolder.replyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCommentClick(comment.getId());
                }
            });

            //二级回复部分。
            if (comment.getParent() == null || TextUtils.isEmpty(comment.getParent().getAccountName())) {
                // A quoted parent is shown only when one exists and its author name is non-empty;
                // otherwise the line is hidden.
                viewHolder.secContentTv.setVisibility(View.GONE);
            } else {
                viewHolder.secContentTv.setVisibility(View.VISIBLE);

                //给一级回复用户名字添加蓝色字体
                String secCommentContent = context.getString(R.string.super_talk_sec_comment1) + comment.getParent().getAccountName() + context.getString(R.string.super_talk_sec_comment2) + comment.getParent().getContent();
                int lenght = 0;
                // This branch is reached only when the name is non-empty, so the check above has
                // already made this condition hold.
                if (!TextUtils.isEmpty(comment.getParent().getAccountName())) {
                    lenght = comment.getParent().getAccountName().length();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(secCommentContent);
                    ForegroundColorSpan fcs = new ForegroundColorSpan(0xFF348DEE);
                    // Fixed offsets: the span runs from index 2 to 2 + name length, e.g. [2, 5)
                    // for a 3-letter name. It colors only the name while the prefix resource keeps
                    // the length these offsets assume.
                    ssb.setSpan(fcs, 2, 2 + lenght, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The quoted text is set only here; when the line is hidden above, the text
                    // from an earlier bind stays but is not visible.
                    viewHolder.secContentTv.setText(ssb);
                }
            }
        }
        return view;
    }

    /**
     * The stored total is parsed as an int and written back plus one, so "7" becomes "8". A null
     * or empty total is left unchanged, and a non-numeric one throws NumberFormatException. No
     * notify is done here; the header shows the new value when row 0 is next bound.
     */
    public void onCommentUploadSuccess() {
        //评论成功后评论数加一
        if (!TextUtils.isEmpty(topicContent.getCommentTotal())) {
            int commentTotal = Integer.parseInt(topicContent.getCommentTotal());
            topicContent.setCommentTotal(String.valueOf(commentTotal + 1));
        }
    }

    /**
     * Called with the id of the comment whose reply text was tapped.
     */
    protected abstract void onCommentClick(String commentId);

    /**
     * Holds the header row's views; it is stored in a field, not as a view tag.
     */
    private class ContentViewHolder {
        private TextView titleTv;
        private WebView webView;
        private TextView readTv;
        private TextView commentTv;
    }

    /**
     * Stored as the comment row's tag. Its class is what getView checks before reusing a recycled
     * view.
     */
    private class CommentsViewHolder {
        public ImageView headImg;
        public TextView nameTv;
        public TextView schoolTv;
        public TextView timeTv;
        public TextView floorTv;
        public TextView contentTv;
        public TextView secContentTv;
        public TextView replyTv;
    }
}
