/*
 * Checks a parent's weekly class-test report and the screens it leads to: the in-class ranking
 * with a two-student comparison chart, and the group analysis with its comparison chart. The
 * static helpers row, compareFirstTwo and waitForChart are imported by the other report tests in
 * this package. compareFirstTwo needs a screen whose title-right button toggles compare mode and
 * whose rows carry the rank checkbox.
 */
package com.ixbevan.common.ui.activity.kttest;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.github.mikephil.charting.data.RadarDataSet;
import com.ixbevan.common.R;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportListBean;
import com.ixbevan.common.widget.RhRecyclerView;
import com.ixbevan.common.widget.chart.JainkLineChartView;
import com.ixbevan.common.widget.dialog.NiftyDialogBuilder;
import com.ixbevan.parent.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class KtReportTest extends AppTestCase {

    /**
     * Returns null for rows not laid out, so callers wait on a non-null result before clicking.
     */
    static View row(RhRecyclerView rv, int position) {
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Title-right "compare" on, the first two rows ticked, "compare" again: the comparison screen opened. */
    static Intent compareFirstTwo(Activity screen, RhRecyclerView rv) {
        // The first click turns on compare mode. Ticking must wait until row 1's checkbox is
        // visible, or the clicks would hit hidden views.
        screen.findViewById(R.id.ll_right).performClick();
        waitUntil("checkboxes", () -> row(rv, 1) != null && row(rv, 1).findViewById(R.id.rank_checkbox_img).getVisibility() == View.VISIBLE);
        row(rv, 0).findViewById(R.id.rank_checkbox_img).performClick();
        row(rv, 1).findViewById(R.id.rank_checkbox_img).performClick();
        // The second click, made with two rows ticked, starts the comparison screen, whose intent
        // is returned.
        screen.findViewById(R.id.ll_right).performClick();
        return waitForNextStarted(screen);
    }

    /**
     * Waits until data arrives, then asserts exactly two data sets: one for each item compared.
     */
    static void waitForChart(JainkLineChartView chart) {
        waitUntil("chart", () -> !chart.getDataSets().isEmpty());
        assertEquals(2, chart.getDataSets().size());
    }

    @Test
    public void parentWeeklyReportChartsAgainstLastWeekAndOpensRankingsToCompare() {
        signIn("13800000001", "123456");
        KtReportListBean bean = new KtReportListBean();
        bean.setReportId("11002");
        // The report screen takes only the report id, read from the bean in the "bean" extra.
        LookKtReportActivity_ report = start(LookKtReportActivity_.class, new Intent().putExtra("bean", bean));
        // Non-null radar data means the report reply has been applied.
        waitUntil("report", () -> report.report_radar_chart.getData() != null);
        assertEquals("本期共测评27次", report.report_weekly_times_tv.getText().toString());
        // Set 0 is labelled this week and set 1 last week. Entry 1 of each is compared within 0.01
        // (99.6 against 85.8).
        RadarDataSet now = (RadarDataSet) report.report_radar_chart.getData().getDataSets().get(0);
        RadarDataSet last = (RadarDataSet) report.report_radar_chart.getData().getDataSets().get(1);
        assertEquals("本周", now.getLabel());
        assertEquals("上周", last.getLabel());
        assertEquals(99.6f, now.getEntryForIndex(1).getValue(), 0.01f);
        assertEquals(85.8f, last.getEntryForIndex(1).getValue(), 0.01f);

        ListAdapter courses = report.lv_data.getAdapter();
        assertEquals(3, courses.getCount());
        // getView(1, null, …) inflates the second course row directly, so no list layout pass is
        // needed.
        View math = courses.getView(1, null, report.lv_data);
        assertEquals("数学", text(math, R.id.report_class_name_tv));
        assertEquals("99", text(math, R.id.report_score_tv));
        assertEquals("测评8次", text(math, R.id.report_test_times_tv));
        // This tap opens a dialog whose message is the discount-score hint string.
        math.findViewById(R.id.report_discount_score_tv).performClick();
        assertEquals(report.getString(R.string.report_discount_score_hint), ((NiftyDialogBuilder) ShadowDialog.getLatestDialog()).getMessage().toString());

        math.findViewById(R.id.report_raking_in_class_rl).performClick();
        // The in-class ranking row starts the class ranking screen, which shows five students.
        ClassRankStuActivity_ rank = start(ClassRankStuActivity_.class, waitForNextStarted(report));
        waitUntil("ranking", () -> rank.rv_list.getInnerAdapter().getItemCount() == 5);
        assertEquals("张小明", text(row(rank.rv_list, 0), R.id.textview_name));
        Intent students = compareFirstTwo(rank, rank.rv_list);
        // Ticking the first two rows passes students 2001 and 2006 as the A and B ids.
        assertEquals("2001,2006", students.getStringExtra("studentAId") + "," + students.getStringExtra("studentBId"));
        ClassRankCompareActivity_ studentChart = start(ClassRankCompareActivity_.class, students);
        waitForChart(studentChart.compare_line_chart);
        // The first data set is labelled with student A's name.
        assertEquals("张小明", studentChart.compare_line_chart.getDataSets().get(0).getLegendStr());

        math.findViewById(R.id.report_analyses_in_group_rl).performClick();
        GroupAnalysisStuActivity_ groups = start(GroupAnalysisStuActivity_.class, waitForNextStarted(report));
        waitUntil("groups", () -> groups.rv_list.getInnerAdapter().getItemCount() == 2);
        // The group screen's name header reads as the group label.
        assertEquals("小组", groups.textview_name.getText().toString());
        GroupRankCompareActivity_ groupChart = start(GroupRankCompareActivity_.class, compareFirstTwo(groups, groups.rv_list));
        waitForChart(groupChart.compare_line_chart);
    }
}
