/*
 * Shows a pull-to-refresh list of parent topics fetched by HTTP POST, filtered by a topic type
 * chosen from a dropdown on the title. initData builds the lists, the adapter and the dropdown
 * click handler and starts loading the types; initView then wires the list and title to them, so
 * it must run second. Pull-down, onResume and a dropdown choice reload the first page, while
 * pull-up asks for the next page using the queryStartId the server last returned. The parentTopics
 * list is shared with TopicAdapter and only changes in the list response callback, which then
 * calls notifyDataSetChanged.
 */
package com.ixbevan.parent.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmevan.BizInterface;
import com.zenmevan.base.AdapterBase;
import com.zenmevan.base.BaseFragment;
import com.zenmevan.base.BaseRequestHandler;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.topic.TopicDetailActivity;
import com.ixbevan.parent.ui.topic.entity.ParentTopic;
import com.ixbevan.parent.ui.topic.entity.ParentTopicResponse;
import com.ixbevan.parent.ui.topic.entity.TopicType;
import com.ixbevan.parent.ui.topic.entity.TopicTypeResponse;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrora.DropdownWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class TopicFragment extends BaseFragment {
    private PullToRefreshListView mListView;
    private TextView titleTv;
    /**
     * Backing list handed to TopicAdapter; it is cleared or appended in place and never replaced,
     * so the adapter keeps seeing the current rows.
     */
    private List<ParentTopic> parentTopics;
    /**
     * Dropdown labels kept index-aligned with topicTypes, so a dropdown position selects the type
     * at the same index.
     */
    private List<String> topicTypeStringList;
    private List<TopicType> topicTypes;
    private TopicAdapter mAdapter;
    private DropdownWindow dropdownTitle;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * "-1" means no paging cursor, so getTopicList omits queryStartId and the server returns the
     * first page; after each successful load it holds the cursor the server sent for the next
     * page.
     */
    private String queryStartId = "-1";
    /**
     * "-1" is the id of the built-in hot-topic entry and means no type filter is sent.
     */
    private String programmeId = "-1";
    /**
     * True only while a pull-up load is requested; getTopicList reads it to decide whether results
     * are appended to the list or replace it.
     */
    private boolean isPullUpToRefresh = false;

    public static TopicFragment newInstance() {
        return new TopicFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic, null);
        // initData must come first because initView reads topicTypeStringList to build the
        // dropdown and passes it onItemClickListener, both created there.
        initData();
        initView(view);
        return view;
    }

    private void initData() {
        parentTopics = new ArrayList<ParentTopic>();
        topicTypes = new ArrayList<TopicType>();
        topicTypeStringList = new ArrayList<String>();

        // The first entry is a local hot-topic type with id "-1", so choosing it clears the type
        // filter; server types are appended after it.
        TopicType hotTopic = new TopicType();
        hotTopic.setId("-1");
        hotTopic.setName(getString(R.string.topic_hot_topic));

        topicTypes.add(hotTopic);
        topicTypeStringList.add(topicTypes.get(0).getName());

        mAdapter = new TopicAdapter(parentTopics, getActivity());
        // The types arrive asynchronously, and their callback refreshes the dropdown that initView
        // creates afterwards.
        getTopicTypes();

        onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: choosing position 2 whose type id is "7" sets programmeId to "7" and
                // resets the cursor to "-1", so the request carries only topicProgramaId=7 and its
                // result replaces the list.
                titleTv.setText(topicTypeStringList.get(position));
                dropdownTitle.dismiss();
                programmeId = topicTypes.get(position).getId();
                isPullUpToRefresh = false;
                queryStartId = "-1";
                getTopicList(queryStartId, programmeId);
            }
        };
    }

    private void initView(View view) {
        mListView = (PullToRefreshListView) view.findViewById(R.id.topic_list);
        // Enables pull-up loading so onPullUpToRefresh can fetch further pages.
        mListView.setPullLoadEnabled(true);
        mListView.setHasMoreData(true);
        mListView.setDividerDrawable(null);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullUpToRefresh = false;
                queryStartId = "-1";
                getTopicList(queryStartId, programmeId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Keeps the current cursor so the request asks for the page after the rows already
                // shown.
                isPullUpToRefresh = true;
                getTopicList(queryStartId, programmeId);
            }
        });
        mListView.getRefreshableView().setAdapter(mAdapter);

        // topicTypeStringList holds at least the hot-topic label here, so the dropdown is created
        // on this list object, which getTopicTypes later refills.
        if (topicTypeStringList != null && topicTypeStringList.size() > 0) {
            dropdownTitle = new DropdownWindow(getActivity(), topicTypeStringList, onItemClickListener);
        }

        titleTv = (TextView) view.findViewById(R.id.topic_title_type_tv);
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropdownTitle.showDropDown(titleTv);
            }
        });
    }

    @Override
    public void onResume() {
        // Every return to the fragment reloads the first page of the currently selected type.
        isPullUpToRefresh = false;
        queryStartId = "-1";
        getTopicList(queryStartId, programmeId);
        super.onResume();
    }

    /**
     * The parameters shadow the fields of the same name, which is why the callback stores the new
     * cursor through TopicFragment.this.
     */
    private void getTopicList(String queryStartId, String topicProgrammeId) {
        RequestParams params = new RequestParams();

        // Captured at request time so a later change to isPullUpToRefresh by another refresh
        // cannot alter how this response is merged.
        final boolean append = isPullUpToRefresh;
        if (!queryStartId.equals("-1")) {
            params.put("queryStartId", queryStartId);
        }
        if (!topicProgrammeId.equals("-1")) {
            params.put("topicProgramaId", topicProgrammeId);
        }

        httpPost(BizInterface.TOPIC_GET_TOPIC_LIST, params, new BaseRequestHandler<ParentTopicResponse>(ParentTopicResponse.class, getActivity()) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                super.onSuccess(i, headers, bytes);
                if (getResponse() != null && "true".equals(getResponse().getSuccess())) {

                    // Stores the server's cursor for the next pull-up; a response without success
                    // leaves both the cursor and the list unchanged.
                    TopicFragment.this.queryStartId = getResponse().getQueryStartId();
                    // A first-page load replaces the rows; a pull-up appends them after the ones
                    // already shown.
                    if (!append) {
                        parentTopics.clear();
                    }
                    parentTopics.addAll(getResponse().getRows());
                    mAdapter.notifyDataSetChanged();

                } else {
                    System.out.println("----------getTopicList--not----onSuccess------------");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are completed whatever the outcome or the direction that started
                // the load, so the list does not stay in a refreshing state.
                mListView.onPullDownRefreshComplete();
                mListView.onPullUpRefreshComplete();
            }
        });
    }

    private void getTopicTypes() {
        RequestParams params = new RequestParams();

        httpPost(BizInterface.TOPIC_GET_TOPIC_TYPES, params, new BaseRequestHandler<TopicTypeResponse>(TopicTypeResponse.class, getActivity()) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                super.onSuccess(i, headers, bytes);
                if (getResponse() != null && "true".equals(getResponse().getSuccess())) {
                    // Appended after the hot-topic entry, which stays at index 0.
                    topicTypes.addAll(getResponse().getRows());

                    // The labels are cleared and rebuilt in place rather than replaced because the
                    // dropdown holds this same list object; rebuilding from topicTypes keeps both
                    // lists index-aligned.
                    topicTypeStringList.clear();
                    for (TopicType t : topicTypes) {
                        topicTypeStringList.add(t.getName());
                    }
                    dropdownTitle.notifyData();
                } else {
                    System.out.println("----------getTopicTypes--not----onSuccess------------");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                super.onFailure(i, headers, bytes, throwable);
            }
        });
    }

    /**
     * Binds each ParentTopic to an item_topic_list row and opens its detail screen when the row is
     * tapped.
     */
    private class TopicAdapter extends AdapterBase<ParentTopic> {

        public TopicAdapter(List<ParentTopic> dataList, Context context) {
            super(dataList, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled, so every view below is set again for the current item.
                convertView = getLayoutInflater().inflate(R.layout.item_topic_list, parent, false);
            }
            ImageView coverImg = obtainViewFromViewHolder(convertView, R.id.topic_item_img);
            TextView titleTv = obtainViewFromViewHolder(convertView, R.id.topic_item_title_tv);
            TextView typeTv = obtainViewFromViewHolder(convertView, R.id.topic_item_type_tv);
            TextView dateTv = obtainViewFromViewHolder(convertView, R.id.topic_item_time_tv);
            TextView readTv = obtainViewFromViewHolder(convertView, R.id.topic_item_read_tv);
            TextView commentTv = obtainViewFromViewHolder(convertView, R.id.topic_item_comment_tv);

            final ParentTopic item = getItem(position);

            if (!TextUtils.isEmpty(item.getCoverPictureUrl())) {
                ImageLoader.getInstance().displayImage(item.getCoverPictureUrl(), coverImg);
            } else {
                // With no cover URL, any pending load into this recycled ImageView is cancelled
                // and the image cleared, so a previous row's picture does not remain.
                ImageLoader.getInstance().cancelDisplayTask(coverImg);
                coverImg.setImageDrawable(null);
            }

            titleTv.setText(item.getTitle());
            typeTv.setText(item.getTopicProgramaName());
            dateTv.setText(item.getCreateTime());
            // Counts are shown as the strings the server sent.
            readTv.setText(item.getSeeTotal());
            commentTv.setText(item.getCommentTotal());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                    // The read count is bumped locally, e.g. "12" becomes "13", before the item is
                    // passed as the "parentTopic" extra; the same object stays in parentTopics, so
                    // the row shows the new count when redrawn.
                    int seeTotal = Integer.parseInt(item.getSeeTotal());
                    item.setSeeTotal((seeTotal + 1) + "");
                    intent.putExtra("parentTopic", item);
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }


}
