/*
 * Lists a child's homework assignments page by page, filtered by subject through a spinner, and
 * opens an analysis screen for handed-in or checked work. onCreateView first requests page one for
 * the current filter. initData then seeds the subject list with an all-subjects entry and fetches
 * the real subjects, and initView wires up the list, adapter and spinner. getNetData appends each
 * page to mAssignments, the list the adapter reads, and records the server total that decides
 * whether pulling up loads another page. Changing the subject or pulling down clears the list and
 * starts again from page one.
 */
package com.ixbevan.parent.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.BizInterface;
import com.zenmevan.base.AdapterBase;
import com.zenmevan.base.AppContext;
import com.zenmevan.base.BaseFragment;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.widgets.nicespinner.NiceSpinnerWhite;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.R;
import com.ixbevan.parent.entity.response.Assignment;
import com.ixbevan.parent.entity.response.AssignmentsResponse;
import com.ixbevan.parent.entity.response.Subjects;
import com.ixbevan.parent.entity.response.SubjectsResponse;
import com.ixbevan.parent.ui.workbook.WorkAnalysisActivity;
import com.ixbevan.parent.ui.workbook.WorkAnalysisAnswerActivity;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * @Package: com.ixbevan.parent.ui.fragment
 * @Description: 孩子的作业
 */
public class SearchWorkFragment extends BaseFragment {

    /**
     * 新作业
     */
    public static final String STATE_NEW_ASSIGNMENT = "1";
    /**
     * 做作业中
     */
    public static final String STATE_DOING_ASSIGNMENT = "2";
    /**
     * Work state for which a row shows the handed-done label and its operation opens
     * WorkAnalysisActivity.
     */
    public static final String STATE_CHECKING_ASSIGNEMNT = "3";
    /**
     * 已批阅
     */
    public static final String STATE_CHECKED_ASSIGNMENT = "4";
    /**
     * 时间片
     */
    public static final int ITEM_TYPE_TIME = 1;
    /**
     * 内容
     */
    public static final int ITEM_TYPE_CONTENT = 0;
    /**
     * 总共个数
     */
    public static final int ITEM_TYPE_COUNT = 2;

    /**
     * Page size.
     */
    public static final int PAGE_SIZE = 20;
    private View mRootView;
    @Bind(R.id.lv_work_book)
    PullToRefreshListView mListView;

    private SearchWorkAdapter mAdapter;
    /**
     * The adapter is built over this same list, so it is cleared and appended in place and never
     * replaced.
     */
    private List<Assignment> mAssignments;
    /**
     * Spinner labels: index i matches mSubjects index i, and index 0 is the all-subjects entry
     * whose id is empty.
     */
    private List<String> subList;
    private List<Subjects> mSubjects;
    private ArrayAdapter<String> subAdapter;
    @Bind(R.id.csp_subject)
    NiceSpinnerWhite subSpinner;
    /**
     * Read from preferences in initData, defaulting to empty, and sent with the subjects request.
     */
    private String account_id;
    /**
     * Number of subjects in the last subjects response; it bounds the loop that copies their
     * names.
     */
    private int mSubjectTotal = 0;
    /**
     * Subject id of the current filter, where empty means all subjects. Responses for any other id
     * are discarded.
     */
    private String subType = "";

    /**
     * Server total from the last successful response.
     */
    private int mRequestTotal = 0;
    /**
     * Last page that returned rows; reset to 1 whenever the list is cleared.
     */
    private int mCurrentPage = 1;

    public static SearchWorkFragment newInstance() {
        return new SearchWorkFragment();
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_manage_work, null);
        ButterKnife.bind(this, mRootView);

        // The response callback writes into mAssignments and mAdapter, which initView creates
        // below, so this relies on the request completing after onCreateView returns.
        getNetData(subType,1, PAGE_SIZE);

        initData();
        initView();

