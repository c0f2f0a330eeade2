/*
 * Robolectric tests for the homework, exam and single-question analysis screens. Each test signs
 * in, starts an activity with an id extra built by withExtra, and checks it against the test
 * server. The list tests wait for the adapter to fill, bind rows through getView, and click
 * linearLayout_check; opened() then reports which question id was passed to WatchAnalysisActivity.
 * The watch test downloads the page the WebView loaded and sends each of its links through the
 * WebViewClient, checking which native screen each link opens. The last test checks that a blank
 * or incomplete id makes the screens finish without sending any request.
 */
package com.ixbevan.parent.ui.workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.MyApplication;
import com.ixbevan.parent.R;
import com.zenmevan.CommonConstants;
import com.zenmevan.activity.PlayVideoActivity;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnalysisScreensTest extends AppTestCase {

    /**
     * Builds an explicit Intent naming the activity inside the app package, carrying one string
     * extra. The value may be empty or null, which missingIdsSendNothingAndClose relies on.
     */
    private static Intent withExtra(Class<?> type, String key, String value) {
        return new Intent().setClassName("com.ixbevan.parent", type.getName()).putExtra(key, value);
    }

    /**
     * Takes the next activity started from `from`, fails unless its component is `to`, and returns
     * its arg_question_id extra so callers can assert which question a click opened.
     */
    private static String opened(android.app.Activity from, Class<?> to) {
        Intent next = waitForNextStarted(from);
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next.getStringExtra("arg_question_id");
    }

    /**
     * Returns the resource id that the row's iv_type drawable was created from, so a test compares
     * the right/wrong mark to a mipmap id instead of to pixels.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Assignment 5002 yields eight questions. Row index 1 is question 2, so its title joins
     * question_is, "2" and fill_question, and its number reads "(2)". The test waits until the
     * server has seen the GET for question image 8015 before clicking the row, and the click must
     * pass 8015 on.
     */
    @Test
    public void homeworkAnalysisListsTheQuestionsAndViewOpensTheirAnalysis() {
        signIn("13800000001", "123456");
        WorkAnalysisActivity a = start(WorkAnalysisActivity.class, withExtra(WorkAnalysisActivity.class, "arg_assignment_id", "5002"));
        // mListView is a pull-to-refresh wrapper; the rows live in the inner ListView returned by
        // getRefreshableView.
        ListView list = a.mListView.getRefreshableView();
        waitUntil("the questions", () -> list.getAdapter().getCount() == 8);
        assertTrue(server.requests().contains("POST /SXT/mobile/assignmentController/getQuestionsByAssignmentId.do"));
        // Passing a null convertView inflates a fresh row, so each assertion reads a row bound
        // from the data at that position and not a recycled one.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(a.getString(R.string.question_is) + "2" + a.getString(R.string.fill_question), text(row, R.id.tv_messgae));
        assertEquals("(2)", text(row, R.id.tv_analysis_num));
        waitUntil("the question image", () -> server.requests().contains("GET /question/8015.png"));
        row.findViewById(R.id.linearLayout_check).performClick();
        assertEquals("8015", opened(a, WatchAnalysisActivity.class));
    }

    /**
     * Assignment 5001 gives four answers, asserted in order as empty-web, right-image, text-answer
     * and web-answer view types. Row 0 carries the red wrong icon, ratio 0.41, knowledge point
     * "0", and its option text inside the tv_wrong WebView. Rows 1 and 3 each open their own
     * question id, 8002 and 8004.
     */
    @Test
    public void homeworkAnswersShowTheChildsAnswerInItsViewType() {
        signIn("13800000001", "123456");
        WorkAnalysisAnswerActivity a = start(WorkAnalysisAnswerActivity.class, withExtra(WorkAnalysisAnswerActivity.class, "arg_assignment_id", "5001"));
        waitUntil("the answers", () -> a.adapter.getCount() == 4);
        ListView list = a.mListView.getRefreshableView();
        assertEquals(WorkAnalysisAnswerActivity.VIEW_TYPE_CONTENT_WEB_EMPTY, a.adapter.getItemViewType(0));
        assertEquals(WorkAnalysisAnswerActivity.VIEW_TYPE_CONTENT_RIGHT_IMAGE, a.adapter.getItemViewType(1));
        assertEquals(WorkAnalysisAnswerActivity.VIEW_TYPE_CONTENT_ANSWER_TEXT, a.adapter.getItemViewType(2));
        assertEquals(WorkAnalysisAnswerActivity.VIEW_TYPE_CONTENT_WEB_ANSWER, a.adapter.getItemViewType(3));

        View text = a.adapter.getView(0, null, list);
        assertEquals("下题图号为1的选择题", text(text, R.id.tv_messgae));
        assertEquals("B", text(text, R.id.tv_answer));
        assertEquals(R.mipmap.ic_analysis_wrong_red, icon(text));
        assertEquals("0.41", text(text, R.id.tv_ratio));
        assertEquals("0", text(text, R.id.tv_knowledge_point));
        // Robolectric renders no HTML, so the option text is found in the data string of the
        // WebView's last loadDataWithBaseURL call.
        assertTrue(shadowOf((WebView) text.findViewById(R.id.tv_wrong)).getLastLoadDataWithBaseURL().data.contains("A: 选项A的内容"));

        View image = a.adapter.getView(1, null, list);
        assertEquals(R.mipmap.ic_analysis_right_red, icon(image));
        assertEquals("5", text(image, R.id.tv_knowledge_point));
        assertEquals("(1)", text(image, R.id.tv_analysis_num));
        // The answer image path joins assignment 5001 and question 8002, the same question id that
        // the check click hands on.
        waitUntil("the answer image", () -> server.requests().contains("GET /answer/5001_8002.png"));
        image.findViewById(R.id.linearLayout_check).performClick();
        assertEquals("8002", opened(a, WatchAnalysisActivity.class));
        // Row 3 is bound and clicked straight away, without waiting for any of its content to
        // load.
        a.adapter.getView(3, null, list).findViewById(R.id.linearLayout_check).performClick();
        assertEquals("8004", opened(a, WatchAnalysisActivity.class));
    }

    /**
     * Assignment 5002 is opened again, this time in the answer screen. Row 0 has no answer and row
     * 2 has no question, and both show the empty-answer text in tv_answer. Row 0 shows 未关联 in the
     * knowledge point field. Row 2's tv_wrong must contain the working-out prompt, and its click
     * still opens question 8016.
     */
    @Test
    public void questionsWithoutAnAnswerShowThatTheAnswerIsEmpty() {
        signIn("13800000001", "123456");
        WorkAnalysisAnswerActivity a = start(WorkAnalysisAnswerActivity.class, withExtra(WorkAnalysisAnswerActivity.class, "arg_assignment_id", "5002"));
        waitUntil("the questions", () -> a.adapter.getCount() == 8);
        ListView list = a.mListView.getRefreshableView();
        assertEquals(WorkAnalysisAnswerActivity.VIEW_TYPE_NO_ANSWER, a.adapter.getItemViewType(0));
        assertEquals(WorkAnalysisAnswerActivity.VIEW_TYPE_NO_QUESTION, a.adapter.getItemViewType(2));
        View noAnswer = a.adapter.getView(0, null, list);
        assertEquals("我的答案为空！", text(noAnswer, R.id.tv_answer));
        assertEquals("未关联", text(noAnswer, R.id.tv_knowledge_point));
        View noQuestion = a.adapter.getView(2, null, list);
        assertEquals("我的答案为空！", text(noQuestion, R.id.tv_answer));
        assertTrue(text(noQuestion, R.id.tv_wrong).contains("请写出解题过程"));
        noQuestion.findViewById(R.id.linearLayout_check).performClick();
        assertEquals("8016", opened(a, WatchAnalysisActivity.class));
    }

    /**
     * Exam 4001 in course 2 pages ten at a time: the first load gives 10 rows and one pull-up adds
     * the last 2, making 12. A further pull-up must leave isPullLoading false, because no page
     * past the last may be requested. Row 0 is select question 1, with its knowledge point ending
     * in a full-width semicolon, a 75% ratio, and option D inside the tv_question WebView.
     */
    @Test
    public void examAnalysisPagesTheRealQuestionsByTen() {
        signIn("13800000001", "123456");
        Intent intent = withExtra(ExamAnalysisActivity.class, "exam_id", "4001").putExtra("course_id", "2");
        ExamAnalysisActivity a = start(ExamAnalysisActivity.class, intent);
        ListView list = a.mListView.getRefreshableView();
        waitUntil("the first page", () -> list.getAdapter().getCount() == 10);
        // The listener is read by reflection from the private mRefreshListener field and called
        // directly, which asks for the second page without simulating a drag.
        PullToRefreshBase.OnRefreshListener<ListView> pull = ReflectionHelpers.getField(a.mListView, "mRefreshListener");
        pull.onPullUpToRefresh(a.mListView);
        waitUntil("the second page", () -> list.getAdapter().getCount() == 12);
        pullUp(a.mListView);
        assertFalse("a page past the last one is asked for", a.mListView.isPullLoading());

        View row = list.getAdapter().getView(0, null, list);
        assertEquals(a.getString(R.string.question_is) + "1" + a.getString(R.string.select_question), text(row, R.id.tv_messgae));
        assertEquals("数学知识点1；", text(row, R.id.tv_knowledge_point));
        assertEquals("75%", text(row, R.id.tv_ratio));
        String html = shadowOf((WebView) row.findViewById(R.id.tv_question)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("D: 选项D的内容"));
        row.findViewById(R.id.linearLayout_check).performClick();
        assertEquals("8013", opened(a, WatchAnalysisActivity.class));
    }

    /**
     * Question 8002 must load the analysis URL with the signed-in user's id and role type and
     * isteacher=0. The test downloads that page, resolves each href against the page URL, and
     * passes it to the WebViewClient. Video links must open PlayVideoActivity for a result with
     * fileurl as video_url. bigimage.html links must open ImageParentActivity with imgurl as
     * image_path. Comment links load in place and hide the action bar. Any other URL is
     * intercepted with the current_page_err toast.
     */
    @Test
    public void watchAnalysisLoadsThePageOfTheUserAndFollowsItsLinks() throws Exception {
        signIn("13800000001", "123456");
        WatchAnalysisActivity w = start(WatchAnalysisActivity.class, withExtra(WatchAnalysisActivity.class, "arg_question_id", "8002"));
        WebView web = (WebView) w.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(CommonConstants.WEB_WATCH_ANALYSIS_URL + "?accountId=" + MyApplication.getInstance().getUserInfo().getId()
                + "&quesid=8002&roletype=" + MyApplication.getInstance().getUserInfo().getRoletype() + "&isteacher=0", url);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Starting the page's own URL must raise no toast, unlike the unknown URL checked at the
        // end.
        client.onPageStarted(web, url, null);
        assertNull(ShadowToast.getLatestToast());

        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The regex captures each double-quoted href value from the raw HTML. &amp; is turned back
        // into & first, or the query parameters would not split apart.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        ShadowActivity shadow = shadowOf(w);
        int seen = 0;
        while (link.find()) {
            String href = URI.create(url).resolve(link.group(1).replace("&amp;", "&")).toString();
            // Video links name the file in fileurl and image links in imgurl; for comment links
            // the value is read but never used.
            String param = Uri.parse(href).getQueryParameter(href.contains("fullplay") ? "fileurl" : "imgurl");
            if (href.startsWith(CommonConstants.WEB_PLAY_VIDEO__URL)) {
                assertTrue(client.shouldOverrideUrlLoading(web, href));
                ShadowActivity.IntentForResult video = shadow.getNextStartedActivityForResult();
                assertEquals(PlayVideoActivity.class.getName(), video.intent.getComponent().getClassName());
                assertEquals(param, video.intent.getStringExtra("video_url"));
                seen++;
            } else if (href.contains("bigimage.html")) {
                assertTrue(client.shouldOverrideUrlLoading(web, href));
                Intent image = shadow.getNextStartedActivity();
                assertEquals(ImageParentActivity.class.getName(), image.getComponent().getClassName());
                assertEquals(param, image.getStringExtra("image_path"));
                seen++;
            } else if (href.startsWith(CommonConstants.WEB_COMMENT_URL)) {
                // Returning false means the WebView loads the comment page itself.
                assertFalse(client.shouldOverrideUrlLoading(web, href));
                assertEquals(View.GONE, w.getMyActionBarView().getVisibility());
                seen++;
            }
        }
        // Exactly three links must fall into the handled kinds; fewer or extra matching links fail
        // here.
        assertEquals(3, seen);
        assertTrue(client.shouldOverrideUrlLoading(web, "http://elsewhere.example/x.html"));
        assertEquals(w.getString(R.string.current_page_err), ShadowToast.getTextOfLatestToast());
    }

    /**
     * An empty assignment id finishes the homework screen. An exam started without course_id shows
     * 无真题数据 and finishes. A null question id finishes the watch screen before any URL loads.
     * Comparing the request count before and after shows that none of the three reached the
     * server.
     */
    @Test
    public void missingIdsSendNothingAndClose() {
        signIn("13800000001", "123456");
        int before = server.requests().size();
        WorkAnalysisActivity work = start(WorkAnalysisActivity.class, withExtra(WorkAnalysisActivity.class, "arg_assignment_id", ""));
        assertTrue(work.isFinishing());
        ExamAnalysisActivity exam = start(ExamAnalysisActivity.class, withExtra(ExamAnalysisActivity.class, "exam_id", "4001"));
        assertEquals("无真题数据", ShadowToast.getTextOfLatestToast());
        assertTrue(exam.isFinishing());
        WatchAnalysisActivity watch = start(WatchAnalysisActivity.class, withExtra(WatchAnalysisActivity.class, "arg_question_id", null));
        assertTrue(watch.isFinishing());
        assertNull(shadowOf((WebView) watch.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(before, server.requests().size());
    }
}
