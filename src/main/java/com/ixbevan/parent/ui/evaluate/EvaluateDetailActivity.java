/*
 * Shows one teacher evaluation with its paged comment thread, and lets the user post a new
 * comment. setMyContentView builds the layout, reads the remark id from the launching intent and
 * requests the evaluation detail. The first page of comments is fetched only after that detail
 * request succeeds. Each comment page is appended to listData, which the adapter displays.
 * queryStartId carries the paging cursor between requests: a pull-down or a successful post
 * empties the list and resets the cursor, while a pull-up reuses the last cursor the server
 * returned.
 */
package com.ixbevan.parent.ui.evaluate;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.BaseRequestHandler;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.R;
import com.ixbevan.parent.entity.Empty;
import com.ixbevan.parent.ui.evaluate.adapter.EvaluateCommentAdapter;
import com.ixbevan.parent.ui.evaluate.entity.RemarkCommentBean;
import com.ixbevan.parent.ui.evaluate.entity.ScoreRemarkBean;
import com.ixbevan.parent.widgets.image.SYNCCircleImageView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.Header;

public class EvaluateDetailActivity extends BaseActionBarActivity
{
    private RatingBar ratingbar;
    private SYNCCircleImageView imageview_avatar;
    private TextView tv_name_and_major, tv_date, tv_comment_content,tv_exam_name;
    private LinearLayout ll_main;
    private FrameLayout framelayout_bottom;
    private EditText et_comment_edit;
    private PullToRefreshListView listview;
    /**
     * Built over listData in initView; every change to listData in this class is followed by
     * notifyDataSetChanged so the rows stay in step.
     */
    EvaluateCommentAdapter adapter;
    ArrayList<RemarkCommentBean> listData = new ArrayList<>();
    /**
     * queryStartId is the paging cursor sent with each comment request and replaced by the
     * server's value after a non-empty page; the empty string asks for the first page. remarkId
     * identifies the evaluation in the detail, list and save requests.
     */
    String queryStartId, remarkId;

    int commentType;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override protected View setMyContentView()
    {
        // Inflated without a parent, because the view is returned to the base activity to be
        // installed.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_evaluate_detail, null);
        setMyActionBarTitle(getString(R.string.teacher_evaluate));
        // initView must run before getDetail, since the detail callback writes into these views;
        // the intent's "data" extra must be a ScoreRemarkBean or the cast fails.
        initView(view);
        remarkId = ((ScoreRemarkBean) getIntent().getSerializableExtra("data")).getRemarkId();
        getDetail();
        return view;
    }

    private void initView(View view)
    {
        ratingbar = (RatingBar) view.findViewById(R.id.ratingbar);
        imageview_avatar = (SYNCCircleImageView) view.findViewById(R.id.imageview_avatar);
        tv_name_and_major = (TextView) view.findViewById(R.id.tv_name_and_major);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_comment_content = (TextView) view.findViewById(R.id.tv_comment_content);
        tv_exam_name = (TextView) view.findViewById(R.id.tv_exam_name);

        ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
        framelayout_bottom = (FrameLayout) view.findViewById(R.id.framelayout_bottom);

        listview = (PullToRefreshListView) view.findViewById(R.id.listview);
        adapter = new EvaluateCommentAdapter(this, listData);
        listview.getRefreshableView().setAdapter(adapter);
        listview.setPullLoadEnabled(true);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // A pull-down restarts paging: it empties the list and resets the cursor, so the
                // response replaces the rows instead of being appended after them.
                if (listData.size() > 0)
                {
                    listData.clear();
                    adapter.notifyDataSetChanged();
                }
                queryStartId = "";
                getDetailCommentList();
            }

