/*
 * Shows an assignment's questions with the student's answers and analysis in a pull-to-refresh
 * list. createContentView inflates the layout and binds mListView, and initData reads the
 * assignment id from the launching intent. setListeners creates the questions list, posts the
 * request for page 1 of 10 questions, configures the list and attaches a WorkAnalysisAdapter over
 * that same list instance. The adapter sorts each question into one of six view types by whether
 * an answer exists and by resource_type, inflates a matching row layout, and fills title, result
 * icon, question content, answer, ratio, knowledge point and analysis count. Each row type gets
 * its own click listener class for the check area.
 */
package com.ixbevan.parent.ui.workbook;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.base.BaseListAdapter;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.R;
import com.ixbevan.parent.base.BaseActionBarActivity;
import com.ixbevan.parent.config.ApiUrls;
import com.ixbevan.parent.entity.response.QuestionOptions;
import com.ixbevan.parent.entity.response.WorkAnalysisQuestion;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class WorkAnalysisAnswerActivity extends BaseActionBarActivity {
     /**
      * Intent extra key for the assignment id. initData reads it with getStringExtra, so callers
      * must put a String under this key, or assignmentId ends up null.
      */
     public static final String ARG_ASSIGNMENT_ID = "arg_assignment_id";
    /**
     * Filled by ButterKnife.bind in createContentView and cleared by the binder's unbind, so it is
     * null until that bind has run.
     */
    @Bind(R.id.lv_work_analysis)
    PullToRefreshListView mListView;
    //1.选择,2填空,3问答（这三个字段的返回值全部为字符串型） 选择
    private static final Integer TYPE_CHOICE = 1;
    //填空
    private static final Integer TYPE_FILL_BLANK = 2;
    //问答
    private static final Integer TYPE_ANSWER = 3;
    //resource_type 1 已作答 图片
    public static final int VIEW_TYPE_CONTENT_RIGHT_IMAGE = 0;
    //resource_type 1 已作答 文字
    public static final int VIEW_TYPE_CONTENT_ANSWER_TEXT = 1;
    //resource_type 4 已作答 图片
    public static final int VIEW_TYPE_CONTENT_WEB_ANSWER = 2;
    //其他 已作答 文字
    public static final int VIEW_TYPE_CONTENT_WEB_EMPTY = 3;

    //resource_type 1 未作答
    public static final int VIEW_TYPE_NO_ANSWER = 4;
    //其他 未作答
    public static final int VIEW_TYPE_NO_QUESTION = 5;


    /**
     * Returned by getViewTypeCount. It must be larger than the largest view type value, 5, or
     * ListView fails when it recycles rows.
     */
    public static final int VIEW_TYPE_COUNT = 6;

    /**
     * Paging defaults. loadAnalysisList declares parameters with the same names, so inside it
     * these fields are shadowed and only the passed arguments reach the request.
     */
    int currentPage = 1;
    int pageSize = 10;
    String assignmentId;
    /**
     * Created in setListeners over the questions list and set on the inner ListView.
     */
    WorkAnalysisAdapter adapter;
    /**
     * Created in setListeners before the first request and passed by reference to the adapter, so
     * both work on one list instance.
     */
    List<WorkAnalysisQuestion> questions;
    private View contentView;

    @Override
    protected View createContentView() {
        // Inflating with a null parent means layout_* attributes on the layout's root are not
        // applied by the inflater. The view is kept in contentView and returned to the caller.
        contentView = getLayoutInflater().inflate(R.layout.activity_work_analysis, null);
        // Binding must follow inflation because the binder looks views up in contentView.
        // setListeners dereferences mListView and relies on this bind having run first.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before any row is bound, since binding loads images through ImageLoaderUtil.
        ImageLoaderUtil.initImageLoaderConfig(this);
        // Read here because setListeners sends it in the first request. It is null when the extra
        // is missing.
        assignmentId = getIntent().getStringExtra(ARG_ASSIGNMENT_ID);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        setTitle2("作业答案与解析");
        // The list is created before the request is posted and before the adapter wraps it, so the
        // adapter receives this same instance.
        questions = new ArrayList<>();
        // Asks for the first page of 10 questions with answers included. The literals match the
        // currentPage and pageSize defaults but are passed directly. The request is posted before
        // the adapter is attached.
        loadAnalysisList(assignmentId, true, 1, 10);
        // A null divider removes the separators between rows.
        mListView.getRefreshableView().setDivider(null);
        // Enables both pull-up loading and pull-down refresh, and marks that more data exists.
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);// 可以刷新
        mListView.setHasMoreData(true);
        // Refresh and load gestures go to RefreshListener, which receives this activity.
        mListView.setOnRefreshListener(new RefreshListener(this));
        adapter = new WorkAnalysisAdapter(questions, this);
        // The adapter goes on the inner ListView returned by getRefreshableView, not on the
        // pull-to-refresh wrapper.
        mListView.getRefreshableView().setAdapter(adapter);
    }

    /**
     * Posts one page request with four form fields: assignment_id, is_need_answer, pageNumber and
     * pageSize. postRequest is inherited, and the request URL is ApiUrls.ASSIGNMENT_QUESTIONS_URL.
     */
    void loadAnalysisList(String assignment_id, Boolean is_need_answer, int currentPage, int pageSize) {
        String requestUrl = ApiUrls.ASSIGNMENT_QUESTIONS_URL;
        RequestParams params = new RequestParams();
        params.put("assignment_id", assignment_id);
        params.put("is_need_answer", is_need_answer);
        params.put("pageNumber", currentPage);
        params.put("pageSize", pageSize);
        // A fresh ResponseTypeFactory is built for each request. Its response type goes to
        // AnalysisCallback, which also receives this activity as both of its first two arguments.
        ResponseTypeFactory responseTypeFactory = new ResponseTypeFactory(this);
        postRequest(requestUrl, params, new AnalysisCallback(this, this, responseTypeFactory.getResponseType()));
    }

    /**
     * Binds WorkAnalysisQuestion items to six row layouts. getItem and findView come from
     * BaseListAdapter.
     */
    class WorkAnalysisAdapter extends BaseListAdapter<WorkAnalysisQuestion> {


        protected WorkAnalysisAdapter(List<WorkAnalysisQuestion> items, Context context) {
            super(items, context);
        }

        @Override
        public int getItemViewType(int position) {
            // A question counts as unanswered when my_answer is null, its id is null, or it has
            // both an empty solution and no answer resources. The null checks come first, so
            // short-circuit evaluation stops before any dereference of a missing my_answer. For
            // example, a my_answer with its id set, an empty solution and one resource counts as
            // answered.
            WorkAnalysisQuestion item = getItem(position);
            //判断是否作答
            if (item.getMy_answer() == null || item.getMy_answer().getId() == null ||
                    (TextUtils.isEmpty(item.getMy_answer().getSolution()) && item.getMy_answer().getAnswerResources().size() <= 0)) {
                // Unanswered questions split only on resource_type: "1" gives VIEW_TYPE_NO_ANSWER,
                // and any other value gives VIEW_TYPE_NO_QUESTION. resource_type must be non-null
                // here because equals is called on it.
                if (item.getResource_type().equals("1")) {
                    return VIEW_TYPE_NO_ANSWER;
                }
                return VIEW_TYPE_NO_QUESTION;
            } else {
                // For answered questions the image check comes before the text check. So
                // resource_type "1" with both a solution and two resources yields
                // VIEW_TYPE_CONTENT_RIGHT_IMAGE, not the text type.
                if (item.getResource_type().equals("1") && item.getMy_answer().getAnswerResources().size() > 0) {
                    return VIEW_TYPE_CONTENT_RIGHT_IMAGE;
                } else if (item.getResource_type().equals("1") && !TextUtils.isEmpty(item.getMy_answer().getSolution())) {
                    return VIEW_TYPE_CONTENT_ANSWER_TEXT;
                } else if (item.getResource_type().equals("4") && item.getMy_answer().getAnswerResources().size() > 0) {
                    return VIEW_TYPE_CONTENT_WEB_ANSWER;
                } else if (item.getResource_type().equals("4") && !TextUtils.isEmpty(item.getMy_answer().getSolution())) {
                    // resource_type "4" with only a text solution gets the same type as the
                    // fallback below.
                    return VIEW_TYPE_CONTENT_WEB_EMPTY;
                } else {
                    // Any other answered combination also yields VIEW_TYPE_CONTENT_WEB_EMPTY. An
                    // example is resource_type "2" with only answer resources, and that row then
                    // shows an empty solution.
                    return VIEW_TYPE_CONTENT_WEB_EMPTY;
                }
            }
        }

        @Override
        public int getViewTypeCount() {
            // ListView keeps one pool of recycled rows per type, sized by this count.
            return VIEW_TYPE_COUNT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            View itemView = convertView;
            final WorkAnalysisQuestion item = getItem(position);
            // ListView hands back a recycled view only for the same view type. The layout picked
            // here for each type must therefore match the views its bind branch looks up below.
            // Types 1 and 4 share content3. Type 3 shows the question in a WebView (content5), type 5
            // as text (content6).
            if (itemView == null) {
                if (viewType == VIEW_TYPE_CONTENT_RIGHT_IMAGE) {
                    itemView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content2, parent, false);
                } else if (viewType == VIEW_TYPE_CONTENT_ANSWER_TEXT) {
                    itemView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content3, parent, false);
                } else if (viewType == VIEW_TYPE_CONTENT_WEB_ANSWER) {
                    itemView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content4, parent, false);
                } else if (viewType == VIEW_TYPE_CONTENT_WEB_EMPTY) {
                    itemView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content5, parent, false);
                } else if (viewType == VIEW_TYPE_NO_ANSWER) {
                    itemView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content3, parent, false);
                } else if (viewType == VIEW_TYPE_NO_QUESTION) {
                    itemView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content6, parent, false);
                } else {
                    itemView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content6, parent, false);
                }
            }
            // Image-answer row: the question image comes from resource_url, and the first answer
            // resource's url is shown as the student's answer.
            if (viewType == VIEW_TYPE_CONTENT_RIGHT_IMAGE) {
                TextView mTextViewTitle = (TextView) findView(itemView, R.id.tv_messgae);
                final ImageView mImageViewWrong = (ImageView) findView(itemView, R.id.iv_wrong);
                final TextView mImageViewMessgae = (TextView) findView(itemView, R.id.im_message);
                final ImageView mImageViewAnswer = (ImageView) findView(itemView, R.id.iv_answer);
                final ImageView mImageViewType = (ImageView) findView(itemView, R.id.iv_type);
                LinearLayout mLinearLayoutCheck = (LinearLayout) findView(itemView, R.id.linearLayout_check);
                TextView mTextViewKnowledgePoint = (TextView) findView(itemView, R.id.tv_knowledge_point);
                TextView mTextViewRatio = (TextView) findView(itemView, R.id.tv_ratio);
                TextView mTextViewAnalysisNum = (TextView) findView(itemView, R.id.tv_analysis_num);
                //1.选择,2填空,3问答（这三个字段的返回值全部为字符串型）
                if (item.getType().equals("1")) {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "选择题");
                } else if (item.getType().equals("2")) {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "填空题");
                } else {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "问答题");
                }
                 //my_answer/result 1正确,2错误
                if (item.getMy_answer().getResult().equals("1")) {
                    mImageViewType.setVisibility(View.VISIBLE);
                    mImageViewType.setImageResource(R.mipmap.ic_analysis_right_red);
                } else if (item.getMy_answer().getResult().equals("2")) {
                    mImageViewType.setVisibility(View.VISIBLE);
                    mImageViewType.setImageResource(R.mipmap.ic_analysis_wrong_red);
                } else {
                    mImageViewType.setVisibility(View.GONE);
                }

                // The image loads only when ImageLoaderUtil.getIsLoadPicture() is true; otherwise
                // the image views are left as they are.
                if (ImageLoaderUtil.getIsLoadPicture()) {
                    ImageLoader.getInstance().displayImage(ImageLoaderUtil.getServerImagePath(item.getResource_url()),
                            mImageViewWrong, ImageLoaderUtil.getDefaultImageOptions());
                }


                if (ImageLoaderUtil.getIsLoadPicture()) {
                    // Only the first answer resource is displayed. A null or empty list puts a
                    // fallback message in im_message instead.
                    if (item.getMy_answer().getAnswerResources() != null) {
                        if (item.getMy_answer().getAnswerResources().size() > 0) {
                            ImageLoader.getInstance().displayImage(ImageLoaderUtil.getServerImagePath(item.getMy_answer().getAnswerResources().get(0).getUrl()),
                                    mImageViewAnswer, ImageLoaderUtil.getDefaultImageOptions());
                        } else {
                            mImageViewMessgae.setText("无答案资源");
                        }
                    } else {
                        mImageViewMessgae.setText("无答案资源");
                    }

                }
                // TextUtils.isEmpty treats both null and "" as empty, so either one shows the
                // fallback label.
                if (TextUtils.isEmpty(item.getRatio())) {
                    mTextViewRatio.setText("未公布");
                } else {
                    mTextViewRatio.setText(item.getRatio());
                }
                // Only null falls back here; an empty point string is shown as an empty field.
                if (item.getMy_answer().getPoint() != null) {
                    mTextViewKnowledgePoint.setText(item.getMy_answer().getPoint());
                } else {
                    mTextViewKnowledgePoint.setText("未关联");
                }
                // The count is wrapped in parentheses, so "12" shows as "(12)", and a null or
                // empty count shows as "(0)".
                if (TextUtils.isEmpty(item.getAnalysisTotalNum())) {
                    mTextViewAnalysisNum.setText("(0)");
                } else {
                    mTextViewAnalysisNum.setText("(" + item.getAnalysisTotalNum() + ")");
                }
                // A new listener is created on every bind, replacing the one left on a recycled
                // row, so each click sees this row's item.
                mLinearLayoutCheck.setOnClickListener(new ImageAnswerClickListener(this, item));
            } else if (viewType == VIEW_TYPE_CONTENT_ANSWER_TEXT) {
                // Text-answer row: resource_type "1" with no answer resources and a non-empty
                // solution. The question image loads as in the image row.
                TextView mTextViewTitle = (TextView) findView(itemView, R.id.tv_messgae);
                final ImageView mImageViewWrong = (ImageView) findView(itemView, R.id.iv_wrong);
                final TextView mTextViewAnswer = (TextView) findView(itemView, R.id.tv_answer);
                final ImageView mImageViewType = (ImageView) findView(itemView, R.id.iv_type);
                LinearLayout mLinearLayoutCheck = (LinearLayout) findView(itemView, R.id.linearLayout_check);
                TextView mTextViewKnowledgePoint = (TextView) findView(itemView, R.id.tv_knowledge_point);
                TextView mTextViewRatio = (TextView) findView(itemView, R.id.tv_ratio);
                TextView mTextViewAnalysisNum = (TextView) findView(itemView, R.id.tv_analysis_num);
                //1.选择,2填空,3问答（这三个字段的返回值全部为字符串型）
                if (item.getType().equals("1")) {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "选择题");
                } else if (item.getType().equals("2")) {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "填空题");
                } else {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "问答题");
                }
                //my_answer/result 1正确,2错误
                if (item.getMy_answer().getResult().equals("1")) {
                    mImageViewType.setVisibility(View.VISIBLE);
                    mImageViewType.setImageResource(R.mipmap.ic_analysis_right_red);
                } else if (item.getMy_answer().getResult().equals("2")) {
                    mImageViewType.setVisibility(View.VISIBLE);
                    mImageViewType.setImageResource(R.mipmap.ic_analysis_wrong_red);
                } else {
                    mImageViewType.setVisibility(View.GONE);
                }

                if (ImageLoaderUtil.getIsLoadPicture()) {
                    ImageLoader.getInstance().displayImage(ImageLoaderUtil.getServerImagePath(item.getResource_url()),
                            mImageViewWrong, ImageLoaderUtil.getDefaultImageOptions());
                }

                // The solution is set as plain text. The classification guarantees it is non-empty
                // for this type.
                mTextViewAnswer.setText(item.getMy_answer().getSolution());

                if (TextUtils.isEmpty(item.getRatio())) {
                    mTextViewRatio.setText("未公布");
                } else {
                    mTextViewRatio.setText(item.getRatio());
                }
                if (item.getMy_answer().getPoint() != null) {
                    mTextViewKnowledgePoint.setText(item.getMy_answer().getPoint());
                } else {
                    mTextViewKnowledgePoint.setText("未关联");
                }
                if (TextUtils.isEmpty(item.getAnalysisTotalNum())) {
                    mTextViewAnalysisNum.setText("(0)");
                } else {
                    mTextViewAnalysisNum.setText("(" + item.getAnalysisTotalNum() + ")");
                }
                // ChoiceClickListener is used here whatever the question's type code is.
                mLinearLayoutCheck.setOnClickListener(new ChoiceClickListener(this, item));
            } else if (viewType == VIEW_TYPE_CONTENT_WEB_ANSWER) {
                // Web-answer row: resource_type "4" with answer resources. The question renders as
                // HTML in the WebView under tv_wrong, and the first answer image loads beside it.
                TextView mTextViewTitle = (TextView) findView(itemView, R.id.tv_messgae);
                final WebView mImageViewWrong = (WebView) findView(itemView, R.id.tv_wrong);
                final TextView mImageViewMessgae = (TextView) findView(itemView, R.id.im_message);
                final ImageView mImageViewAnswer = (ImageView) findView(itemView, R.id.iv_answer);
                final ImageView mImageViewType = (ImageView) findView(itemView, R.id.iv_type);
                LinearLayout mLinearLayoutCheck = (LinearLayout) findView(itemView, R.id.linearLayout_check);
                TextView mTextViewKnowledgePoint = (TextView) findView(itemView, R.id.tv_knowledge_point);
                TextView mTextViewRatio = (TextView) findView(itemView, R.id.tv_ratio);
                TextView mTextViewAnalysisNum = (TextView) findView(itemView, R.id.tv_analysis_num);
                //1.选择,2填空,3问答（这三个字段的返回值全部为字符串型）
                if (item.getType().equals("1")) {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "选择题");
                } else if (item.getType().equals("2")) {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "填空题");
                } else {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "问答题");
                }
                //my_answer/result 1正确,2错误
                if (item.getMy_answer().getResult().equals("1")) {
                    mImageViewType.setVisibility(View.VISIBLE);
                    mImageViewType.setImageResource(R.mipmap.ic_analysis_right_red);
                } else if (item.getMy_answer().getResult().equals("2")) {
                    mImageViewType.setVisibility(View.VISIBLE);
                    mImageViewType.setImageResource(R.mipmap.ic_analysis_wrong_red);
                } else {
                    mImageViewType.setVisibility(View.GONE);
                }

                // The HTML starts with the trunk name and a break, and choice questions then get
                // one "option: content<br>" line per option. With trunk "Q" and options A "x" and
                // B "y", the page becomes "Q<br>A: x<br>B: y<br>".
                String str = item.getTrunkName() + "<br>";
                // A type code that is not a decimal integer makes parseInt throw
                // NumberFormatException. For type "1", getQuestionOptions must be non-null, since
                // size is called on it directly.
                if (Integer.parseInt(item.getType()) == TYPE_CHOICE) {
                    if (item.getQuestionOptions().size() > 0) {
                        int size = item.getQuestionOptions().size();
                        for (int i = 0; i < size; i++) {
                            str += item.getQuestionOptions().get(i).getAnswerOption() + ": " + item.getQuestionOptions().get(i).getContent() + "<br>";
                            // The WebView is reloaded on each pass with the longer string, so the
                            // last load carries every option.
                            mImageViewWrong.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
                        }
                    } else {
                        // With a null base URL the string loads as an about:blank page. A choice
                        // question with no options shows only the trunk.
                        mImageViewWrong.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
                    }
                } else {
                    mImageViewWrong.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
                }

                if (ImageLoaderUtil.getIsLoadPicture()) {
                    if (item.getMy_answer().getAnswerResources() != null) {
                        if (item.getMy_answer().getAnswerResources().size() > 0) {
                            ImageLoader.getInstance().displayImage(ImageLoaderUtil.getServerImagePath(item.getMy_answer().getAnswerResources().get(0).getUrl()),
                                    mImageViewAnswer, ImageLoaderUtil.getDefaultImageOptions());
                        } else {
                            mImageViewMessgae.setText("无答案资源");
                        }
                    } else {
                        mImageViewMessgae.setText("无答案资源");
                    }

                }
                if (TextUtils.isEmpty(item.getRatio())) {
                    mTextViewRatio.setText("未公布");
                } else {
                    mTextViewRatio.setText(item.getRatio());
                }
                if (item.getMy_answer().getPoint() != null) {
                    mTextViewKnowledgePoint.setText(item.getMy_answer().getPoint());
                } else {
                    mTextViewKnowledgePoint.setText("未关联");
                }
                if (TextUtils.isEmpty(item.getAnalysisTotalNum())) {
                    mTextViewAnalysisNum.setText("(0)");
                } else {
                    mTextViewAnalysisNum.setText("(" + item.getAnalysisTotalNum() + ")");
                }
                mLinearLayoutCheck.setOnClickListener(new WebChoiceClickListener(this, item));
            } else if (viewType == VIEW_TYPE_CONTENT_WEB_EMPTY) {
                // Web-text row: resource_type "4" with a text solution, plus every remaining
                // answered case. The question renders in the WebView as in the web-answer row, and
                // the solution shows as text.
                TextView mTextViewTitle = (TextView) findView(itemView, R.id.tv_messgae);
                final WebView mImageViewWrong = (WebView) findView(itemView, R.id.tv_wrong);
                final TextView mTextViewAnswer = (TextView) findView(itemView, R.id.tv_answer);
                final ImageView mImageViewType = (ImageView) findView(itemView, R.id.iv_type);
                LinearLayout mLinearLayoutCheck = (LinearLayout) findView(itemView, R.id.linearLayout_check);
                TextView mTextViewKnowledgePoint = (TextView) findView(itemView, R.id.tv_knowledge_point);
                TextView mTextViewRatio = (TextView) findView(itemView, R.id.tv_ratio);
                TextView mTextViewAnalysisNum = (TextView) findView(itemView, R.id.tv_analysis_num);
                //1.选择,2填空,3问答（这三个字段的返回值全部为字符串型）
                if (item.getType().equals("1")) {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "选择题");
                } else if (item.getType().equals("2")) {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "填空题");
                } else {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "问答题");
                }
                //my_answer/result 1正确,2错误
                if (item.getMy_answer().getResult().equals("1")) {
                    mImageViewType.setVisibility(View.VISIBLE);
                    mImageViewType.setImageResource(R.mipmap.ic_analysis_right_red);
                } else if (item.getMy_answer().getResult().equals("2")) {
                    mImageViewType.setVisibility(View.VISIBLE);
                    mImageViewType.setImageResource(R.mipmap.ic_analysis_wrong_red);
                } else {
                    mImageViewType.setVisibility(View.GONE);
                }

                // Built the same way as the web-answer row's HTML, including the per-option
                // reloads for choice questions.
                String str = item.getTrunkName() + "<br>";
                if (Integer.parseInt(item.getType()) == TYPE_CHOICE) {
                    if (item.getQuestionOptions().size() > 0) {
                        int size = item.getQuestionOptions().size();
                        for (int i = 0; i < size; i++) {
                            str += item.getQuestionOptions().get(i).getAnswerOption() + ": " + item.getQuestionOptions().get(i).getContent() + "<br>";
                            mImageViewWrong.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
                        }
                    } else {
                        mImageViewWrong.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
                    }
                } else {
                    mImageViewWrong.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
                }

                // This is empty when the row was reached through the fallback case with answer
                // resources but no solution, since this layout shows no answer image.
                mTextViewAnswer.setText(item.getMy_answer().getSolution());
                if (TextUtils.isEmpty(item.getRatio())) {
                    mTextViewRatio.setText("未公布");
                } else {
                    mTextViewRatio.setText(item.getRatio());
                }
                if (item.getMy_answer().getPoint() != null) {
                    mTextViewKnowledgePoint.setText(item.getMy_answer().getPoint());
                } else {
                    mTextViewKnowledgePoint.setText("未关联");
                }
                if (TextUtils.isEmpty(item.getAnalysisTotalNum())) {
                    mTextViewAnalysisNum.setText("(0)");
                } else {
                    mTextViewAnalysisNum.setText("(" + item.getAnalysisTotalNum() + ")");
                }

                mLinearLayoutCheck.setOnClickListener(new WebAnswerClickListener(this, item));
            } else if (viewType == VIEW_TYPE_NO_ANSWER) {
                // Unanswered row for resource_type "1". No result icon is set here, and the
                // question image loads from resource_url.
                TextView mTextViewTitle = (TextView) findView(itemView, R.id.tv_messgae);
                final ImageView mImageViewWrong = (ImageView) findView(itemView, R.id.iv_wrong);
                final TextView mTextViewAnswer = (TextView) findView(itemView, R.id.tv_answer);
                final TextView mImageViewMessgae = (TextView) findView(itemView, R.id.im_message);
                final ImageView mImageViewType = (ImageView) findView(itemView, R.id.iv_type);
                LinearLayout mLinearLayoutCheck = (LinearLayout) findView(itemView, R.id.linearLayout_check);
                TextView mTextViewKnowledgePoint = (TextView) findView(itemView, R.id.tv_knowledge_point);
                TextView mTextViewRatio = (TextView) findView(itemView, R.id.tv_ratio);
                TextView mTextViewAnalysisNum = (TextView) findView(itemView, R.id.tv_analysis_num);
                //1.选择,2填空,3问答（这三个字段的返回值全部为字符串型）
                if (item.getType().equals("1")) {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "选择题");
                } else if (item.getType().equals("2")) {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "填空题");
                } else {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "问答题");
                }

                // When picture loading is off, im_message shows the fallback text instead of the
                // question image.
                if (ImageLoaderUtil.getIsLoadPicture()) {
                    ImageLoader.getInstance().displayImage(ImageLoaderUtil.getServerImagePath(item.getResource_url()),
                            mImageViewWrong, ImageLoaderUtil.getDefaultImageOptions());
                }else {
                    mImageViewMessgae.setText("无答案资源");
                }

                // The answer text is fixed because this type arises only when no usable answer
                // exists.
                mTextViewAnswer.setText("我的答案为空！");

                if (TextUtils.isEmpty(item.getRatio())) {
                    mTextViewRatio.setText("未公布");
                } else {
                    mTextViewRatio.setText(item.getRatio());
                }
                // Unlike the answered branches, this one checks my_answer for null, because the
                // classification lets it be null for unanswered rows.
                if (item.getMy_answer() != null && item.getMy_answer().getPoint() != null) {
                    mTextViewKnowledgePoint.setText(item.getMy_answer().getPoint());
                } else {
                    mTextViewKnowledgePoint.setText("未关联");
                }
                if (TextUtils.isEmpty(item.getAnalysisTotalNum())) {
                    mTextViewAnalysisNum.setText("(0)");
                } else {
                    mTextViewAnalysisNum.setText("(" + item.getAnalysisTotalNum() + ")");
                }

                mLinearLayoutCheck.setOnClickListener(new EmptyAnswerClickListener(this, item));
            } else if (viewType == VIEW_TYPE_NO_QUESTION) {
                // Unanswered row for any resource_type other than "1": the question is shown as
                // text in a TextView rather than a WebView.
                TextView mTextViewTitle = (TextView) findView(itemView, R.id.tv_messgae);
                final TextView mTextViewAnswerAndQuestion = (TextView) findView(itemView, R.id.tv_wrong);
                final TextView mTextViewAnswer = (TextView) findView(itemView, R.id.tv_answer);
                final ImageView mImageViewType = (ImageView) findView(itemView, R.id.iv_type);
                LinearLayout mLinearLayoutCheck = (LinearLayout) findView(itemView, R.id.linearLayout_check);
                TextView mTextViewKnowledgePoint = (TextView) findView(itemView, R.id.tv_knowledge_point);
                TextView mTextViewRatio = (TextView) findView(itemView, R.id.tv_ratio);
                TextView mTextViewAnalysisNum = (TextView) findView(itemView, R.id.tv_analysis_num);
                //1.选择,2填空,3问答（这三个字段的返回值全部为字符串型）
                if (item.getType().equals("1")) {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "选择题");
                } else if (item.getType().equals("2")) {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "填空题");
                } else {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "问答题");
                }

                // Html.fromHtml turns the trunk's markup into styled text, which the option loop
                // below reads back.
                mTextViewAnswerAndQuestion.setText(Html.fromHtml(item.getTrunkName()));
                //选择题的选项
                if (item.getQuestionOptions() != null) {
                    if (item.getQuestionOptions().size() > 0) {
                        int size = item.getQuestionOptions().size();
                        for (int i = 0; i < size; i++) {
                            String str = item.getQuestionOptions().get(i).getAnswerOption() +
                                    ": " + item.getQuestionOptions().get(i).getContent();
                            mTextViewAnswerAndQuestion.setText(mTextViewAnswerAndQuestion.getText().toString()+Html.fromHtml(str)+"\n");
                        }
                    }
                }

                // Fixed text, as in the other unanswered row, because this type only covers
                // questions without a usable answer.
                mTextViewAnswer.setText("我的答案为空！");


                if (TextUtils.isEmpty(item.getRatio())) {
                    mTextViewRatio.setText("未公布");
                } else {
                    mTextViewRatio.setText(item.getRatio());
                }
                // my_answer is null-checked for the same reason as in the other unanswered row.
                if (item.getMy_answer() != null && item.getMy_answer().getPoint() != null) {
                    mTextViewKnowledgePoint.setText(item.getMy_answer().getPoint());
                } else {
                    mTextViewKnowledgePoint.setText("未关联");
                }
                if (TextUtils.isEmpty(item.getAnalysisTotalNum())) {
                    mTextViewAnalysisNum.setText("(0)");
                } else {
                    mTextViewAnalysisNum.setText("(" + item.getAnalysisTotalNum() + ")");
                }
                mLinearLayoutCheck.setOnClickListener(new TextAnswerClickListener(this, item));
            } else {
                TextView mTextViewTitle = (TextView) findView(itemView, R.id.tv_messgae);
                final TextView mTextViewAnswerAndQuestion = (TextView) findView(itemView, R.id.tv_wrong);
                final TextView mTextViewAnswer = (TextView) findView(itemView, R.id.tv_answer);
                final ImageView mImageViewType = (ImageView) findView(itemView, R.id.iv_type);
                LinearLayout mLinearLayoutCheck = (LinearLayout) findView(itemView, R.id.linearLayout_check);
                TextView mTextViewKnowledgePoint = (TextView) findView(itemView, R.id.tv_knowledge_point);
                TextView mTextViewRatio = (TextView) findView(itemView, R.id.tv_ratio);
                TextView mTextViewAnalysisNum = (TextView) findView(itemView, R.id.tv_analysis_num);
                //1.选择,2填空,3问答（这三个字段的返回值全部为字符串型）
                if (item.getType().equals("1")) {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "选择题");
                } else if (item.getType().equals("2")) {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "填空题");
                } else {
                    mTextViewTitle.setText("下题图号为" + item.getQuestion_no() + "的"
                            + "问答题");
                }
                //my_answer/result 1正确,2错误
                if (item.getMy_answer().getResult().equals("1")) {
                    mImageViewType.setVisibility(View.VISIBLE);
                    mImageViewType.setImageResource(R.mipmap.ic_analysis_right_red);
                } else if (item.getMy_answer().getResult().equals("2")) {
                    mImageViewType.setVisibility(View.VISIBLE);
                    mImageViewType.setImageResource(R.mipmap.ic_analysis_wrong_red);
                } else {
                    mImageViewType.setVisibility(View.GONE);
                }
                String answerAndQuestion = "无题干信息";
                mTextViewAnswerAndQuestion.setText(answerAndQuestion);

                String answer = "无答案信息";
                mTextViewAnswer.setText(answer);

                if (TextUtils.isEmpty(item.getRatio())) {
                    mTextViewRatio.setText("未公布");
                } else {
                    mTextViewRatio.setText(item.getRatio());
                }
                if (item.getMy_answer().getPoint() != null) {
                    mTextViewKnowledgePoint.setText(item.getMy_answer().getPoint());
                } else {
                    mTextViewKnowledgePoint.setText("未关联");
                }
                if (TextUtils.isEmpty(item.getAnalysisTotalNum())) {
                    mTextViewAnalysisNum.setText("(0)");
                } else {
                    mTextViewAnalysisNum.setText("(" + item.getAnalysisTotalNum() + ")");
                }
                mLinearLayoutCheck.setOnClickListener(new NoQuestionClickListener(this, item));
            }
            // The returned view is either the recycled convertView or the one inflated above, now
            // filled for this item.
            return itemView;
        }
    }


}
