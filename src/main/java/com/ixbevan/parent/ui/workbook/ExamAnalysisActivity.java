/*
 * Lists the questions of one exam and course with a summary of each, ten to a page. initParam
 * reads both ids from the Intent and finishes if either is empty. initContentView then requests
 * page 1, makes pull-down reload from page 1 and pull-up fetch the next page while mRequestTotal
 * allows, and puts an adapter over mExamQuestions. Each successful response appends its questions
 * to that shared list and notifies the adapter, and onFinish ends both refresh indicators. The
 * adapter draws each row by question type, and tapping a row's check area opens
 * WatchAnalysisActivity for that question.
 */
package com.ixbevan.parent.ui.workbook;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.ixbevan.parent.entity.response.ExamQuestionResponse;
import com.ixbevan.parent.entity.response.ExamQuestions;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * <p>Description:试题解析<p>
 **/
public class ExamAnalysisActivity extends BaseActionBarActivity {
    /**
     * Intent extra keys that a caller sets with the exam id and the course id; both must be
     * non-empty strings.
     */
    public static final String EXAM_ID = "exam_id";
    public static final String COURSE_ID = "course_id";
    /**
     * Each type code is compared with the int from Integer.parseInt, so the Integer is unboxed and
     * values are compared, not references.
     */
    private static final Integer RESOURCE_CHOOSE_TYPE = 1;    //选择题
    private static final Integer RESOURCE_FILL_TYPE = 2;    //填空题
    private static final Integer RESOURCE_ASK_TYPE = 3;    //问答题
    /**
     * Root view inflated in setMyContentView; ButterKnife binds mListView against it.
     */
    private View mRootView;
    @Bind(R.id.lv_work_analysis)
    PullToRefreshListView mListView;
    private String exam_id;
    private String course_id;
    /**
     * The adapter wraps this same list object. It is cleared on pull-down and appended to on each
     * successful page, so notifyDataSetChanged shows the changes without a new adapter.
     */
    private List<ExamQuestions> mExamQuestions;
    private ExamQuestionsAdapter mAdapter;
    /**
     * Total taken from the first page's response; pull-up lowers it by one page of 10 for each
     * extra page it requests.
     */
    private int mRequestTotal = 0;
    /**
     * Page last requested, starting at 1. Pull-up increments it before each request, and pull-down
     * resets it so the next response sets mRequestTotal again.
     */
    private int mCurrentPage = 1;

