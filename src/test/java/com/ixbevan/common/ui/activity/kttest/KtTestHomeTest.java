/*
 * Covers the class-test home screen's two tabs. The tests tab loads ten rows, then four more by
 * cursor, filters by the subject spinner and refreshes with a new request. The reports tab opens a
 * report and marks one deleted after a long-press confirm. list and rows read a fragment's list
 * and its adapter data, and TeacherKtReportTest reuses list.
 */
package com.ixbevan.common.ui.activity.kttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixbevan.common.R;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportListBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtTestListBean;
import com.ixbevan.common.ui.adapter.BaseRecyclerAdapter;
import com.ixbevan.common.widget.RhRecyclerView;
import com.ixbevan.common.widget.dialog.NiftyDialogBuilder;
import com.ixbevan.parent.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class KtTestHomeTest extends AppTestCase {

    /**
     * The fragment must already have its view, so this works only after the activity is set up.
     */
    static RhRecyclerView list(android.support.v4.app.Fragment f) {
        return (RhRecyclerView) f.getView().findViewById(R.id.rv_list);
    }

    /**
     * The cast assumes the inner adapter is a BaseRecyclerAdapter. T comes from the caller, so a
     * wrong T only fails when an element is cast.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RhRecyclerView rv) {
        return ((BaseRecyclerAdapter<T>) rv.getInnerAdapter()).getList();
    }

    @Test
    public void testsBySubjectPagedByCursorAndReportsDeletedAfterConfirm() {
        signIn("13800000001", "123456");
        KtTestHomeActivity_ home = start(KtTestHomeActivity_.class, new Intent());
        RhRecyclerView tests = list(home.ktTestHomeOneFragment_);
        waitUntil("first page", () -> rows(tests).size() == 10);
        assertEquals("全部学科", home.sb_spinner_right.getText().toString());
        // Scrolling to position 10, past the first page, triggers load-more. The total of 14 means
        // the second page added four rows.
        tests.scrollToPosition(10);
        waitUntil("load-more", () -> rows(tests).size() == 14);
        // Load-more is turned off once the last page has arrived.
        assertTrue(!tests.isLoadMoreEnable());

        // Spinner item 2 is the subject checked below, which has five tests.
        home.sb_spinner_right.selectItem(2);
        waitUntil("math tests", () -> rows(tests).size() == 5);
        KtTestListBean first = (KtTestListBean) rows(tests).get(0);
        assertEquals("数学", home.sb_spinner_right.getText().toString());
        assertEquals("数学", first.getBaseCourseName());
        View row = tests.getLayoutManager().findViewByPosition(0);
        assertEquals(first.getCeTitle(), text(row, R.id.tv_class_test_title));

        // Counting requests first shows that the refresh really asked the server again, not just
        // that the list still has five rows.
        int before = server.requests().size();
        home.ktTestHomeOneFragment_.onRefresh();
        waitUntil("refreshed", () -> server.requests().size() > before && rows(tests).size() == 5);

        // The reports tab hides the subject spinner.
        home.findViewById(R.id.textview_right_tab).performClick();
        assertEquals(View.GONE, home.sb_spinner_right.getVisibility());
        // Entry 1 of the activity's fragment list is the reports fragment.
        RhRecyclerView reports = list(home.list.get(1));
        waitUntil("reports", () -> rows(reports).size() == 4);
        KtReportListBean newest = (KtReportListBean) rows(reports).get(0);
        View report = reports.getLayoutManager().findViewByPosition(0);
        report.findViewById(R.id.button_class_view_report).performClick();
        Intent look = waitForNextStarted(home);
        assertEquals(LookKtReportActivity_.class.getName(), look.getComponent().getClassName());
        // The opened report gets the same report id as the row's bean.
        assertEquals(newest.getReportId(), ((KtReportListBean) look.getSerializableExtra("bean")).getReportId());

        report.findViewById(R.id.ll_item).performLongClick();
        NiftyDialogBuilder confirm = (NiftyDialogBuilder) ShadowDialog.getLatestDialog();
        assertEquals("是否删除该测评项？", confirm.getMessage().toString());
        // Here button 1 accepts the delete. The server keeps the record and marks it deleted:
        // true.
        confirm.getButton1().performClick();
        waitUntil("deleted", () -> rows(reports).size() == 3);
        assertTrue(server.list("ktReports").toString().contains("\"deleted\":true"));
    }
}
