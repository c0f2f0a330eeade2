/*
 * Shows a paged list of the speak items this account has liked, reusing the comment screen's
 * layout and adapter, and opens a detail screen on tap. The list refreshes the same way as the
 * comment screen. A pull-down clears listData and the queryStartId cursor before calling getData,
 * and a pull-up calls getData with the saved cursor so the next page is appended. getData posts to
 * the thumbs-up endpoint, and its handler appends rows and stores the new cursor. A tapped row is
 * turned into a SuperStuTalkContent for SuperStuTalkDetailActivity.
 */
package com.ixbevan.parent.ui.superstu;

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
import com.ixbevan.parent.ui.superstu.adapter.CommentOrLikeAdapter;
import com.ixbevan.parent.ui.superstu.entity.SuperMsgBean;
import com.ixbevan.parent.ui.superstu.entity.SuperStuSpeak;
import com.ixbevan.parent.ui.superstu.entity.SuperStuTalkContent;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.Header;

public class SuperStuMyLikeActivity extends BaseActionBarActivity {
    private PullToRefreshListView mListView;
    /**
     * Page size sent with every request: 5 rows.
     */
    int pageSize = 5;
    /**
     * Cursor into the server's list: null before any reply, "" after a pull-down, then whatever
     * the last successful reply with rows returned.
     */
    String queryStartId;
    /**
     * The adapter's backing rows; each mutation is followed by notifyDataSetChanged.
     */
    ArrayList<SuperMsgBean> listData = new ArrayList<>();
    CommentOrLikeAdapter adapter;

    @Override
    protected View setMyContentView() {
        // This screen inflates the same layout as the comment screen; only the title and the
        // endpoint differ.
        View v = getLayoutInflater().inflate(R.layout.activity_superstu_my_comment, null);
        setMyActionBarTitle(getString(R.string.like));
        mListView = (PullToRefreshListView) v.findViewById(R.id.listview);
        mListView.getRefreshableView().setDivider(null);
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        // Never reset to false here, so pulling up keeps issuing requests even after the last
        // page.
        mListView.setHasMoreData(true);
        adapter = new CommentOrLikeAdapter(this, listData);
        mListView.getRefreshableView().setAdapter(adapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Emptying the rows and the cursor makes this refresh start again from the first
                // page instead of appending.
                if (listData.size() > 0) {
                    listData.clear();
                    adapter.notifyDataSetChanged();
                }
                queryStartId = "";
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Leaves listData intact so the fetched page is added to the bottom.
                getData();
            }
        });
        mListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listData directly.
                SuperStuSpeak bean = listData.get(position).getSpeak();
                SuperStuTalkContent talk = new SuperStuTalkContent();
                // speakId must parse as a long; Long.parseLong throws NumberFormatException on a
                // non-numeric string.
                talk.setSpeakId(Long.parseLong(bean.getSpeakId()));
                talk.setUrl(bean.getSpeakUrl());
                talk.setFirstFrameUrl(bean.getSpeakFirstFrameUrl());
                talk.setAccountName(bean.getSpeakName());
                talk.setSchoolName(bean.getSpeakSchoolName());
                // An empty duration or the text "null" is replaced by "3"; for example "" gives
                // "3" and "8" stays "8".
                if (!TextUtils.isEmpty(bean.getSpeakDuration()) && !(bean.getSpeakDuration().equals("null"))) {
                    talk.setDuration(bean.getSpeakDuration());
                } else {
                    talk.setDuration("3");
                }
                talk.setCommentTotal(bean.getSpeakCommentTotal());
                talk.setThumbsUpTotal(bean.getSpeakThumbsUpTotal());
                talk.setPlayTotal(bean.getSpeakPlayTotal());
                // The type is only set for a non-empty speakType, so the object keeps its default
                // type otherwise.
                if (!TextUtils.isEmpty(bean.getSpeakType()))
                    talk.setType(Integer.parseInt(bean.getSpeakType()));
                Intent intent = new Intent(SuperStuMyLikeActivity.this, SuperStuTalkDetailActivity.class);
                Bundle bd = new Bundle();
                // The content goes in as a Serializable extra keyed "SuperStuTalkContent", and the
                // intent also carries "fromMsg" set to "true".
                bd.putSerializable("SuperStuTalkContent", talk);
                intent.putExtras(bd);
                intent.putExtra("fromMsg", "true");
                startActivity(intent);
            }
        });
        getData();
        return v;
    }

    /**
     * Sends the cursor and page size to the thumbs-up endpoint; results are applied asynchronously
     * in the handler.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.put("queryStartId", queryStartId);
        params.put("pageSize", pageSize);
        httpPost(BizInterface.SUPER_ONE_ACCOUNT_SPEAK_THUMBSUP, params, new BaseRequestHandler<SuperMsgBean>(SuperMsgBean.class, this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                // Rows and cursor are updated only for success "true" with non-null rows; a failed
                // or empty reply leaves both untouched.
                if ("true".equals(getResponse().getSuccess())) {
                    if (getResponse().getRows() != null) {
                        listData.addAll(getResponse().getRows());
                        queryStartId = getResponse().getQueryStartId();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                super.onFailure(statusCode, headers, responseBytes, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are completed because one handler serves pull-down and pull-up
                // alike.
                mListView.onPullDownRefreshComplete();
                mListView.onPullUpRefreshComplete();
            }
        });
    }
}
