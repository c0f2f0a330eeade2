/*
 * Lets the user edit a test analysis record that arrives as the "infoBean" extra: its title, a
 * question count from 0 to 10, and a linked choice of textbook, then chapter, then section.
 * Tapping a placeholder text view asks the presenter for data, and the presenter answers through
 * processTeachMaterialData or processChapterListData. Each spinner writes its choice into infoBean
 * and clears the levels below it. Publishing checks the title, stores it on infoBean and calls
 * submit; publishSuccess posts the edited bean on EventBus and closes. infoBean, objects,
 * chapterlist and the position fields are shared by every callback, so chapterPos must index
 * chapterlist before any section code reads it.
 */
package com.ixbevan.common.ui.activity.kttest;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxw.android.base.di.component.AppComponent;

import com.ixbevan.common.R;
import com.ixbevan.common.di.component.DaggerEditTestAnalysisComponent;
import com.ixbevan.common.di.module.EditTestAnalysisModule;
import com.ixbevan.common.event.PublishTestAnalysisEvent;
import com.ixbevan.common.mvp.model.bean.kttest.ChapterListBean;
import com.ixbevan.common.mvp.model.bean.kttest.TechMaterialListBean;
import com.ixbevan.common.mvp.model.bean.kttest.TestAnalysisInfoBean;
import com.ixbevan.common.mvp.presenter.kttest.EditTestAnalysisPresenter;
import com.ixbevan.common.mvp.view.kttest.IEditTestAnalysisView;
import com.ixbevan.common.ui.BaseNewActivity;
import com.ixbevan.common.utils.JListKit;
import com.ixbevan.common.widget.nicespinner.NiceSpinnerBlack;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(resName = "activity_edit_test_analysis")
public class EditTestAnalysisActivity extends BaseNewActivity<EditTestAnalysisPresenter> implements IEditTestAnalysisView {

    @ViewById(resName = "ct_publish_class_tv")
    TextView ct_publish_class_tv;
    @ViewById(resName = "ct_publish_title_et")
    EditText ct_publish_title_et;
    @ViewById(resName = "ct_publish_material_tv")
    NiceSpinnerBlack ct_publish_material_tv;
    @ViewById(resName = "ct_publish_chapter_tv")
    NiceSpinnerBlack ct_publish_chapter_tv;
    @ViewById(resName = "ct_publish_part_tv")
    NiceSpinnerBlack ct_publish_part_tv;
    @ViewById(resName = "bt_publish")
    Button bt_publish;
    @ViewById(resName = "ll_material")
    LinearLayout ll_material;
    @ViewById(resName = "ll_chapter")
    LinearLayout ll_chapter;
    @ViewById(resName = "ll_part")
    LinearLayout ll_part;
    @ViewById(resName = "tv_material1")
    TextView tv_material1;
    @ViewById(resName = "tv_chapter")
    TextView tv_chapter;
    @ViewById(resName = "tv_part")
    TextView tv_part;
    @ViewById(resName = "ct_preview_num_tv")
    NiceSpinnerBlack ct_preview_num_tv;
    @ViewById(resName = "publish_title_must_tv")
    TextView publish_title_must_tv;

    @Extra("infoBean")
    TestAnalysisInfoBean infoBean;
    /**
     * Textbook beans from the presenter, indexed by materialPos; the spinner shows a separate
     * string list, so the two lists must line up entry for entry.
     */
    List<TechMaterialListBean> objects;
    /**
     * Starts empty so onClick and initPartView treat chapters as "not loaded yet".
     * processChapterListData replaces it and a textbook change clears it.
     */
    List<ChapterListBean> chapterlist=new ArrayList<>();
    private List<String> numStr = new ArrayList<String>();
    ;

