/*
 * Shows a paged list of the account's commented speak items with pull-to-refresh, and opens a
 * detail screen when one is tapped. setMyContentView builds the list, hands the shared listData to
 * the adapter and makes the first getData call. A pull-down empties listData and resets the
 * queryStartId cursor before fetching. A pull-up fetches with the cursor saved from the last
 * successful response, so new rows are appended. A tapped row's SuperStuSpeak is copied into a
 * SuperStuTalkContent and sent to SuperStuTalkDetailActivity.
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

public class SuperStuMyCommentActivity extends BaseActionBarActivity {
    private PullToRefreshListView mListView;
    /**
     * Sent with every request, so each page asks for at most 5 rows.
     */
    int pageSize = 5;
    /**
     * Paging cursor: null before the first response, "" right after a pull-down, otherwise the
     * value returned by the last successful response that had rows.
     */
    String queryStartId;
    /**
     * The rows shown on screen; every change to it here is followed by
     * adapter.notifyDataSetChanged so the list matches the data.
     */
    ArrayList<SuperMsgBean> listData = new ArrayList<>();
    CommentOrLikeAdapter adapter;

    @Override
    protected View setMyContentView() {
        View v = getLayoutInflater().inflate(R.layout.activity_superstu_my_comment, null);
        setMyActionBarTitle(getString(R.string.my_comment));
        mListView = (PullToRefreshListView) v.findViewById(R.id.listview);
        // A null divider removes the lines drawn between rows.
        mListView.getRefreshableView().setDivider(null);
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        // Nothing in this class sets this back to false, so pull-up stays available after the last
        // page.
        mListView.setHasMoreData(true);
        adapter = new CommentOrLikeAdapter(this, listData);
        mListView.getRefreshableView().setAdapter(adapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing first makes the refreshed page replace the old rows instead of being
                // appended after them; notifying right away keeps the adapter from drawing rows
                // that are no longer in listData.
                if (listData.size() > 0) {
                    listData.clear();
                    adapter.notifyDataSetChanged();
                }
                // Dropping the saved cursor means the request carries no position from earlier
                // pages.
                queryStartId = "";
                getData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // listData is left as is, so the rows of the next page land after the existing
                // ones.
                getData();
            }
        });
        mListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as the index into listData.
                SuperStuSpeak bean = listData.get(position).getSpeak();

                SuperStuTalkContent talk = new SuperStuTalkContent();
                // speakId arrives as a string and must be a decimal number, because Long.parseLong
                // throws NumberFormatException on anything else.
                talk.setSpeakId(Long.parseLong(bean.getSpeakId()));
                talk.setUrl(bean.getSpeakUrl());
                // The type is set only when speakType is non-empty; otherwise talk keeps its own
                // default.
                if (!TextUtils.isEmpty(bean.getSpeakType()))
                    talk.setType(Integer.parseInt(bean.getSpeakType()));
                talk.setFirstFrameUrl(bean.getSpeakFirstFrameUrl());
                talk.setAccountName(bean.getSpeakName());
                talk.setSchoolName(bean.getSpeakSchoolName());
                // A missing duration can arrive as an empty string or the literal text "null".
                // Both fall back to "3": for example "" gives "3", while "12" is passed through.
                if (!TextUtils.isEmpty(bean.getSpeakDuration()) && !(bean.getSpeakDuration().equals("null"))) {
                    talk.setDuration(bean.getSpeakDuration());
                } else {
                    talk.setDuration("3");
                }
                talk.setCommentTotal(bean.getSpeakCommentTotal());
                talk.setThumbsUpTotal(bean.getSpeakThumbsUpTotal());
                talk.setPlayTotal(bean.getSpeakPlayTotal());
                Intent intent = new Intent(SuperStuMyCommentActivity.this, SuperStuTalkDetailActivity.class);
                Bundle bd = new Bundle();
                // The content travels as a Serializable extra under the key "SuperStuTalkContent",
                // together with the string flag "fromMsg".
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
     * Posts the current cursor and page size to the comments endpoint; the handler below updates
     * the list once the reply arrives.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.put("queryStartId", queryStartId);
        params.put("pageSize", pageSize);
        httpPost(BizInterface.SUPER_ONE_ACCOUNT_SPEAK_COMMENTS, params, new BaseRequestHandler<SuperMsgBean>
                (SuperMsgBean.class, this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                // The rows and the cursor change only when success is "true" and rows is non-null.
                // On any other reply both stay unchanged, so the next pull-up repeats the same
                // cursor.
                if ("true".equals(getResponse().getSuccess())) {
                    if (getResponse().getRows() != null) {
                        listData.addAll(getResponse().getRows());
                        // This response's cursor is kept for the next pull-up.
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
                // One handler serves both pull directions, so both indicators are stopped
                // whichever started the request.
                mListView.onPullDownRefreshComplete();
                mListView.onPullUpRefreshComplete();
            }
        });

    }
}
