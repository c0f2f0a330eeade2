package com.ixbevan.parent.ui.workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixbevan.parent.AppTestCase;
import com.ixbevan.parent.R;

import org.junit.Test;

public class AnalysisScreensTest extends AppTestCase {

    private static Intent withExtra(Class<?> type, String key, String value) {
        Intent intent = new Intent();
        intent.setClassName("com.ixbevan.parent", type.getName());
        return intent.putExtra(key, value);
    }

    @Test
    public void homeworkAnalysisListsTheQuestionsAndViewOpensTheirAnalysis() {
        signIn("13800000001", "123456");
        WorkAnalysisActivity a = start(WorkAnalysisActivity.class, withExtra(WorkAnalysisActivity.class, "arg_assignment_id", "5002"));
        ListView list = a.mListView.getRefreshableView();
        waitUntil("the questions", () -> list.getAdapter().getCount() == 8);
        assertTrue(server.requests().contains("POST /SXT/mobile/assignmentController/getQuestionsByAssignmentId.do"));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(a.getString(R.string.question_is) + "1" + a.getString(R.string.select_question), text(row, R.id.tv_messgae));
        row.findViewById(R.id.linearLayout_check).performClick();
        Intent next = waitForNextStarted(a);
        assertEquals(WatchAnalysisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("8014", next.getStringExtra("arg_question_id"));
    }
}