    /**
     * Selected spinner indices. numPos also equals the chosen question count, because entry i of
     * numStr is the text of i.
     */
    int numPos = 0;
    int materialPos = 0;
    int chapterPos = 0;
    int partPos = 0;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("编辑", true, false);
        intView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEditTestAnalysisComponent.builder()
                .appComponent(appComponent)
                .editTestAnalysisModule(new EditTestAnalysisModule(this))
                .build()
                .inject(this);
    }

    private void intView() {
        tv_chapter.setOnClickListener(this);
        tv_material1.setOnClickListener(this);
        tv_part.setOnClickListener(this);
        bt_publish.setOnClickListener(this);
        if (infoBean != null) {
            ct_publish_title_et.setText(infoBean.getCeTitle());
            ct_publish_class_tv.setText(infoBean.getBaseClassName());
        }
        setBaseData();
        initNumView();
    }

    private void setBaseData() {
        // TextUtils.isEmpty treats null as empty, so a missing name shows as blank text.
        tv_material1.setText(TextUtils.isEmpty(infoBean.getBaseBookName()) ? "" : infoBean.getBaseBookName());
        tv_chapter.setText(TextUtils.isEmpty(infoBean.getBaseBookChapterName()) ? "" : infoBean.getBaseBookChapterName());
        tv_part.setText(TextUtils.isEmpty(infoBean.getBaseBookSectionName()) ? "" : infoBean.getBaseBookSectionName());
    }

    private void initNumView() {
        // Builds the eleven choices "0" to "10" and preselects the stored count. For example, a
        // questionNumber of 4 gives numPos 4; a count outside 0–10 leaves numPos at 0.
        for (int i = 0; i < 11; i++) {
            numStr.add("" + i);
            if (infoBean != null && infoBean.getQuestionNumber() == i) {
                numPos = i;
            }
        }
        ArrayAdapter<String> arrangeAdapter = new ArrayAdapter<String>(mContext, R.layout.spinnper_item, numStr);
        ct_preview_num_tv.setAdapter(arrangeAdapter);
        ct_preview_num_tv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                numPos = i;
                // Parsing the picked string gives back its index. Picking "7" at position 7 stores
                // 7.
                infoBean.setQuestionNumber(Integer.parseInt(numStr.get(numPos)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ct_preview_num_tv.setSelectedIndex(numPos);
    }

    @Override
    public TestAnalysisInfoBean getTestAnalysisInfoBean() {
        return infoBean;
    }

    @Override
    public void processNoMaterialData() {

    }

    @Override
    public void processTeachMaterialData(List<TechMaterialListBean> objects, List<String> list, boolean isShow) {
        this.objects = objects;
        initMaterialView(list, isShow);
    }

    /**
     * Only builds the textbook spinner when textbooks exist; otherwise the placeholder text view
     * stays visible so a tap can request them again.
     */
    private void initMaterialView(List<String> list, boolean isShow) {
        if (!JListKit.isEmpty(objects)) {
            // Finds the stored textbook by id. If none matches, materialPos keeps its earlier
            // value, which starts at 0.
            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i).getId().equals(infoBean.getBaseBookId())) {
                    materialPos = i;
                    break;
                }
            }
            tv_material1.setVisibility(View.GONE);
            ll_material.setVisibility(View.VISIBLE);
            ArrayAdapter<String> arrangeAdapter = new ArrayAdapter<String>(mContext, R.layout.spinnper_item, list);
            ct_publish_material_tv.setAdapter(arrangeAdapter);
            ct_publish_material_tv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    materialPos = i;
                    infoBean.setBaseBookId(objects.get(materialPos).getId());
                    infoBean.setBaseBookName(objects.get(materialPos).getName());
                    // A new textbook invalidates the chapter and section. Positions reset to 0,
                    // chapterlist is cleared and the ids and names are blanked. setBaseData then
                    // refreshes the placeholder texts, and both init calls, finding no chapters,
                    // switch back to the tappable placeholders.
                    chapterPos = 0;
                    chapterlist.clear();
                    infoBean.setBaseBookChapterId("");
                    infoBean.setBaseBookChapterName("");
                    partPos = 0;
                    infoBean.setBaseBookSectionId("");
                    infoBean.setBaseBookSectionName("");
                    setBaseData();
                    initChapterView(-1);
                    initPartView(-1);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Writes the preselected textbook back into infoBean, so it holds a real id even if
            // the user never touches this spinner.
            ct_publish_material_tv.setSelectedIndex(materialPos);
            infoBean.setBaseBookId(objects.get(materialPos).getId());
            infoBean.setBaseBookName(objects.get(materialPos).getName());
            // Sends message 0 after 100 ms, and the handler then opens the textbook drop-down.
            if (isShow) {
                handler.sendEmptyMessageDelayed(0, 100);
            }
        } else {
            tv_material1.setVisibility(View.VISIBLE);
            ll_material.setVisibility(View.GONE);
        }
    }

    @Override
    public void processChapterListData(List<ChapterListBean> chapterlist,int fromType) {
        this.chapterlist = chapterlist;
        initChapterView(fromType);
        if (fromType==3){
            initPartView(fromType);
        }
    }

    @Override
    public void publishSuccess() {
        EventBus.getDefault().post(new PublishTestAnalysisEvent(infoBean));
        finish();
    }

    private void initChapterView(int fromType) {
        if (JListKit.isEmpty(chapterlist)) {
            ll_chapter.setVisibility(View.GONE);
            tv_chapter.setVisibility(View.VISIBLE);
        } else {
            ll_chapter.setVisibility(View.VISIBLE);
            tv_chapter.setVisibility(View.GONE);
            List<String> str = new ArrayList<>();
            for (int i = 0; i < chapterlist.size(); i++) {
                str.add(chapterlist.get(i).getName());
                // Appending "" turns a null chapter id into the text "null" instead of throwing,
                // so a null id simply matches nothing.
                if (infoBean != null && (infoBean.getBaseBookChapterId() + "").equals(chapterlist.get(i).getId())) {
                    chapterPos = i;
                }
            }
            ArrayAdapter<String> arrangeAdapter = new ArrayAdapter<String>(mContext, R.layout.spinnper_item, str);
            ct_publish_chapter_tv.setAdapter(arrangeAdapter);
            ct_publish_chapter_tv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Choosing a chapter clears the section choice and rebuilds the section
                    // spinner from that chapter's children.
                    chapterPos = i;
                    infoBean.setBaseBookChapterId(chapterlist.get(chapterPos).getId());
                    infoBean.setBaseBookChapterName(chapterlist.get(chapterPos).getName());
                    partPos = 0;
                    infoBean.setBaseBookSectionId("");
                    infoBean.setBaseBookSectionName("");
                    initPartView(-1);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            ct_publish_chapter_tv.setSelectedIndex(chapterPos);
            // Stores the preselected chapter in infoBean and builds its sections with -1, so no
            // section drop-down opens from here.
            infoBean.setBaseBookChapterId(chapterlist.get(chapterPos).getId());
            infoBean.setBaseBookChapterName(chapterlist.get(chapterPos).getName());
            initPartView(-1);
            if (fromType==2){
                handler.sendEmptyMessageDelayed(1, 100);
            }
        }
    }

    /**
     * The || check short-circuits, so get(chapterPos) is never called on an empty chapter list. A
     * chapter with no children also falls back to the placeholder.
     */
    private void initPartView(int fromType) {
        if (JListKit.isEmpty(chapterlist) || JListKit.isEmpty(chapterlist.get(chapterPos).getChildren())) {
            ll_part.setVisibility(View.GONE);
            tv_part.setVisibility(View.VISIBLE);
        } else {
            ll_part.setVisibility(View.VISIBLE);
            tv_part.setVisibility(View.GONE);
            List<String> str = new ArrayList<>();
            for (int i = 0; i < chapterlist.get(chapterPos).getChildren().size(); i++) {
                str.add(chapterlist.get(chapterPos).getChildren().get(i).getName());
                // Same null-to-"null" string match as for chapters, here against the section ids
                // of the current chapter.
                if (infoBean != null && (infoBean.getBaseBookSectionId() + "").equals(chapterlist.get(chapterPos).getChildren().get(i).getId())) {
                    partPos = i;
                }
            }
            ArrayAdapter<String> arrangeAdapter = new ArrayAdapter<String>(mContext, R.layout.spinnper_item, str);
            ct_publish_part_tv.setAdapter(arrangeAdapter);
            ct_publish_part_tv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    partPos = i;
                    infoBean.setBaseBookSectionId(chapterlist.get(chapterPos).getChildren().get(partPos).getId());
                    infoBean.setBaseBookSectionName(chapterlist.get(chapterPos).getChildren().get(partPos).getName());

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            ct_publish_part_tv.setSelectedIndex(partPos);
            // Writes the preselected section into infoBean, as the other levels do.
            infoBean.setBaseBookSectionId(chapterlist.get(chapterPos).getChildren().get(partPos).getId());
            infoBean.setBaseBookSectionName(chapterlist.get(chapterPos).getChildren().get(partPos).getName());
            if (fromType==3){
                handler.sendEmptyMessageDelayed(2, 100);
            }
        }
    }

    /**
     * Message codes 0, 1 and 2 open the textbook, chapter and section drop-downs, each anchored to
     * its placeholder text view. The messages are sent from the init methods with a 100 ms delay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ct_publish_material_tv.showDropDown(tv_material1);
                    break;
                case 1:
                    ct_publish_chapter_tv.showDropDown(tv_chapter);
                    break;
                case 2:
                    ct_publish_part_tv.showDropDown(tv_part);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops pending delayed drop-down messages so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_material1) {
            // Each placeholder tap asks the presenter to read material with code 1 (textbook), 2
            // (chapter) or 3 (section).
            mPresenter.readTechMaterial(1);
        } else if (view.getId() == R.id.tv_chapter) {
            mPresenter.readTechMaterial(2);
        } else if (view.getId() == R.id.tv_part) {
            // A section tap fetches only when chapters are not loaded yet. With chapters loaded,
            // it shows a "no related content" toast if the current chapter has no sections, or
            // otherwise rebuilds the section spinner with 3 so its drop-down opens.
            if (JListKit.isEmpty(chapterlist)){
                mPresenter.readTechMaterial(3);
            }else{
                if (JListKit.isEmpty(chapterlist.get(chapterPos).getChildren())){
                    showToast("暂时没有相关内容");
                }else{
                    initPartView(3);
                }
            }
        }else if (view.getId()==R.id.bt_publish){
            // The trimmed title must be non-empty, and that trimmed text is stored on infoBean.
            // submit takes no arguments, and getTestAnalysisInfoBean exposes this same bean.
            if (TextUtils.isEmpty(ct_publish_title_et.getText().toString().trim())){
                showToast("请填写测评标题");
            }else {
                infoBean.setCeTitle(ct_publish_title_et.getText().toString().trim());
                mPresenter.submit();
            }
        }
    }
}