            @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // A pull-up keeps the current cursor, so the next page is appended after the rows
                // already shown.
                getDetailCommentList();
            }
        });
        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
            }
        });

        adapter.notifyDataSetChanged();
        et_comment_edit = (EditText) view.findViewById(R.id.et_comment_edit);
        et_comment_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the keyboard's send action posts the text; returning false leaves the event
                // unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND)
                {
                    String commentStr = et_comment_edit.getText().toString();
                    publishComment(commentStr, "");

                }
                return false;
            }
        });
    }

    /**
     * Requests the single evaluation by remarkId, fills the header views from the returned
     * ScoreRemark and, on success only, starts loading comments; on failure it shows a toast and
     * no comments load.
     */
    private void getDetail()
    {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", remarkId);

        httpPost(BizInterface.EVALUATE_DETAIL, requestParams, new RequestCallBack<ScoreRemarkBean>(new TypeToken<BaseResponse<ScoreRemarkBean>>()
        {
        }.getType())
        {
            @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                super.onSuccess(statusCode, headers, responseBody);
                // The success flag is a string, and comparing it with "true".equals treats a null
                // flag as failure.
                if ("true".equals(getResponse().getSuccess()))
                {
                    tv_name_and_major.setText(getResponse().getAttributes().getScoreRemark().getAccountName() + "(" + getResponse().getAttributes().getScoreRemark().getSubjectName() + ")");
                    tv_date.setText(getResponse().getAttributes().getScoreRemark().getCreateTime());
                    tv_comment_content.setText(getResponse().getAttributes().getScoreRemark().getContent());
                    tv_exam_name.setText(getResponse().getAttributes().getScoreRemark().getExamName());
                    // The degree string is parsed as the star count, e.g. "4.5" gives 4.5 stars;
                    // when it is empty the bar keeps its layout default.
                    if (!TextUtils.isEmpty(getResponse().getAttributes().getScoreRemark().getSatisfactionDegree()))
                    {
                        ratingbar.setRating(Float.parseFloat(getResponse().getAttributes().getScoreRemark().getSatisfactionDegree()));
                    }

                    ImageLoaderUtil.initMainAvatar(EvaluateDetailActivity.this, imageview_avatar, getResponse().getAttributes().getScoreRemark().getAccountPortraitPath(),
                            getResponse().getAttributes().getScoreRemark().getAccountName());

                    // Chaining the comment load here makes the header always arrive before the
                    // first comment page.
                    getDetailCommentList();

                }
                else
                {
                    showToast(getResources().getString(R.string.get_personal_info_failed));
                }
            }

        });

    }

    /**
     * Fetches one page of up to 10 comments after the current cursor and appends it to listData;
     * this is the only method that fills the list.
     */
    private void getDetailCommentList()
    {
        RequestParams requestParams = new RequestParams();
        requestParams.put("queryStartId", queryStartId);
        requestParams.put("scoreRemarkId", remarkId);
        requestParams.put("pageSize", "10");

        httpPost(BizInterface.EVALUATE_DETAIL_COMMENTS, requestParams, new BaseRequestHandler<RemarkCommentBean>(RemarkCommentBean.class, this)
        {
            @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                super.onSuccess(statusCode, headers, responseBody);
                if (getResponse() != null)
                {
                    if ("true".equals(getResponse().getSuccess()))
                    {
                        // An empty or missing page leaves both the list and the cursor unchanged,
                        // so a further pull-up sends the same request again.
                        if (getResponse().getRows() != null
                                && getResponse().getRows().size() > 0)
                        {
                            listData.addAll(getResponse().getRows());
                            adapter.notifyDataSetChanged();
                            // The cursor advances only after the rows are added, so the next
                            // pull-up continues from the end of this page.
                            queryStartId = getResponse().getQueryStartId();

                        }

                    }

                }

            }

            @Override public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
                super.onFailure(statusCode, headers, responseBody, error);
            }

            // Both refresh indicators are closed whichever gesture started the request, and this
            // runs after success or failure alike, so a failed request does not leave a spinner
            // showing.
            @Override public void onFinish()
            {
                super.onFinish();
                listview.onPullDownRefreshComplete();
                listview.onPullUpRefreshComplete();

            }
        });

    }

    /**
     * Blocks empty text with a toast; otherwise it sends the remark id and content, and on success
     * clears the input and reloads the comments from the first page. commentId is not included in
     * the request.
     */
    private void publishComment(String content, String commentId)
    {
        if (TextUtils.isEmpty(content))
        {
            showToast(getResources().getString(R.string.no_empty_content));
        }
        else
        {
            RequestParams requestParams = new RequestParams();
            requestParams.put("scoreRemarkId", remarkId);
            requestParams.put("content", content);

            httpPost(BizInterface.EVALUATE_DETAIL_SAVE_COMMENTS, requestParams,
                    new RequestCallBack<Empty>(new TypeToken<BaseResponse<Empty>>()
                    {
                    }.getType())
                    {
                        @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
                        {
                            super.onSuccess(statusCode, headers, responseBody);
                            if ("true".equals(getResponse().getSuccess()))
                            {
                                // The input is cleared only after the server reports success, so
                                // on failure the typed text stays for another try.
                                et_comment_edit.setText("");
                                // Reload the comment list from the start shortly after posting
                                new Handler().postDelayed(new Runnable() {
                                    @Override public void run()
                                    {
                                        // Performs the same reset as a pull-down, so the new
                                        // comment appears in a freshly loaded first page rather
                                        // than being missed after the current cursor.
                                        if (listData.size() > 0)
                                        {
                                            listData.clear();
                                            adapter.notifyDataSetChanged();
                                        }
                                        queryStartId = "";
                                        getDetailCommentList();
                                    }
                                }, 200);

                            }

                        }
                    });

        }
    }

}
