/*
 * Drives each tab of the main screen after a sign-in and checks what it shows against the server's
 * seeded lists. It covers the home banners and latest publishes, the banner web page and its back
 * history, and the grade tab's web view with the routing of its links. It also covers the homework
 * list's paging, refresh and subject filter, and the me tab's info, unread count and the screens
 * its rows open. Helpers find a tab's fragment among Main's fragments, fetch server pages
 * directly, count logged requests by path and make pull gestures from raw touch events. The main
 * field is set by signedInMain and read by page, so a test that looks up fragments must sign in
 * through signedInMain first.
 */
package com.ixbevan.parent.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.MyApplication;
import com.ixbevan.parent.R;
import com.ixbevan.parent.entity.response.Assignment;
import com.ixbevan.parent.ui.MainActivity;
import com.ixbevan.parent.ui.home.BannerActivity;
import com.ixbevan.parent.ui.login.LoginActivity;
import com.ixbevan.parent.ui.me.GradeCommentListActivity;
import com.ixbevan.parent.ui.me.MyFeedbackActivity;
import com.ixbevan.parent.ui.me.SettingActivity;
import com.ixbevan.parent.ui.workbook.ExamAnalysisActivity;
import com.ixbevan.parent.ui.workbook.ImageParentActivity;
import com.ixbevan.parent.ui.workbook.WorkAnalysisActivity;
import com.ixbevan.parent.ui.workbook.WorkAnalysisAnswerActivity;
import com.zenmevan.CommonConstants;
import com.zenmevan.Constants;
import com.zenmevan.activity.PlayVideoActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.entity.UserInfoToWeb;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class HomeTabsTest extends AppTestCase {

    /**
     * Base URL of the server the app talks to; the expected banner, page and media URLs are built
     * from it.
     */
    private static final String BASE = System.getProperty("sxt.server");
    /**
     * Set by signedInMain and read by page and by every shadow lookup of started activities.
     */
    private MainActivity main;

    private MainActivity signedInMain() {
        // signIn yields the intent that start uses to build Main. The result is stored and
        // returned in one expression.
        return main = start(MainActivity.class, signIn("13800000001", "123456"));
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        // Returns the first fragment of the given type. A page that has not been created fails
        // with an AssertionError rather than returning null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not in Main");
    }

    private static String target(Intent intent) {
        // Works only for explicit intents; an intent without a component would throw here.
        return intent.getComponent().getClassName();
    }

    private static String fetch(String url) throws Exception {
        // Reads a server page directly over HTTP, outside the app, so its content can be compared
        // with what the app shows.
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Counts logged requests whose text ends with the path, so a request with a query string after
     * the path does not match.
     */
    private int count(String path) {
        int n = 0;
        for (String r : server.requests()) {
            n += r.endsWith(path) ? 1 : 0;
        }
        return n;
    }

    /** The student page query of the signed-in user, as the grade tab builds it. */
    private static String userQuery() {
        // Built from the stored user at call time, so it must run after a sign-in.
        UserInfoToWeb u = MyApplication.getInstance().getUserInfo();
        return "?id=" + u.getId() + "&studentid=" + u.getStudentid() + "&orgid=" + u.getOrgid()
                + "&tenantid=" + u.getTenantid() + "&roletype=" + u.getRoletype();
    }

    @Test
    public void homeBannersShowTheServersImagesAndATapOpensTheBannerPage() {
        signedInMain();
        ViewPager banners = (ViewPager) page(HomeFragment.class).getView().findViewById(R.id.adv_pager);
        // Waits for both the adapter and at least one child view, since the pager only gets its
        // views after the banners arrive.
        waitUntil("the banners", () -> banners.getAdapter() != null && banners.getChildCount() > 0);
        // The pager holds one page per banner in the server's list.
        assertEquals(server.list("banners").size(), banners.getAdapter().getCount());
        // Each banner view is tagged with its image URL, which is how a particular banner is
        // found.
        View first = banners.findViewWithTag(BASE + "/resources/banner/1.png");
        first.performClick();
        // The tap starts BannerActivity with the server link of banner 1 as its extra.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerActivity.class.getName(), target(next));
        assertEquals(BASE + "/rolesapp/banner/1.html", next.getStringExtra(BannerActivity.EXTRA_BANNER_URL));

        // Jumps to the third banner without smooth scrolling. The idle then lets the pager lay out
        // that page before the tag lookup.
        banners.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        banners.findViewWithTag(BASE + "/resources/banner/3.png").performClick();
        assertNull("a banner without a link opens nothing", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void bannerPageLoadsItsUrlAndBackStepsThroughItsHistory() throws Exception {
        String url = BASE + "/rolesapp/banner/1.html";
        // First confirms the server really serves this page before the activity loads it.
        assertTrue(fetch(url).contains("期中考试安排"));
        BannerActivity banner = start(BannerActivity.class, new Intent().putExtra(BannerActivity.EXTRA_BANNER_URL, url));
        WebView web = (WebView) banner.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(url); // the pages a real WebView has shown

        String second = BASE + "/rolesapp/banner/2.html";
        // True means the client handled the URL itself. It loads the page into the same WebView,
        // so the WebView's URL becomes the second page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, second));
        assertEquals(second, web.getUrl());
        shadowOf(web).pushEntryToHistory(second);
        // With two history entries, the first back press steps back a page instead of closing the
        // screen.
        banner.onBackPressed();
        assertEquals(url, web.getUrl());
        assertTrue(!banner.isFinishing());
        banner.onBackPressed();
        // With one entry left, back finishes the activity.
        assertTrue(banner.isFinishing());
    }

    @Test
    public void latestPublishesListTheChildsExamsAndATapOpensItsResultInTheGradeTab() throws Exception {
        signedInMain();
        ListView list = (ListView) page(HomeFragment.class).getView().findViewById(R.id.lv_the_lastest);
        waitUntil("the latest publishes", () -> list.getAdapter() != null);
        List<String> exams = new ArrayList<>();
        for (JsonElement e : server.list("exams")) {
            // Keeps the exams whose classes array contains the string "3257". The list must show
            // exactly that many rows.
            if (e.getAsJsonObject().getAsJsonArray("classes").toString().contains("\"3257\"")) {
                exams.add(e.getAsJsonObject().get("name").getAsString());
            }
        }
        assertEquals(exams.size(), list.getAdapter().getCount());
        // Row 0 is built fresh. Its title only has to be one of those exams, so the order of the
        // list is not checked.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(exams.contains(text(row, R.id.tv_title)));
        assertEquals("实验中学", text(row, R.id.tv_teacher_name));

        // The tap switches the pager to the grade tab, position 2, and loads that exam's result
        // page in its web view.
        row.performClick();
        assertEquals(2, main.getmViewPager().getCurrentItem());
        String loaded = shadowOf((WebView) page(QueryGradeFragment.class).getView().findViewById(R.id.wv_query_grade)).getLastLoadedUrl();
        // Only the prefix is checked: the result URL, the user query and examid=4. Anything after
        // that is left open.
        assertTrue(loaded, loaded.startsWith(Constants.EXAM_RESULT_URL + userQuery() + "&examid=4"));
        // Also pins the first concrete ids of the query, taken from the seeded user.
        assertTrue(loaded.startsWith(CommonConstants.SERVER_WEB_URL + "examResult.html?id=2001&studentid=20150101&"));
        // Fetching the loaded URL from the server shows that the page names the same exam as the
        // tapped row.
        assertTrue(fetch(loaded).contains(text(row, R.id.tv_title)));

        main.findViewById(R.id.id_indicator_home).performClick();
        // The workbook shortcut on home selects the homework tab, position 1; the grade shortcut
        // below selects position 2.
        page(HomeFragment.class).getView().findViewById(R.id.ll_workbook).performClick();
        assertEquals(1, main.getmViewPager().getCurrentItem());
        main.findViewById(R.id.id_indicator_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page(HomeFragment.class).getView().findViewById(R.id.ll_query_grade).performClick();
        assertEquals(2, main.getmViewPager().getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the main looper has run
    }

    @Test
    public void gradeTabLoadsTheStudentPageRoutesItsLinksAndShowsTheErrorWithoutNetwork() {
        signedInMain();
        main.findViewById(R.id.id_indicator_guide).performClick();
        WebView web = (WebView) page(QueryGradeFragment.class).getView().findViewById(R.id.wv_query_grade);
        String home = CommonConstants.WEB_STUDENT_HOME_URL + userQuery();
        // Opening the tab loads the student home URL followed by the user query.
        assertEquals(home, shadowOf(web).getLastLoadedUrl());
        // Pins the seeded user's values inside that query.
        assertTrue(home.contains("id=2001&studentid=20150101&orgid=501&tenantid=1&roletype=3"));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Starting the app's own page must not raise the error toast that foreign pages get.
        client.onPageStarted(web, home, null);
        assertNull("the app's own page is not stopped", ShadowToast.getLatestToast());

        // Each routed URL starts a native screen, with its query parameters passed as extras. The
        // shadow queues the started intents, and they are read back one by one.
        client.shouldOverrideUrlLoading(web, CommonConstants.WEB_GO_TO_EXAM_ANALYSIS_URL + "?exam_id=4001&course_id=2");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ExamAnalysisActivity.class.getName(), target(next));
        assertEquals("4001", next.getStringExtra("exam_id"));
        assertEquals("2", next.getStringExtra("course_id"));
        // The video address is passed whole as the fileurl parameter and comes out as video_url.
        client.shouldOverrideUrlLoading(web, CommonConstants.WEB_PLAY_VIDEO__URL + "?fileurl=" + BASE + "/media/exam/4001.mp4");
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), target(next));
        assertEquals(BASE + "/media/exam/4001.mp4", next.getStringExtra("video_url"));
        client.shouldOverrideUrlLoading(web, CommonConstants.SERVER_WEB_URL + "pages/bigimage.html?imgurl=" + BASE + "/resources/a.png");
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageParentActivity.class.getName(), target(next));
        assertEquals(BASE + "/resources/a.png", next.getStringExtra("image_path"));
        assertTrue(next.getBooleanExtra("isfromweb", false));
        // Neither the exam result link nor the teacher home link may replace the loaded page, so
        // the last loaded URL is still the student home.
        client.shouldOverrideUrlLoading(web, Constants.EXAM_RESULT_URL + userQuery() + "&examid=4001&examlevel=1");
        client.shouldOverrideUrlLoading(web, CommonConstants.WEB_TEACHER_HOME_URL + userQuery());
        assertEquals(home, shadowOf(web).getLastLoadedUrl());
        // A host outside the app's pages shows the current_page_err toast.
        client.shouldOverrideUrlLoading(web, "http://elsewhere.example/page.html");
        assertEquals(main.getString(R.string.current_page_err), ShadowToast.getTextOfLatestToast());

        // Leaves the grade tab first, so that coming back to it checks the network again.
        main.findViewById(R.id.id_indicator_home).performClick();
        // Saves the current network so the finally block can restore it.
        ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network is how the app sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            main.findViewById(R.id.id_indicator_guide).performClick();
            assertEquals(View.VISIBLE, page(QueryGradeFragment.class).getView().findViewById(R.id.tv_error).getVisibility());
            // Without a network the web view is hidden and the error text is shown.
            assertEquals(View.GONE, web.getVisibility());
        } finally {
            shadowOf(cm).setActiveNetworkInfo(network); // the application outlives this test
        }
    }

    /** Drags the list down (refresh) or, scrolled to its end, up (load more), as a finger does. */
    private static void pull(PullToRefreshListView view, boolean down) {
        // Scrolls to the first row for a refresh or to the last for load more. The idle lets the
        // list settle there before the gesture starts.
        ListView list = view.getRefreshableView();
        list.setSelection(down ? 0 : list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A downward pull runs from y=50 to 450 and an upward one from 400 to 0, both at x=100.
        float from = down ? 50 : 400;
        float to = down ? 450 : 0;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        // Ten moves, 10 ms apart. Move i sits at from + (to - from) * i / 10, so for a refresh the
        // y values go 90, 130, up to 450.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
        }
        // The up event comes 120 ms after the down and ends the gesture at the far point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, to, 0));
    }

    @Test
    public void homeworkTabPagesBySubjectUntilTheServersTotalAndOpensAnalyses() {
        signedInMain();
        main.findViewById(R.id.id_indicator_message).performClick();
        View root = page(SearchWorkFragment.class).getView();
        PullToRefreshListView view = (PullToRefreshListView) root.findViewById(R.id.lv_work_book);
        ListView list = view.getRefreshableView();
        // The first page holds 20 assignments.
        waitUntil("the first page", () -> list.getAdapter().getCount() == 20);
        // Waits until pull refresh is enabled before any gesture, since the pulls below depend on
        // it.
        waitUntil("the subjects", () -> view.isPullRefreshEnabled());

        Assignment first = (Assignment) list.getAdapter().getItem(0);
        JsonObject seeded = null;
        // Finds the seeded homework whose id matches row 0, so the rendered name and start time
        // can be compared with it.
        for (JsonElement h : server.list("homework")) {
            if (h.getAsJsonObject().get("id").getAsString().equals(first.getId())) {
                seeded = h.getAsJsonObject();
            }
        }
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(seeded.get("name").getAsString(), text(row, R.id.tv_name));
        assertEquals(seeded.get("startTime").getAsString(), text(row, R.id.tv_time));
        // Course name and state text are only checked for not being empty.
        assertTrue(text(row, R.id.tv_course_name).length() > 0);
        assertTrue(text(row, R.id.tv_state).length() > 0);

        // For states 3 and 4, taps the operation button of the first assignment in that state.
        // State 3 must open WorkAnalysisActivity and state 4 WorkAnalysisAnswerActivity, each with
        // the assignment id. A state that is absent from the loaded rows is skipped without
        // failing.
        for (String state : new String[]{"3", "4"}) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Assignment a = (Assignment) list.getAdapter().getItem(i);
                if (state.equals(a.getWorkstate())) {
                    list.getAdapter().getView(i, null, list).findViewById(R.id.tv_operation).performClick();
                    Intent next = shadowOf(main).getNextStartedActivity();
                    assertEquals(("3".equals(state) ? WorkAnalysisActivity.class : WorkAnalysisAnswerActivity.class).getName(), target(next));
                    assertEquals(a.getId(), next.getStringExtra("arg_assignment_id"));
                    break;
                }
            }
        }

        // The second page adds 20 rows, making 40, and the third adds only 5, making 45.
        pull(view, false);
        waitUntil("the second page", () -> list.getAdapter().getCount() == 40);
        pull(view, false);
        waitUntil("the last page", () -> list.getAdapter().getCount() == 45);
        // Remembers the request count, so the next pull can be shown to send nothing.
        int asked = count("getAssignments.do");
        pull(view, false);
        // With all 45 loaded, load more only shows the no_more_data toast and makes no request.
        assertEquals(main.getString(R.string.no_more_data), waitForToast());
        assertEquals(asked, count("getAssignments.do"));

        // A refresh asks for page one again with exactly one request and replaces the list with 20
        // rows.
        pull(view, true);
        waitUntil("the refreshed first page", () -> count("getAssignments.do") == asked + 1 && list.getAdapter().getCount() == 20);

        root.findViewById(R.id.csp_subject).performClick();
        // The subject control opens a list popup. Picking its item 2 reloads the list with 9
        // assignments, all with the course name checked below.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(2);
        waitUntil("the subject's homework", () -> list.getAdapter().getCount() == 9);
        for (int i = 0; i < 9; i++) {
            assertEquals("数学", ((Assignment) list.getAdapter().getItem(i)).getBase_coursename());
        }
    }

    @Test
    public void meTabShowsMyInfoAndUnreadCountAndItsRowsOpenTheirScreens() {
        signedInMain();
        main.findViewById(R.id.id_indicator_user).performClick();
        MeFragment me = page(MeFragment.class);
        View root = me.getView();
        // Waits on the name because the info arrives from the server after the tab opens.
        waitUntil("my info", () -> "张伟".equals(text(root, R.id.tv_name)));
        assertEquals("1001", text(root, R.id.tv_id));
        assertEquals("实验中学", text(root, R.id.tv_school_name));
        waitUntil("the unread count", () -> root.findViewById(R.id.tv_message_count).getVisibility() == View.VISIBLE);
        int unread = 0;
        // The expected unread count comes from the seeded comments: those for student 2001 whose
        // readBy list does not contain "1001".
        for (JsonElement c : server.list("gradeComments")) {
            JsonObject comment = c.getAsJsonObject();
            unread += "2001".equals(comment.get("studentId").getAsString()) && !comment.get("readBy").toString().contains("\"1001\"") ? 1 : 0;
        }
        assertTrue(unread > 0);
        assertEquals(String.valueOf(unread), text(root, R.id.tv_message_count));
        // The red dot on the user tab is shown as well.
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_indicator_user).findViewById(R.id.shade_tab_red_point).getVisibility());
        // The portrait path from the server is saved in preferences under portrait_path.
        assertEquals(server.portraitOf("1001"), com.zenmevan.util.PrefUtils.getString(AppContext.getInstance(), "portrait_path"));
        waitUntil("the avatar", () -> ((android.widget.ImageView) root.findViewById(R.id.iv_head_portrait)).getDrawable() != null);

        root.findViewById(R.id.linearLayout_comment).performClick();
        // The comment row starts its screen for a result.
        assertEquals(GradeCommentListActivity.class.getName(), target(shadowOf(main).getNextStartedActivityForResult().intent));
        // Idles between taps so that the next click is taken; the same need is noted in the
        // latest-publishes test.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.linearLayout_questions).performClick();
        assertEquals(MyFeedbackActivity.class.getName(), target(shadowOf(main).getNextStartedActivity()));
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.iv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SettingActivity.class.getName(), target(settings));
        // The settings screen receives the shown name as arg_name.
        assertEquals("张伟", settings.getStringExtra("arg_name"));

        // Clearing the started intents makes the null check below cover only what the result
        // handling starts.
        shadowOf(main).clearNextStartedActivities();
        int infos = count("getMyInfo.do");
        // Result code 0 from settings only reloads the info, with one more getMyInfo.do request,
        // and starts nothing.
        shadowOf(main).receiveResult(settings, 0, null);
        waitUntil("the refresh", () -> count("getMyInfo.do") == infos + 1);
        assertNull(shadowOf(main).getNextStartedActivity());
        root.findViewById(R.id.iv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).clearNextStartedActivities();
        // Result code 32 makes Main start Login and finish itself.
        shadowOf(main).receiveResult(again, 32, null);
        assertEquals(LoginActivity.class.getName(), target(shadowOf(main).getNextStartedActivity()));
        assertTrue(main.isFinishing());
    }
}