        return mRootView;
    }

    private void initData() {
        account_id= PrefUtils.getString(AppContext.getInstance(),"account_id","");
        subList = new ArrayList<>();
        subList.add("全部学科");
        Subjects allSub = new Subjects();
        // The empty id matches the initial subType, so the first spinner entry means no subject
        // filter.
        allSub.setId("");
        allSub.setName("全部学科");
        mSubjects = new ArrayList<>();
        mSubjects.add(allSub);
        // Subjects are appended after this entry when the request succeeds.
        getSubjects();
    }

    private void initView() {
        mAssignments = new ArrayList<>();
        // Pull-down refresh starts disabled; getSubjects turns it on once at least one subject
        // arrives.
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(false);
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh( PullToRefreshBase<ListView> refreshView) {
                // 刷新
                // 把原来的数据删除！
                if (mAssignments != null && mAssignments.size() > 0) {
                    mAssignments.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // Resets the page counter and asks for page 1 again. Clearing the list first makes
                // page one replace the old rows instead of extending them.
                getNetData(subType, mCurrentPage = 1, PAGE_SIZE);

            }

            @Override
            public void onPullUpToRefresh( PullToRefreshBase<ListView> refreshView) {
                // 加载
                if (mAssignments.size() < mRequestTotal) {
                    // The server has more rows, so this asks for the page after the last one that
                    // returned rows. For example, with 40 of 45 loaded after page 2, it requests
                    // page 3.
                    getNetData(subType, mCurrentPage + 1, PAGE_SIZE);
                } else {
                    // Everything is loaded and no request is made, so the pull indicator has to be
                    // closed here; onFinish won't run.
                    showToast(getResources().getString(R.string.no_more_data));
                    mListView.onPullUpRefreshComplete();

                }
            }

        });
        mAdapter = new SearchWorkAdapter(mAssignments,getActivity());
        mListView.getRefreshableView().setAdapter(mAdapter);

        subAdapter=new ArrayAdapter<>(getActivity(),R.layout.spinnper_item,subList);
		subSpinner.setAdapter(subAdapter);
        subSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into mSubjects because both lists are filled in the
                // same order.
                subType = mSubjects.get(position).getId();
                if (mAssignments != null && mAssignments.size() > 0) {
                    mAssignments.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getNetData(subType, mCurrentPage = 1, PAGE_SIZE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void getNetData(String subjectId, int pageNumber, int pageSize) {
        // Captured so the callback can tell which subject and page this response answers.
        final String requestSubjectId = subjectId;
        final int requestPage = pageNumber;
        RequestParams params = new RequestParams();
        params.put("subjectId", subjectId);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);

        httpPost(BizInterface.GET_ASSIGNMENTS, params, new RequestCallBack<AssignmentsResponse>(getActivity(),
                new TypeToken<BaseResponse<AssignmentsResponse>>() {
                }.getType()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                super.onSuccess(statusCode, headers, bytes);

                // A response for a subject that is no longer selected is dropped. For example, an
                // all-subjects response that arrives after the user picked another subject changes
                // nothing.
                if (!TextUtils.equals(requestSubjectId, subType)) {
                    return;
                }
                // A null homework list leaves the rows, the page counter and the total unchanged.
                if (getResponse().getAttributes().getHomework() != null) {
                    mAssignments.addAll(getResponse().getAttributes().getHomework());
                    if (getResponse().getAttributes().getHomework().size() > 0) {
                        // Only a non-empty page advances the counter, so an empty page 3 keeps
                        // mCurrentPage at 2 and the next pull asks for page 3 again.
                        mCurrentPage = requestPage;
                    }
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric
                    // total.
                    mRequestTotal = Integer.parseInt(getResponse().getTotal());

                    mAdapter.notifyDataSetChanged();

                    if (mAssignments.size() < 1) {
                    }

                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success, failure or a dropped response, and closes both pull
                // indicators whichever one started the request.
                mListView.onPullDownRefreshComplete();
                mListView.onPullUpRefreshComplete();
            }
        });
    }

    private void getSubjects() {
        RequestParams params = new RequestParams();
        params.put("account_id", account_id);

        httpPost(BizInterface.GET_ONE_STUDENT_ALL_SUBJECTS, params, new RequestCallBack<SubjectsResponse>(getActivity(),
                new TypeToken<BaseResponse<SubjectsResponse>>() {
                }.getType()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                super.onSuccess(statusCode, headers, bytes);

                // Names are appended in response order after the all-subjects entry, which keeps
                // subList and mSubjects aligned by index.
                if (getResponse().getAttributes().getSubjects() != null) {
                    mSubjects.addAll(getResponse().getAttributes().getSubjects());
                    mSubjectTotal = getResponse().getAttributes().getSubjects().size();
                    for (int j = 0; j < mSubjectTotal; j++) {
                        // Pull-down refresh is enabled only when the response holds at least one
                        // subject.
                        mListView.setPullRefreshEnabled(true);
                        subList.add(getResponse().getAttributes().getSubjects().get(j).getName());
                    }
                    subAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    /**
     * Adapter over mAssignments. Each row shows an assignment's name, course, start time and a
     * state badge, plus an operation link for handed-in or checked work.
     */
    private class SearchWorkAdapter extends AdapterBase<Assignment> {

        protected SearchWorkAdapter( List<Assignment> dataList,  Context context) {
            super(dataList, context);
        }

        /**
         * Every row reports itself as a content row, so rows use the layout without a time header.
         */
        @Override
        public int getItemViewType(int position) {
            return ITEM_TYPE_CONTENT;


        }

        @Override
        public int getViewTypeCount() {
            return ITEM_TYPE_COUNT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            final Assignment now =getItem(position);
            // A layout is inflated only when no recycled view is given. The code below resets the
            // text, colors and visibility it uses on every path, so a recycled row doesn't keep a
            // previous assignment's state.
            if (convertView == null) {
                if (viewType == ITEM_TYPE_CONTENT) {
                    convertView = getLayoutInflater().inflate(R.layout.item_work_book_list_no_time, parent, false);
                } else {
                    convertView = getLayoutInflater().inflate(R.layout.item_work_book_list_has_time, parent, false);
                }
            }
            if (viewType == ITEM_TYPE_TIME) {
                // 时间片的布局
                TextView group_time = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_group_time);
                if (DateUtil.isToday(DateUtil.parseDate(now.getStartTime()))) {
                    group_time.setText(getResources().getString(R.string.today));
                } else if (DateUtil.isYesterday(DateUtil.parseDate(now.getStartTime()))) {
                    group_time.setText(getResources().getString(R.string.yesterday));
                } else if (DateUtil.isDayBeforeYesterday(DateUtil.parseDate(now.getStartTime()))) {
                    group_time.setText(getResources().getString(R.string.the_day_before_yesterday));
                } else {
                    group_time.setText(getResources().getString(R.string.earlier));
                }
            }
            TextView name = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_name);
            TextView course_name = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_course_name);
            TextView time = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_time);
            TextView state = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_state);
            TextView operation = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_operation);
            TextView tv_doing_num = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_doing_num);
            tv_doing_num.setVisibility(View.GONE);
            name.setText(now.getName());
            course_name.setText(now.getBase_coursename());
            time.setText(now.getStartTime());
            // A fresh Intent is made for each row, and it gets a target only for states 3 and 4,
            // so clicks on other rows do nothing.
            final Intent intent =new Intent();
            operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (intent.getComponent()!=null){
                        getActivity().startActivity(intent);
                    }
                }
            });
            operation.setVisibility(View.VISIBLE);
            // State 2, in progress: yellow badge, and the operation link is hidden.
            if (STATE_DOING_ASSIGNMENT.equals(now.getWorkstate())) {
                state.setText(getResources().getString(R.string.going_on));
                state.setTextColor(getResources().getColor(R.color.yellow));
                state.setBackgroundResource(R.drawable.rounded_rectangle_yellow_hollow);
                operation.setText(getResources().getString(R.string.hand_homework));
                operation.setVisibility(View.INVISIBLE);
            } else {
                if (STATE_CHECKING_ASSIGNEMNT.equals(now.getWorkstate())) {
                    state.setText(getResources().getString(R.string.handed_done));
                    state.setTextColor(getResources().getColor(R.color.blue));
                    state.setBackgroundResource(R.drawable.rounded_rectangle_blue_hollow);
                    operation.setText("看解析");
                    operation.setVisibility(View.VISIBLE);
                    intent.setClass(getActivity(), WorkAnalysisActivity.class);
                    intent.putExtra("arg_assignment_id",now.getId());
                } else if (STATE_CHECKED_ASSIGNMENT.equals(now.getWorkstate())) {
                    state.setText("已批改");
                    state.setTextColor(getResources().getColor(R.color.blue));
                    state.setBackgroundResource(R.drawable.rounded_rectangle_blue_hollow);
                    operation.setText("看解析");
                    intent.setClass(getActivity(), WorkAnalysisAnswerActivity.class);
                    intent.putExtra("arg_assignment_id",now.getId());
                }
                else {
                    // State 1 and any unrecognised state show a gray not-started badge with no
                    // operation.
                    state.setText("未开始");
                    state.setTextColor(Color.GRAY);
                    state.setBackgroundResource(R.drawable.rounded_rectangle_gray_hollow);
                    operation.setVisibility(View.INVISIBLE);
                }
                state.setVisibility(View.VISIBLE);
                tv_doing_num.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
