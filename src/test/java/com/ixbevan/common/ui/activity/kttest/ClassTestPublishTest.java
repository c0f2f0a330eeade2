/*
 * Walks the flow from a class-test preview to the publish form. The preview lists the class's five
 * students. Its title-right action opens the edit screen with the class name carried over.
 * Publishing first insists on a title, then book, chapter and section come from the server, and
 * the finished test is saved on it.
 */
package com.ixbevan.common.ui.activity.kttest;

import static com.ixbevan.common.ui.activity.kttest.KtReportTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixbevan.common.R;
import com.ixbevan.common.mvp.model.bean.kttest.TestAnalysisInfoBean;
import com.ixbevan.parent.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ClassTestPublishTest extends AppTestCase {

    @Test
    public void previewListsTheClassAndPublishSavesTheTestWithItsBookChapterAndSection() {
        signIn("13800000001", "123456");
        // The preview reads ceId, class id and class name from this bean, passed as the "infoBean"
        // extra.
        TestAnalysisInfoBean info = new TestAnalysisInfoBean();
        info.setCeId("ce-1");
        info.setBaseClassId("3257");
        info.setBaseClassName("高2015级1班");
        ClassTestPreviewActivity_ preview = start(ClassTestPreviewActivity_.class, new Intent().putExtra("infoBean", info));
        // Waits for all five students and for row 1 to be laid out before reading it.
        waitUntil("students", () -> preview.rv_list.getInnerAdapter().getItemCount() == 5 && row(preview.rv_list, 1) != null);
        assertEquals("张小明", text(row(preview.rv_list, 0), R.id.ct_preview_stu_name_tv));
        assertEquals("未作答", text(row(preview.rv_list, 1), R.id.ct_preview_option_tv));
        preview.findViewById(R.id.ll_right).performClick();

        EditTestAnalysisActivity_ edit = start(EditTestAnalysisActivity_.class, waitForNextStarted(preview));
        assertEquals("高2015级1班", edit.ct_publish_class_tv.getText().toString());
        // waitForToast only checks that some toast exists, so the reset keeps an earlier toast
        // from being read as this one.
        ShadowToast.reset();
        edit.bt_publish.performClick();
        assertEquals("请填写测评标题", waitForToast());
        edit.ct_publish_title_et.setText("函数小测");

        // One tap loads the first book with its first chapter and section, then hides the tap
        // label.
        edit.tv_material1.performClick();
        waitUntil("book, chapter and section", () -> "人教版必修一".equals(edit.ct_publish_material_tv.getText().toString()));
        assertEquals(View.GONE, edit.tv_material1.getVisibility());
        assertEquals("第一章 集合与函数", edit.ct_publish_chapter_tv.getText().toString());
        assertEquals("1.1 集合", edit.ct_publish_part_tv.getText().toString());
        // Choosing the second book shows the chapter tap label again and hides the section row
        // until chapters are loaded anew.
        edit.ct_publish_material_tv.selectItem(1);
        assertEquals(View.VISIBLE, edit.tv_chapter.getVisibility());
        assertEquals(View.GONE, edit.ll_part.getVisibility());
        edit.tv_chapter.performClick();
        waitUntil("chapters of the second book", () -> "第一章 空间几何体".equals(edit.ct_publish_chapter_tv.getText().toString()));
        assertEquals("1.1 空间几何体的结构", edit.ct_publish_part_tv.getText().toString());

        // Reset again so the success toast is not confused with the missing-title one.
        ShadowToast.reset();
        edit.bt_publish.performClick();
        assertEquals("发布成功", waitForToast());
        assertTrue(edit.isFinishing());
        String saved = server.list("ktTests").toString();
        // The saved record must carry the title and the second book's first section name.
        assertTrue(saved.contains("\"ceTitle\":\"函数小测\"") && saved.contains("\"baseBookSectionName\":\"1.1 空间几何体的结构\""));
    }
}