    @Override
    protected View setMyContentView() {
        mRootView = getLayoutInflater().inflate(R.layout.activity_exam_analysis, null);
        // initContentView uses mListView, so it depends on this binding having run.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initParam() {
        super.initParam();
        ImageLoaderUtil.initImageLoaderConfig(this);
        if (getIntent() != null) {
            exam_id = getIntent().getStringExtra(EXAM_ID);
            course_id = getIntent().getStringExtra(COURSE_ID);
            // finish() does not end this method, so initContentView checks the ids again before
            // using them.
            if (TextUtils.isEmpty(exam_id) || TextUtils.isEmpty(course_id)) {
                showToast("无真题数据");
                finish();
            }
        } else {
            showToast("无真题数据");
            finish();
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle("试题解析");
        // The list is set up and page 1 requested only when both ids are set; otherwise the same
        // toast is shown and the activity finishes.
        if (!TextUtils.isEmpty(exam_id) && !TextUtils.isEmpty(course_id)) {
            mExamQuestions = new ArrayList<>();
            // First request is page 1 with size 10; mCurrentPage is already 1, so its response
            // sets mRequestTotal.
            queryOneCourseRealQuestions(exam_id, course_id, 1, 10);
            // A null divider removes the lines between rows.
            mListView.getRefreshableView().setDivider(null);
            mListView.setPullLoadEnabled(true);
            mListView.setPullRefreshEnabled(true);
            // hasMoreData is set to true only here, so pull-up stays enabled and the check in
            // onPullUpToRefresh decides whether a request is sent.
            mListView.setHasMoreData(true);
            mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Resetting the page first makes the reply to the request below count as page
                    // 1, which refreshes mRequestTotal.
                    mCurrentPage = 1;
                    // Old rows are cleared before reloading so page 1 is not appended after them;
                    // the size check skips the notify when there are no rows.
                    if (mExamQuestions != null && mExamQuestions.size() > 0) {
                        mExamQuestions.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    queryOneCourseRealQuestions(exam_id, course_id, 1, 10);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Each extra page takes 10 from mRequestTotal. For a total of 25 the checks
                    // give 25/10=2 (page 2, 15 left), then 15/10=1 (page 3, 5 left), then 5/10=0,
                    // so pull-up stops after three pages.
                    if (mRequestTotal / 10 > 0) {
                        mRequestTotal -= 10;
                        queryOneCourseRealQuestions(exam_id, course_id, ++mCurrentPage, 10);
                    } else {
                        // No request is sent on this path, so the pull-up state is ended here
                        // rather than in onFinish.
                        mListView.onPullUpRefreshComplete();
                    }
                }
            });

            // The adapter holds mExamQuestions itself, so the callback's addAll and notify update
            // the list on screen.
            mAdapter = new ExamQuestionsAdapter(mExamQuestions, this);
            mListView.getRefreshableView().setAdapter(mAdapter);
        } else {
            showToast("无真题数据");
            finish();
        }
    }

    /**
     * 根据id查询真题信息
     *
     * @param exam_id
     * @param course_id
     * @param pageNo
     * @param pageSize
     */
    private void queryOneCourseRealQuestions(String exam_id, String course_id, int pageNo, int pageSize) {
        // Form parameters sent with the request; pageNumber counts from 1, as the callers pass it.
        RequestParams params = new RequestParams();
        params.put("exam_id", exam_id);
        params.put("courseid", course_id);
        params.put("pageNumber", pageNo);
        params.put("pageSize", pageSize);
        httpPost(BizInterface.QUERY_ONE_COURSE_REAL_QUESTIONS, params,
                new RequestCallBack<ExamQuestionResponse>(this, new TypeToken<BaseResponse<ExamQuestionResponse>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        super.onSuccess(statusCode, headers, responseBody);
                        // Comparing from the literal side makes a null success count as failure
                        // without throwing.
                        if ("true".equals(getResponse().getSuccess())) {
                            if (mCurrentPage == 1) {
                                // The total is read only for page 1; Integer.parseInt throws
                                // NumberFormatException for a null or non-numeric total.
                                mRequestTotal = Integer.parseInt(getResponse().getTotal());
                            }
                            // A null question list appends nothing and leaves the rows as they
                            // were.
                            if (getResponse().getAttributes().getQuestions() != null) {
                                if (mExamQuestions.size() < 1) {
                                    //TODO:添加空布局
                                }
                                mExamQuestions.addAll(getResponse().getAttributes().getQuestions());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and failure and ends both indicators, whichever
                        // pull started the request.
                        super.onFinish();
                        mListView.onPullDownRefreshComplete();
                        mListView.onPullUpRefreshComplete();
                    }
                });

    }

    /**
     * 数据适配器
     */
    private class ExamQuestionsAdapter extends AdapterBase<ExamQuestions> {

        /**
         * Passes the shared question list, and the activity as context, to AdapterBase.
         */
        protected ExamQuestionsAdapter(List<ExamQuestions> dataList, Context context) {
            super(dataList, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Declared final so the click listener below can capture this row's question.
            final ExamQuestions now = getItem(position);
            // A recycled row is reused; a new one is inflated only when none is given.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_exam_analysis_list_content, parent, false);
            }
            TextView tvText = obtainViewFromViewHolder(convertView, R.id.tv_messgae);
            final WebView mWebView = obtainViewFromViewHolder(convertView, R.id.tv_question);
            TextView knowledgePoint = obtainViewFromViewHolder(convertView, R.id.tv_knowledge_point);
            TextView ratio = obtainViewFromViewHolder(convertView, R.id.tv_ratio);
            TextView analysisTotalNum = obtainViewFromViewHolder(convertView, R.id.tv_analysis_num);
            LinearLayout check = obtainViewFromViewHolder(convertView, R.id.linearLayout_check);
            // These settings are applied on every bind, recycled rows included; JavaScript is not
            // enabled, so the stem shows as static HTML.
            WebSettings ws = mWebView.getSettings();
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
            ws.setAppCacheEnabled(true);
            ws.setSupportMultipleWindows(true);
            ws.setBuiltInZoomControls(true);
            ws.setUseWideViewPort(true);
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            ws.setLoadWithOverviewMode(true);
            ws.setSupportZoom(false);              //禁止缩放操作
            // A non-numeric type makes parseInt throw. Type 1 takes the choice branch, type 2 the
            // fill-in branch, and any other value, not only 3, the last branch.
            if (Integer.parseInt(now.getType()) == RESOURCE_CHOOSE_TYPE) {
                // The heading is question_is, then the question number, then the type label from
                // resources.
                tvText.setText(getResources().getString(R.string.question_is) + now.getQuestion_no() + getResources().getString(R.string.select_question));
                if (!TextUtils.isEmpty(now.getTrunkName())) {
                    if (now.getQuestionOptions().size() > 0) {
                        // The choice stem and its options form one HTML block: stem "Q" with
                        // options A "x" and B "y" gives "Q<br>A: x<br>B: y<br>". The WebView is
                        // reloaded on each pass, and the last load holds every option.
                        String html = now.getTrunkName() + "<br>";
                        int optionsTotal = now.getQuestionOptions().size();
                        for (int i = 0; i < optionsTotal; i++) {
                            html = html + now.getQuestionOptions().get(i).getAnswerOption() + ": " + now.getQuestionOptions().get(i).getContent() + "<br>";
                            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    } else {
                        // With no options, only the stem is loaded.
                        mWebView.loadDataWithBaseURL(null, now.getTrunkName(), "text/html", "utf-8", null);
                    }
                } else {
                    // An empty or null stem shows placeholder text instead.
                    mWebView.loadDataWithBaseURL(null, "题干为空", "text/html", "utf-8", null);
                }
                // A null or empty point list shows the no_linked string; otherwise the point names
                // are joined.
                if (now.getQuestionPoints() != null) {
                    if (now.getQuestionPoints().size() > 0) {
                        String option = "";
                        int pointsTotal = now.getQuestionPoints().size();
                        for (int i = 0; i < pointsTotal; i++) {
                            // Every name, including the last, is followed by "；". For example,
                            // two points give "A；B；".
                            option += now.getQuestionPoints().get(i).getPointName() + "；";
                        }
                        knowledgePoint.setText(option);
                    } else {
                        knowledgePoint.setText(getResources().getString(R.string.no_linked));
                    }
                } else {
                    knowledgePoint.setText(getResources().getString(R.string.no_linked));
                }
                if (TextUtils.isEmpty(now.getRatio())) {
                    ratio.setText(getResources().getString(R.string.no_publish));
                } else {
                    // The ratio is a fraction turned into a whole percent by truncation: "0.756"
                    // gives 75.6, which the cast makes 75, shown as "75%". A non-numeric ratio
                    // makes parseDouble throw.
                    ratio.setText((int) (Double.parseDouble(now.getRatio()) * 100) + "%");
                }
                // The analysis count is shown in brackets, with "(0)" when it is empty.
                if (TextUtils.isEmpty(now.getAnalysisTotalNum())) {
                    analysisTotalNum.setText("(0)");
                } else {
                    analysisTotalNum.setText("(" + now.getAnalysisTotalNum() + ")");
                }
            } else if (Integer.parseInt(now.getType()) == RESOURCE_FILL_TYPE) {
                tvText.setText(getResources().getString(R.string.question_is) + now.getQuestion_no() + getResources().getString(R.string.fill_question));
                // Unlike the choice branch, only null shows the placeholder; an empty stem loads
                // an empty page.
                if (now.getTrunkName() != null) {
                    mWebView.loadDataWithBaseURL(null, now.getTrunkName(), "text/html", "utf-8", null);
                } else {
                    mWebView.loadDataWithBaseURL(null, "题干为空", "text/html", "utf-8", null);
                }
                if (now.getQuestionPoints() != null) {
                    if (now.getQuestionPoints().size() > 0) {
                        String option = "";
                        int pointsTotal = now.getQuestionPoints().size();
                        for (int i = 0; i < pointsTotal; i++) {
                            // Joins the names with "；" the same way as the choice branch.
                            option += now.getQuestionPoints().get(i).getPointName() + "；";
                        }
                        knowledgePoint.setText(option);
                    } else {
                        knowledgePoint.setText(getResources().getString(R.string.no_linked));
                    }
                } else {
                    knowledgePoint.setText(getResources().getString(R.string.no_linked));
                }
                if (TextUtils.isEmpty(now.getRatio())) {
                    ratio.setText(getResources().getString(R.string.no_publish));
                } else {
                    // Fill-in ratios use the same truncating percent conversion.
                    ratio.setText((int) (Double.parseDouble(now.getRatio()) * 100) + "%");
                }
                if (TextUtils.isEmpty(now.getAnalysisTotalNum())) {
                    analysisTotalNum.setText("(0)");
                } else {
                    analysisTotalNum.setText("(" + now.getAnalysisTotalNum() + ")");
                }
            } else {
                // Covers question-and-answer items (type 3) and every type other than 1 or 2.
                tvText.setText(getResources().getString(R.string.question_is) + now.getQuestion_no() + getResources().getString(R.string.qa_question));
                if (now.getTrunkName() != null) {
                    mWebView.loadDataWithBaseURL(null, now.getTrunkName(), "text/html", "utf-8", null);
                } else {
                    mWebView.loadDataWithBaseURL(null, "题干为空", "text/html", "utf-8", null);
                }
                if (now.getQuestionPoints() != null) {
                    if (now.getQuestionPoints().size() > 0) {
                        String option = "";
                        int pointsTotal = now.getQuestionPoints().size();
                        for (int i = 0; i < pointsTotal; i++) {
                            option += now.getQuestionPoints().get(i).getPointName() + "；";
                        }
                        knowledgePoint.setText(option);
                    } else {
                        knowledgePoint.setText(getResources().getString(R.string.no_linked));
                    }
                } else {
                    knowledgePoint.setText(getResources().getString(R.string.no_linked));
                }
                if (TextUtils.isEmpty(now.getRatio())) {
                    ratio.setText(getResources().getString(R.string.no_publish));
                } else {
                    // Here the ratio is shown as stored, with no percent conversion.
                    ratio.setText(now.getRatio());
                }
                if (TextUtils.isEmpty(now.getAnalysisTotalNum())) {
                    analysisTotalNum.setText("(0)");
                } else {
                    analysisTotalNum.setText("(" + now.getAnalysisTotalNum() + ")");
                }
            }
            // The listener is set again on each bind, so a recycled row opens its current
            // question, not an earlier one.
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ExamAnalysisActivity.this, WatchAnalysisActivity.class);
                    // The question id is the only extra WatchAnalysisActivity reads.
                    intent.putExtra(WatchAnalysisActivity.ARG_QUESTION_ID, now.getId());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }

}
