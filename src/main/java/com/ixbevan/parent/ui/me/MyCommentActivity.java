/*
 * Lists the current account's comments in pages of 5 and opens the item that a comment belongs to
 * when it is tapped. Paging uses a cursor: each successful response appends its rows to listData
 * and stores the next queryStartId. Pulling down clears both the list and the cursor before
 * refetching, and pulling up fetches from the stored cursor. A tap on a row looks at the comment's
 * target type and opens either a student talk detail or a topic detail.
 */
package com.ixbevan.parent.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.BaseRequestHandler;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.superstu.SuperStuTalkDetailActivity;
import com.ixbevan.parent.ui.superstu.adapter.CommentOrLikeAdapter;
import com.ixbevan.parent.ui.superstu.entity.SuperMsgBean;
import com.ixbevan.parent.ui.superstu.entity.SuperStuSpeak;
import com.ixbevan.parent.ui.superstu.entity.SuperStuTalkContent;
import com.ixbevan.parent.ui.topic.TopicDetailActivity;
import com.ixbevan.parent.ui.topic.entity.ParentTopic;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.Header;

public class MyCommentActivity extends BaseActionBarActivity {

    private PullToRefreshListView mListView;

    /**
     * Sent with each request as the number of rows to return.
     */
    int pageSize = 5;
    CommentOrLikeAdapter adapter;
    /**
     * Shared with the adapter built in setMyContentView, so each change is followed by
     * notifyDataSetChanged.
     */
    ArrayList<SuperMsgBean> listData = new ArrayList<>();
    /**
     * The cursor for the next page. It stays null for the first request, is reset to "" on
     * pull-down, and is replaced from each successful response.
     */
    String queryStartId;

    @Override
    protected View setMyContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_list, null);
        setMyActionBarTitle(getString(R.string.comment));

        mListView = (PullToRefreshListView) view.findViewById(R.id.listview);

        mListView.getRefreshableView().setDivider(null);//去掉分割线

        //listview
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        mListView.setHasMoreData(true);//是否可以加载更多数据
        adapter = new CommentOrLikeAdapter(this, listData);
        mListView.getRefreshableView().setAdapter(adapter);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 刷新
                if (listData.size() > 0) {
                    listData.clear();
                    adapter.notifyDataSetChanged();
                }
                // The cursor is reset together with the list, so the next response starts over
                // from the first page.
                queryStartId = "";
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No total is kept here, so each pull-up sends a request and relies on the
                // server's rows and cursor to decide what comes next.
                getData();
            }
        });

        //listItem 点击进入详情
        mListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the target types "xb_speak" and "parent_topic" open a screen. Taps on any
                // other type do nothing.
                if (listData.get(position).getComment_target_type().equals("xb_speak")) {
                    //超级学生说详情
                    SuperStuSpeak superStuSpeak = listData.get(position).getSpeak();
                    SuperStuTalkContent mSuperStuTalkContent = new SuperStuTalkContent();
                    // speakId must be a decimal string. Long.parseLong throws on anything else.
                    mSuperStuTalkContent.setSpeakId(Long.parseLong(superStuSpeak.getSpeakId()));
                    mSuperStuTalkContent.setUrl(superStuSpeak.getSpeakUrl());
                    mSuperStuTalkContent.setFirstFrameUrl(superStuSpeak.getSpeakFirstFrameUrl());
                    mSuperStuTalkContent.setAccountName(superStuSpeak.getSpeakName());
                    mSuperStuTalkContent.setSchoolName(superStuSpeak.getSpeakSchoolName());
                    // Type, duration and totals decide how the detail shows the talk (voice or video).
                    if (!TextUtils.isEmpty(superStuSpeak.getSpeakType()))
                        mSuperStuTalkContent.setType(Integer.parseInt(superStuSpeak.getSpeakType()));
                    // The literal string "null" is treated like an empty duration and left unset.
                    if (!TextUtils.isEmpty(superStuSpeak.getSpeakDuration()) && !"null".equals(superStuSpeak.getSpeakDuration()))
                        mSuperStuTalkContent.setDuration(superStuSpeak.getSpeakDuration());
                    mSuperStuTalkContent.setCommentTotal(superStuSpeak.getSpeakCommentTotal());
                    mSuperStuTalkContent.setThumbsUpTotal(superStuSpeak.getSpeakThumbsUpTotal());
                    mSuperStuTalkContent.setPlayTotal(superStuSpeak.getSpeakPlayTotal());

                    Intent intent = new Intent(MyCommentActivity.this, SuperStuTalkDetailActivity.class);
                    Bundle bndl = new Bundle();
                    bndl.putSerializable("SuperStuTalkContent", mSuperStuTalkContent);
                    intent.putExtras(bndl);
                    startActivity(intent);
                } else if (listData.get(position).getComment_target_type().equals("parent_topic")) {
                    //话题详情
                    ParentTopic parentBean=listData.get(position).getTopicBean();
                    Intent intent=new Intent(MyCommentActivity.this, TopicDetailActivity.class);
                    Bundle bndl = new Bundle();
                    bndl.putSerializable("parentTopic", parentBean);
                    intent.putExtras(bndl);
                    startActivity(intent);

                }
            }
        });
        // The first page is requested once the adapter and listeners are in place.
        getData();
        return view;
    }

    private void getData () {
        RequestParams params = new RequestParams();
        params.put("queryStartId", queryStartId);
        params.put("pageSize", pageSize);
        httpPost(BizInterface.SUPER_ONE_ACCOUNT_SPEAK_COMMENTS, params,
                new BaseRequestHandler<SuperMsgBean>(SuperMsgBean.class, this) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        super.onSuccess(statusCode, headers, responseBody);
                        // Rows and the new cursor are taken only when the success flag is "true"
                        // and rows are present. Otherwise the next request reuses the old cursor.
                        if ("true".equals(getResponse().getSuccess()) && getResponse().getRows() != null) {
                            listData.addAll(getResponse().getRows());
                            queryStartId = getResponse().getQueryStartId();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        super.onFailure(statusCode, headers, responseBody, error);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are closed after every request, whichever gesture
                        // started it and whatever the result.
                        mListView.onPullDownRefreshComplete();
                        mListView.onPullUpRefreshComplete();
                    }
                });
    }
}
