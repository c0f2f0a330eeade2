/*
 * Lists the teachers' comments on the child in a pull-to-refresh list. initContentView sets up the
 * adapter and refresh listener and requests page 1 of 10. loadComments posts the query, and its
 * response goes to MessageListResponseHandler. thankComment posts a thanks and routes the result
 * to GradeCommentResultHandler. commentList is the adapter's backing list, and CommentAdapter
 * binds each row, giving the row and thanks areas listeners that reach back into this activity.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmevan.BizInterface;
import com.zenmevan.base.AdapterBase;
import com.zenmevan.base.AppContext;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.R;
import com.ixbevan.parent.entity.response.MessageList;
import com.ixbevan.parent.entity.response.MessageListResponse;
import com.ixbevan.parent.widgets.image.SYNCCircleImageView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩点评: the teachers' comments on the child, paged by 10. A row opens the comment's detail;
 * its thanks count can be raised once.
 */
public class GradeCommentListActivity extends BaseActionBarActivity {
    PullToRefreshListView mListView;
    List<MessageList> commentList;
    CommentAdapter commentAdapter;
    /**
     * 1-based page number; the first request uses 1.
     */
    int pageIndex = 1;
    int totalCount = 0;
    boolean isSuccess;
    private String accountId;

    @Override
    protected View setMyContentView() {
        // Inflated with no parent, so the root's layout params are decided by setMyContentView's
        // caller.
        View rootView = getLayoutInflater().inflate(R.layout.activity_grade_comment_list, null);
        mListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_grade_comment);
        return rootView;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle("成绩点评");
        ImageLoaderUtil.initImageLoaderConfig(this);
        // Stored account id, sent as userid by both requests; an unset value is sent as an empty
        // string.
        accountId = PrefUtils.getString(AppContext.getInstance(), "account_id", "");
        commentList = new ArrayList<>();
        commentAdapter = new CommentAdapter(commentList, this);
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        // Load-more starts enabled before any data arrives.
        mListView.setHasMoreData(true);
        // Pull-down and pull-up are both handed to GradeCommentRefreshListener, which receives
        // this activity.
        mListView.setOnRefreshListener(new GradeCommentRefreshListener(this));
        mListView.getRefreshableView().setAdapter(commentAdapter);
        // Fetches the first page as soon as the screen is set up.
        loadComments(pageIndex, 10);
    }

    void loadComments(int page, int size) {
        RequestParams params = new RequestParams();
        params.put("userid", accountId);
        params.put("category", "3");
        params.put("pageNumber", page);
        params.put("pageSize", size);
        // The handler parses the reply into MessageListResponse and is given this activity.
        httpPost(BizInterface.QUERY_MESSAGE_LIST, params,
                new MessageListResponseHandler(this, MessageListResponse.class, this));
    }

    void thankComment(String id) {
        RequestParams params = new RequestParams();
        params.put("commentid", id);
        params.put("userid", accountId);
        // The result is parsed with the type captured by GradeCommentResponseType and handled by
        // GradeCommentResultHandler.
        httpPostNotPersistentCookie(BizInterface.GOOD_COUNT, params,
                new GradeCommentResultHandler(this, this, new GradeCommentResponseType(this).getType()));
    }

    /**
     * Gives the package's helper classes a way to show a toast through showToast.
     */
    void toast(String text) {
        showToast(text);
    }

    /**
     * Comment rows; the row's listeners reach the screen through {@link #activity}.
     */
    class CommentAdapter extends AdapterBase<MessageList> {
        /**
         * Exposes the outer activity to the listeners built in getView.
         */
        final GradeCommentListActivity activity = GradeCommentListActivity.this;

        CommentAdapter(List<MessageList> dataList, Context context) {
            super(dataList, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessageList message = getItem(position);
            // Reuses a recycled row when there is one; otherwise it inflates a new row attached to
            // the list's layout params.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_grade_comment_list, parent, false);
            }
            SYNCCircleImageView portrait = obtainViewFromViewHolder(convertView, R.id.im_portrait);
            TextView teacher = obtainViewFromViewHolder(convertView, R.id.tv_comment_teacher);
            TextView course = obtainViewFromViewHolder(convertView, R.id.tv_comment_course);
            TextView time = obtainViewFromViewHolder(convertView, R.id.tv_comment_time);
            TextView exam = obtainViewFromViewHolder(convertView, R.id.tv_comment_exam);
            TextView content = obtainViewFromViewHolder(convertView, R.id.tv_content);
            TextView replyCount = obtainViewFromViewHolder(convertView, R.id.tv_replycount);
            TextView goodCount = obtainViewFromViewHolder(convertView, R.id.tv_goodcount);
            LinearLayout reply = obtainViewFromViewHolder(convertView, R.id.linearLayout_reply);
            LinearLayout thank = obtainViewFromViewHolder(convertView, R.id.linearLayout_thank);
            // A row without a portrait is set to the default head explicitly, because a recycled
            // row may still show the previous teacher's image.
            if (TextUtils.isEmpty(message.getPortraitPath())) {
                portrait.setImageResource(R.mipmap.ic_my_head);
            } else {
                ImageLoader.getInstance().displayImage(ImageLoaderUtil.getServerImagePath(message.getPortraitPath()), portrait,
                        ImageLoaderUtil.getDefaultImageOptions());
            }
            teacher.setText(message.getTeachername());
            course.setText(message.getSubjectname());
            time.setText(message.getCreatedtime());
            exam.setText(message.getExamname());
            content.setText(message.getContent());
            replyCount.setText(message.getReplyCount());
            goodCount.setText(message.getGoodcount());
            // One listener serves both the whole row and the reply area; it gets this row's
            // goodCount view along with the message.
            View.OnClickListener detail = new CommentDetailClickListener(this, message, goodCount);
            convertView.setOnClickListener(detail);
            reply.setOnClickListener(detail);
            // Both branches set a listener, so a recycled row never keeps the thanks handler of
            // the message it showed before.
            if ("0".equals(message.getUp())) {
                thank.setOnClickListener(new ThanksClickListener(this, message, goodCount));
            } else {
                thank.setOnClickListener(new LikedClickListener(this));
            }
            return convertView;
        }
    }
}
