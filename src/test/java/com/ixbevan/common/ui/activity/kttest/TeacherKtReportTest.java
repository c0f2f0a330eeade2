/*
 * Runs the teacher side of class-test reports. storeTeacher writes a teacher account and role into
 * storage in place of a sign-in. The reports tab then routes to the teacher report screen, which
 * leads to a class comparison, group analysis with member ranking, and a teacher comparison chart.
 * Group members shown are checked against the server's ktGroups records.
 */
package com.ixbevan.common.ui.activity.kttest;

import static com.ixbevan.common.ui.activity.kttest.KtReportTest.row;
import static com.ixbevan.common.ui.activity.kttest.KtReportTest.waitForChart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonElement;
import com.ixbevan.common.R;
import com.ixbevan.common.mvp.model.bean.AccountInfoBean;
import com.ixbevan.common.mvp.model.bean.RoleBean;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherCompareParms;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.widget.RhRecyclerView;
import com.ixbevan.parent.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class TeacherKtReportTest extends AppTestCase {

    /** Stores teacher 3001 (maths, class 3257) the way the sign-in stores an account. */
    static void storeTeacher() {
        // Logging out first drops any account a previous sign-in stored before the teacher is
        // saved.
        Context ctx = RuntimeEnvironment.getApplication();
        AccountInfoUtil.logout(ctx);
        AccountInfoUtil.saveAccountInfo(ctx, JSON.parseObject("{userSimpleDTO:{id:'3001',name:'陈老师',teaching:'2'},areaDTO:{id:'501'},"
                + "courseComplexDTOS:[{subjectSimpleDTO:{id:'2',name:'数学'},classComplexDTOS:[{classSimpleDTO:{id:'3257',name:'高2015级1班'},"
                + "gradeComplexDTO:{gradeId:'31',periodId:'3'}}]}]}", AccountInfoBean.class));
        // Role type 2 is stored along with the account. The test shows this routes the reports tab
        // to the teacher screens.
        AccountInfoUtil.saveRoleInfo(ctx, JSON.parseArray("[{roleType:2,roleName:'教师'}]", RoleBean.class));
    }

    @Test
    public void teacherReportComparesClassesGroupsMembersAndTeachers() {
        storeTeacher();
        KtTestHomeActivity_ home = start(KtTestHomeActivity_.class, new Intent());
        home.findViewById(R.id.textview_right_tab).performClick();
        RhRecyclerView reports = KtTestHomeTest.list(home.list.get(1));
        waitUntil("reports", () -> row(reports, 1) != null);
        // Row 1's report opens the teacher report screen. It takes the report id as a plain string
        // extra, 11004, not the bean the parent screen uses.
        row(reports, 1).findViewById(R.id.button_class_view_report).performClick();
        Intent look = waitForNextStarted(home);
        assertEquals(TeacherLookKtReportActivity_.class.getName(), look.getComponent().getClassName());
        assertEquals("11004", look.getStringExtra("reportId"));

        TeacherLookKtReportActivity_ report = start(TeacherLookKtReportActivity_.class, look);
        // Waits for both classes and for row 0 to be laid out.
        waitUntil("classes", () -> report.rv_list.getInnerAdapter().getItemCount() == 2 && row(report.rv_list, 0) != null);
        assertEquals("高2015级1班", text(row(report.rv_list, 0), R.id.report_class_name_tv));
        report.findViewById(R.id.ll_right).performClick();
        ClassTestCompareActivity_ classes = start(ClassTestCompareActivity_.class, waitForNextStarted(report));
        waitForChart(classes.compare_line_chart);
        // The first data set of the class comparison is labelled with the first class.
        assertEquals("高2015级1班", classes.compare_line_chart.getDataSets().get(0).getLegendStr());

        row(report.rv_list, 0).findViewById(R.id.report_analyses_in_group_rl).performClick();
        GroupAnalysisStuActivity_ groups = start(GroupAnalysisStuActivity_.class, waitForNextStarted(report));
        waitUntil("groups", () -> groups.rv_list.getInnerAdapter().getItemCount() == 2 && row(groups.rv_list, 0) != null);
        // The group name is read from the first row and decides the member count expected below.
        String group = text(row(groups.rv_list, 0), R.id.textview_name);
        row(groups.rv_list, 0).findViewById(R.id.rl_item).performClick();
        GroupMemberRankActivity_ members = start(GroupMemberRankActivity_.class, waitForNextStarted(groups));
        waitUntil("members", () -> members.rv_list.getInnerAdapter().getItemCount() > 0 && row(members.rv_list, 0) != null);
        // Expects 3 members when the first group has that name and 2 otherwise.
        assertEquals("第一小组".equals(group) ? 3 : 2, members.rv_list.getInnerAdapter().getItemCount());
        // Collects the names of the chosen group's members by looking up each member id among the
        // server's students.
        List<String> pupils = new ArrayList<>();
        for (JsonElement g : server.list("ktGroups")) {
            if (group.equals(g.getAsJsonObject().get("groupName").getAsString())) {
                g.getAsJsonObject().getAsJsonArray("members").forEach(m -> pupils.add(server.student(m.getAsString()).get("name").getAsString()));
            }
        }
        assertTrue(pupils.contains(text(row(members.rv_list, 0), R.id.textview_name)));

        // The parameters are built by hand, so the teacher comparison screen starts directly from
        // its "bean" extra. It compares teachers 3001 and 3002 in grade 31 and course 2.
        TeacherCompareParms parms = new TeacherCompareParms();
        parms.setReportId("11004");
        parms.setGradeId("31");
        parms.setCourseId("2");
        parms.setTeacherAId("3001");
        parms.setTeacherBId("3002");
        ClassTeacherCompareActivity_ teachers = start(ClassTeacherCompareActivity_.class, new Intent().putExtra("bean", parms));
        waitForChart(teachers.compare_line_chart);
        assertEquals("陈老师", teachers.compare_line_chart.getDataSets().get(0).getLegendStr());
        // The first set belongs to teacher A, whose first point has y value 20.
        assertEquals(20f, teachers.compare_line_chart.getDataSets().get(0).getLineData(0).getyValue(), 0.01f);
    }
}
