/*
 * Shows one grade comment passed in through intent extras, with a paged list of its replies, a
 * field for posting a reply and a thank button that can be used once. initParam copies the extras
 * and stored account values into fields. initContentView writes those fields into the bound views
 * and wires up the list and the send button. setMyContentView binds the layout and asks for the
 * first page. Pulling down and saving a reply both empty mReplyList and reload page 1, and pulling
 * up compares mCurrentPage with mRequestTotal before asking for the next page.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.BizInterface;
import com.zenmevan.base.AdapterBase;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.base.BaseRequestHandler;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.util.PrefUtils;
import com.ixbevan.parent.widgets.image.SYNCCircleImageView;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.R;
import com.ixbevan.parent.entity.Empty;
import com.ixbevan.parent.entity.response.ReplyList;
import com.ixbevan.parent.entity.response.ReplyListResponse;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GradeCommentDetailActivity extends BaseActionBarActivity {
    private View mRootView;
    @Bind(R.id.im_portrait)
    SYNCCircleImageView portrait;
    @Bind(R.id.tv_comment_teacher)
    TextView commentTeacher;
    @Bind(R.id.tv_comment_time)
    TextView commentTime;
    @Bind(R.id.tv_comment_exam)
    TextView commentExam;
    @Bind(R.id.tv_content)
    TextView content;
    @Bind(R.id.tv_replycount)
    TextView mReplycount;
    @Bind(R.id.tv_goodcount)
    TextView goodcount;
    @Bind(R.id.lv_grade_comment_detail)
    PullToRefreshListView mListView;
    @Bind(R.id.et_answer)
    EditText myReply;
    @Bind(R.id.tv_send)
    TextView send;
    @Bind(R.id.linearLayout_thank)
            LinearLayout linearLayout_thank;
    @Bind(R.id.tv_comment_course)
    TextView mComment;
    /**
     * Read from preferences with "" as the default. It is sent as userid with both replies and
     * thanks.
     */
    private String account_id;
    private String portrait_path;
    /**
     * Shared with ReplyAdapter: the adapter shows exactly what this list holds, so each change is
     * followed by notifyDataSetChanged.
     */
    private List<ReplyList> mReplyList;
    private ReplyAdapter mAdapter;
    /**
     * The total row count reported by the last successful page response. It stays 0 until one
     * arrives, so pulling up before that only shows the no-more-data prompt.
     */
    private int mRequestTotal = 0;
    /**
     * The last page requested, counted from 1 with 10 rows per page.
     */
    private int mCurrentPage = 1;
    private String commentid;
    private String replyportrait;
    private String teacherName;
    private String subjectName;
    private String createdTime;
    private String examName;
    private String replycontent;
    private String replycount;
    private String replygoodcount;
    private String teacherId;
    /**
     * "0" lets clickThank send thanks. clickThank then sets it to "1".
     */
    private String up;
    /**
     * Set from the success flag of the thanks request.
     */
    private Boolean thank;

    @Override
    protected View setMyContentView() {
        mRootView = getLayoutInflater().inflate(R.layout.activity_grade_comment_detail, null);
        // Binding must come before anything touches the @Bind fields.
        ButterKnife.bind(this, mRootView);
        // The first page is requested here, but its success handler uses mReplyList and mAdapter.
        // Those are only created in initContentView, so this relies on that method having run
        // before the response is handled.
        ImageLoaderUtil.initImageLoaderConfig(this);
        //评论和回复列表
        loadReplies(1, 10);
        return mRootView;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle("成绩点评");
        // These values come from initParam, which must already have run. Any extra that was
        // missing shows as empty text.
        commentTeacher.setText(teacherName);
        commentTime.setText(createdTime);
        commentExam.setText(examName);
        content.setText(replycontent);
        mReplycount.setText(replycount);
        goodcount.setText(replygoodcount);
        mComment.setText(subjectName);

        // 设置头像
        if (TextUtils.isEmpty(replyportrait)) {
            // A missing or empty portrait path falls back to the bundled head image instead of a
            // server lookup.
            portrait.setImageResource(R.mipmap.ic_my_head);
        } else {
            ImageLoader.getInstance().displayImage(ImageLoaderUtil.getServerImagePath(replyportrait), portrait,
                    ImageLoaderUtil.getDefaultImageOptions());
        }
        // Created before the adapter below so that both hold the same list.
        mReplyList = new ArrayList<>();

        //listview
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //刷新数据
                mCurrentPage = 1;
                // Clearing before the reload makes page 1 replace the rows instead of being added
                // after the old ones.
                if (mReplyList != null && mReplyList.size() > 0) {
                    mReplyList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                loadReplies(1, 10);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A further page is requested only while the pages loaded so far hold fewer rows
                // than the server total.
                if (mCurrentPage * 10 < mRequestTotal) {
                    // The pre-increment stores the page being asked for. With a total of 25, pages
                    // 2 and 3 are fetched (10 < 25, 20 < 25), and the next pull shows the prompt
                    // because 30 is not below 25.
                    loadReplies(++mCurrentPage, 10);
                } else {
                    showToast(getResources().getString(R.string.no_more_data));
                    // No request is sent on this branch, so the indicator has to be closed here
                    // instead of in onFinish.
                    mListView.onPullUpRefreshComplete();
                }
            }
        });
        mAdapter = new ReplyAdapter(mReplyList, this);
        mListView.getRefreshableView().setAdapter(mAdapter);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is refused. Text made only of spaces is still sent.
                if (TextUtils.isEmpty(myReply.getText())) {
                    showToast("回复内容不能为空");
                } else {
                    //保存回复
                    mCurrentPage = 1;
                    // The page is reset because a successful save reloads from page 1.
                    saveReply(myReply.getText().toString());
                    // The field is cleared as soon as the request starts, whatever its result. The
                    // shown count is raised once the save succeeds.
                    myReply.setText("");
                }

            }
        });

    }

    @Override
    protected void initParam() {
        super.initParam();
        account_id = PrefUtils.getString(AppContext.getInstance(), "account_id", "");
        // Sent as portraitPath with each saved reply.
        portrait_path = PrefUtils.getString(AppContext.getInstance(), "portrait_path");
        Intent intent = getIntent();
        // The activity must be started with extras. Each key below is read as a string and becomes
        // null when it is absent.
        Bundle bundle = intent.getExtras();
        commentid = bundle.getString("commentid");
        replyportrait = bundle.getString("portrait");
        teacherName = bundle.getString("teacherName");
        subjectName = bundle.getString("subjectName");
        createdTime = bundle.getString("createdTime");
        examName = bundle.getString("examName");
        replycontent = bundle.getString("content");
        replycount = bundle.getString("replycount");
        replygoodcount = bundle.getString("goodcount");
        teacherId = bundle.getString("teacherid");
        // Decides in clickThank whether thanks can still be sent.
        up = bundle.getString("up");
    }

    /**
     * Fetches one page of replies for commentid. On success that page's rows are appended; callers
     * that load page 1 empty the list first.
     */
    private void loadReplies(int pageNumber, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("commentid", commentid);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        httpPost(BizInterface.QUERY_REPLY_LIST, params,
                new BaseRequestHandler<ReplyListResponse>(ReplyListResponse.class, this) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        super.onSuccess(statusCode, headers, responseBody);
                        // Rows are appended only when the success flag is the string "true" and
                        // rows are present. Otherwise the list and the total stay as they were.
                        if ("true".equals(getResponse().getSuccess()) && getResponse().getRows() != null) {
                            // total must be a decimal string. Integer.parseInt throws on anything
                            // else, for example null.
                            mRequestTotal = Integer.parseInt(getResponse().getTotal());
                            mReplyList.addAll(getResponse().getRows());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are closed here, whichever gesture started the request
                        // and whether or not it succeeded.
                        mListView.onPullUpRefreshComplete();
                        mListView.onPullDownRefreshComplete();
                    }
                });
    }

    /**
     * Posts a reply to commentid, signed with the stored account and portrait. After the server
     * confirms, it bumps the shown reply count and reloads the list from page 1 so the new reply
     * appears.
     */
    private void saveReply(String content) {
        RequestParams params = new RequestParams();
        params.put("commentid", commentid);
        params.put("userid", account_id);
        params.put("content", content);
        params.put("teacherid", teacherId);
        params.put("portraitPath", portrait_path);
        httpPostNotPersistentCookie(BizInterface.SAVE_REPLY, params,
                new RequestCallBack<Empty>(this, new TypeToken<BaseResponse<Empty>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        super.onSuccess(statusCode, headers, responseBody);
                        if ("true".equals(getResponse().getSuccess())) {
                            //修改回复数
                            replycount = "" + (Integer.parseInt(replycount) + 1);
                            mReplycount.setText(replycount);
                            // The list is emptied before page 1 is requested so that the reload
                            // does not add rows after the old ones.
                            if (mReplyList != null && mReplyList.size() > 0) {
                                mReplyList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            loadReplies(1, 10);
                        }

                    }
                });
    }

    @OnClick(R.id.linearLayout_thank)
    void clickThank() {
        // With up equal to "0" the tap raises the shown count, sends the thanks once and hides the
        // thank button. Any other value, including null, shows the already-liked prompt.
        if ("0".equals(up)) {
            // The shown count is worked out from the value received in the extras, for example
            // goodcount "7" shows 感谢(8). It is updated only here, not after the server replies.
            int count = Integer.parseInt(replygoodcount) + 1;
            goodcount.setText("感谢(" + count + ")");
            // The request is sent before up becomes "1" and the button is hidden, so each open of
            // the screen sends at most one thanks.
            goodCount(commentid);
            up = "1";
            linearLayout_thank.setVisibility(View.GONE);
        } else {
            showToast(getResources().getString(R.string.liked_prompt));
        }

    }

    /**
     * Posts commentid and the account id, and records the server's success flag in thank. The
     * parameter shadows the field of the same name.
     */
    private void goodCount(String commentid) {
        RequestParams params = new RequestParams();
        params.put("commentid", commentid);
        params.put("userid", account_id);
        httpPostNotPersistentCookie(BizInterface.GOOD_COUNT, params,
                new RequestCallBack<Empty>(this, new TypeToken<BaseResponse<Empty>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        super.onSuccess(statusCode, headers, responseBody);
                        if ("true".equals(getResponse().getSuccess())) {
                            thank = true;
                        } else {
                            thank = false;
                        }
                    }
                });
    }

    /**
     * Shows each ReplyList row in item_grade_comment_detail.
     */
    private class ReplyAdapter extends AdapterBase<ReplyList> {

        protected ReplyAdapter(List<ReplyList> dataList, Context context) {
            super(dataList, context);
        }

        /**
         * convertView is inflated only when none is given, and its child views are fetched through
         * obtainViewFromViewHolder each time the row is shown.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReplyList replyList = getItem(position);
            // 重用convertView
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_grade_comment_detail, parent, false);
            }
            SYNCCircleImageView portrait = obtainViewFromViewHolder(convertView, R.id.detial_portrait);
            TextView name = obtainViewFromViewHolder(convertView, R.id.tv_comment_name);
            TextView commentCourse = obtainViewFromViewHolder(convertView, R.id.tv_comment_course);
            TextView commentTime = obtainViewFromViewHolder(convertView, R.id.tv_comment_time);
            TextView detailContent = obtainViewFromViewHolder(convertView, R.id.tv_detail_content);
            // A non-empty portrait path is loaded from the server. An empty one shows the bundled
            // head image, so a recycled row never keeps an old picture.
            if (!replyList.getPortraitPath().isEmpty()) {
                ImageLoader.getInstance().displayImage(ImageLoaderUtil.getServerImagePath(replyList.getPortraitPath()), portrait,
                        ImageLoaderUtil.getDefaultImageOptions());
            } else if (replyList.getPortraitPath().isEmpty()) {
                portrait.setImageResource(R.mipmap.ic_my_head);
            }
            name.setText(replyList.getName());
            // For categories "1" and "3" the row shows the reply's class name. Any other category
            // shows the subject name of the whole comment.
            if ((replyList.getCategory().equals("1")) || replyList.getCategory().equals("3")) {
                commentCourse.setText(replyList.getClassName());
            } else {
                commentCourse.setText(subjectName);
            }
            commentTime.setText(replyList.getCreatedtime());
            detailContent.setText(replyList.getContent());
            return convertView;
        }
    }
}
