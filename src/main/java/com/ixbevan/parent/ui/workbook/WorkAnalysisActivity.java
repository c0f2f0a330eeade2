/*
 * Shows a paged, pull-to-refresh list of the questions in one assignment, each with its analysis
 * count and a link to its analyses. initParam takes the assignment id from the launching intent,
 * and initContentView requests page 1 and wires the list. The pull-down handler restarts from page
 * 1, and the pull-up handler asks for the next page of 10. getQuestions posts each request,
 * appends the returned questions to mWorkAnalysis (the list the adapter shares) and notifies the
 * adapter. mRequestTotal and mCurrentPage carry the paging state between these calls.
 */
package com.ixbevan.parent.ui.workbook;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.BizInterface;
import com.zenmevan.base.AdapterBase;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.R;
import com.ixbevan.parent.entity.response.WorkAnalysisQuestion;
import com.ixbevan.parent.entity.response.WorkAnalysisResponse;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class WorkAnalysisActivity extends BaseActionBarActivity {

    /**
     * Intent extra key under which callers must pass a non-empty assignment id; without it the
     * screen shows a toast and finishes.
     */
    public static final String ARG_ASSIGNMENT_ID = "arg_assignment_id";

    /**
     * Filled by ButterKnife.bind in setMyContentView from the inflated root view.
     */
    @Bind(R.id.lv_work_analysis)
    PullToRefreshListView mListView;

    private View mRootView;
    private List<WorkAnalysisQuestion> mWorkAnalysis;
    private WorkAnalysisAdapter mAdapter;
    private String mAssignmentId;
    /**
     * Number of questions still treated as loadable, set from the server total when a page-1
     * response arrives and lowered by 10 on each pull-up request.
     */
    private int mRequestTotal = 0;
    /**
     * Page number of the latest request, reset to 1 on pull-down and pre-incremented before each
     * pull-up request.
     */
    private int mCurrentPage = 1;

    @Override
    protected View setMyContentView() {

        // Inflated without a parent; binding right after fills mListView, which initContentView
        // dereferences.
        mRootView = getLayoutInflater().inflate(R.layout.activity_work_analysis, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initParam() {

        super.initParam();
        ImageLoaderUtil.initImageLoaderConfig(this);

        // A missing intent or assignment id closes the screen.
        if(getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(ARG_ASSIGNMENT_ID))){

            mAssignmentId = getIntent().getStringExtra(ARG_ASSIGNMENT_ID);
        }else{

            showToast(getResources().getString(R.string.analysis_id_is_blank));
            finish();
        }
    }

    @Override
    protected void initContentView() {

        super.initContentView();
        setMyActionBarTitle(getResources().getString(R.string.homework_analysis_title));

        // The adapter below gets this same list instance, so the appends in getQuestions show once
        // notifyDataSetChanged is called.
        mWorkAnalysis = new ArrayList<>();

        //获取题目列表
        if(!TextUtils.isEmpty(mAssignmentId)){
            // Skipped when initParam found no id and has already called finish.
            getQuestions(mAssignmentId, false, 1, 10);
        }

        mListView.getRefreshableView().setDivider(null);
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>(){

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Clearing before the new page-1 request stops the fresh results from being
                // appended after the old rows.
                if(mWorkAnalysis != null && mWorkAnalysis.size() > 0){

                    mWorkAnalysis.clear();
                    mAdapter.notifyDataSetChanged();
                }
                mCurrentPage = 1;
                getQuestions(mAssignmentId, false, 1, 10);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Pages are requested while at least 10 remain, e.g. a total of 25 gives page 2
                // (15 left), then page 3 (5 left), then 5 / 10 is 0 so no further request is made.
                if(mRequestTotal / 10 > 0){

                    mRequestTotal = mRequestTotal - 10;
                    getQuestions(mAssignmentId, false, ++mCurrentPage, 10);
                }else{

                    // Nothing left to load, so only the pull-up indicator is stopped and no
                    // request is sent.
                    mListView.onPullUpRefreshComplete();
                }
            }
        });

        mAdapter = new WorkAnalysisAdapter(mWorkAnalysis, this);
        mListView.getRefreshableView().setAdapter(mAdapter);
    }

    /**
     * 获取题目列表
     * @param assignment_id 作业id
     * @param is_need_answer 是否需要答案
     */
    private void getQuestions(String assignment_id, Boolean is_need_answer, final int pageNumber, int pageSize){

        RequestParams params = new RequestParams();
        params.put("assignment_id", assignment_id);
        // Every call in this class passes false here.
        params.put("is_need_answer", is_need_answer);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);

        httpPost(BizInterface.GET_QUESTIONS_BY_ASSIGNMENT_ID, params, new RequestCallBack<WorkAnalysisResponse>(WorkAnalysisActivity.this, new TypeToken<BaseResponse<WorkAnalysisResponse>>() {}.getType()){

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                super.onSuccess(i, headers, bytes);
                // The success flag is a string, so any value other than exactly "true", including
                // null, leaves the list unchanged.
                if("true".equals(getResponse().getSuccess())){

                    // The server total must be a numeric string, because parseInt throws on null
                    // or non-digits. The total is stored on the first page, even when attributes are absent.
                    if(pageNumber == 1){
                        mRequestTotal = Integer.parseInt(getResponse().getTotal());
                    }
                    if(getResponse().getAttributes() != null){

                        // Appending rather than replacing is how pull-up pages accumulate;
                        // pull-down relies on the earlier clear.
                        mWorkAnalysis.addAll(getResponse().getAttributes().getWorkAnalysisQuestions());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {

                super.onFinish();
                // onFinish runs after success and after failure, so both refresh indicators stop
                // even when the request fails or the flag is not "true".
                mListView.onPullDownRefreshComplete();
                mListView.onPullUpRefreshComplete();
            }
        });
    }

    /**
     * Renders rows of mWorkAnalysis, reusing convertView and fetching child views through
     * obtainViewFromViewHolder.
     */
    private class WorkAnalysisAdapter extends AdapterBase<WorkAnalysisQuestion>{

        protected WorkAnalysisAdapter(List<WorkAnalysisQuestion> data, Context context) {

            super(data, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final WorkAnalysisQuestion workAnalysis = getItem(position);

            if(convertView == null){

                convertView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content, parent, false);
            }

            TextView tvText = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_messgae);
            ImageView imResource = (ImageView) obtainViewFromViewHolder(convertView, R.id.iv_wrong);
            TextView analysisTotalNum = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_analysis_num);
            LinearLayout check = (LinearLayout) obtainViewFromViewHolder(convertView, R.id.linearLayout_check);

            // Type "1" is labelled a selection question and "2" a fill-in question; any other
            // value gets the question-and-answer label. Each label joins two string resources
            // around the question number.
            if(workAnalysis.getType().equals("1")){

                tvText.setText(getResources().getString(R.string.question_is) + workAnalysis.getQuestion_no()
                        + getResources().getString(R.string.select_question));
            }else if(workAnalysis.getType().equals("2")){

                tvText.setText(getResources().getString(R.string.question_is) + workAnalysis.getQuestion_no()
                        + getResources().getString(R.string.fill_question));
            }else{

                tvText.setText(getResources().getString(R.string.question_is) + workAnalysis.getQuestion_no()
                        + getResources().getString(R.string.qa_question));
            }


            // The image is requested only when the global picture setting allows it, and the
            // resource URL is turned into a server path first.
            if(ImageLoaderUtil.getIsLoadPicture()){

                ImageLoader.getInstance().displayImage(ImageLoaderUtil.getServerImagePath(workAnalysis.getResource_url()), imResource, ImageLoaderUtil.getDefaultImageOptions());
            }

            // A null or empty count shows as "(0)"; otherwise the raw string is wrapped, e.g. "5"
            // becomes "(5)".
            if(TextUtils.isEmpty(workAnalysis.getAnalysisTotalNum())){

                analysisTotalNum.setText("(" + 0 + ")");
            }else{

                analysisTotalNum.setText("(" + workAnalysis.getAnalysisTotalNum() + ")");
            }

            // A new listener is set on every bind so that a click uses the question at the current
            // position, even when the row view is recycled.
            check.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(WorkAnalysisActivity.this, WatchAnalysisActivity.class);
                    intent.putExtra("arg_question_id", workAnalysis.getId());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
