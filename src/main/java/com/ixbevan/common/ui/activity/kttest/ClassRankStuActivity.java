/*
 * Lists class rankings for one report in pages, with pull-to-refresh and load-more, and a mode for
 * choosing two students to compare. The presenter gets the report from the bean extra through
 * getKtReportInfoBean. It drives the list through processClassRankListData, clearRecyclerView,
 * setRecyclerViewLoadmore and setRefreshing, and supplies the course id through processInfoData.
 * The first tap on the title's right button turns on selection. Later taps open
 * ClassRankCompareActivity with the two chosen ids and the course id. Tapping ll_chf shows a hint
 * dialog.
 */
package com.ixbevan.common.ui.activity.kttest;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.sxw.android.base.di.component.AppComponent;

import com.ixbevan.common.R;
import com.ixbevan.common.di.component.DaggerClassRankComponent;
import com.ixbevan.common.di.module.ClassRankModule;
import com.ixbevan.common.mvp.model.bean.kttest.ClassRankInfoDataBean;
import com.ixbevan.common.mvp.model.bean.kttest.ClassRankListBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoBean;
import com.ixbevan.common.mvp.presenter.kttest.ClassRankListPresenter;
import com.ixbevan.common.mvp.view.kttest.IClassRankView;
import com.ixbevan.common.ui.BaseLoadDataActivity;
import com.ixbevan.common.ui.adapter.kttest.ClassRankListAdapter;
import com.ixbevan.common.utils.ActTo;
import com.ixbevan.common.utils.ColorUtils;
import com.ixbevan.common.utils.JListKit;
import com.ixbevan.common.widget.RhRecyclerView;
import com.ixbevan.common.widget.dialog.Effectstype;
import com.ixbevan.common.widget.dialog.NiftyDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_test_rank_student")
public class ClassRankStuActivity extends BaseLoadDataActivity<ClassRankListPresenter>
        implements IClassRankView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @ViewById(resName = "rv_list")
    RhRecyclerView rv_list;
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;
    @ViewById(resName = "ll_chf")
    LinearLayout ll_chf;
    @Extra("bean")
    KtReportInfoBean bean;

    ClassRankListAdapter adapter;
    /**
     * Starts empty and is replaced only by a non-empty course id from processInfoData. If that
     * never arrives, the compare screen gets an empty string.
     */
    String courseId = "";

    @AfterViews
    void init() {
        initToolbar();
        setTitle("班级排名", true, false);
        initStatusLayout();
        initRecycleView();
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClassRankComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .classRankModule(new ClassRankModule(this))
                .build()
                .inject(this);
    }

    private void initRecycleView() {
        // ll_chf clicks go to onClick, which opens showChfDialog.
        ll_chf.setOnClickListener(this);
        srf_refresh.setOnRefreshListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more starts on; the presenter can switch it off through setRecyclerViewLoadmore
        // when paging should stop.
        rv_list.setLoadMoreEnable(true);
        rv_list.setFooterResource(R.layout.view_recycleview_footer);
        rv_list.setOnLoadMoreListener(this);
        adapter = new ClassRankListAdapter(mContext, new ArrayList<>());
        rv_list.setAdapter(adapter);
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void onRefresh() {
        // A pull sends the REFRESH type and a scroll to the footer sends LOADMORE. Both skip the
        // call while mPresenter is null.
        if (mPresenter != null) {
            mPresenter.readDataByType(ClassRankListPresenter.POST_TYPE_READTASKLIST_REFRESH);
        }
    }

    @Override
    public void loadMoreListener() {
        if (mPresenter != null) {
            mPresenter.readDataByType(ClassRankListPresenter.POST_TYPE_READTASKLIST_LOADMORE);
        }
    }

    @Override
    public void viewHolderListener(View convertView) {

    }

    @Override
    public void processClassRankListData(List<ClassRankListBean> list) {
        // addList appends, so a refresh shows only the new page when clearRecyclerView has run
        // first.
        adapter.addList(list);
        rv_list.notifyData();
        // The compare button appears only when the list holds more than two rows, for example
        // three. Its label is "对比" in selection mode and "学生对比" otherwise; with two or fewer rows
        // the title's right side is left alone.
        if (!JListKit.isEmpty(adapter.getList()) && adapter.getList().size() > 2) {
            if (adapter.isSelectStu()) {
                setTitleRight("对比");
            } else {
                setTitleRight("学生对比");
            }
        }
    }

    @Override
    public void processInfoData(ClassRankInfoDataBean objects) {
        // A null bean or an empty course id keeps the previous courseId.
        if (objects != null && !TextUtils.isEmpty(objects.getCourseId())) {
            courseId = objects.getCourseId();
        }
    }

    @Override
    public void clearRecyclerView() {
        adapter.clearList();
        rv_list.notifyData();
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        rv_list.setLoadMoreEnable(isLoadmore);
    }

    @Override
    public void setRefreshing() {
        srf_refresh.setRefreshing(false);
    }

    @Override
    public KtReportInfoBean getKtReportInfoBean() {
        return bean;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_right) {
            clickRight();
        } else if (v.getId() == R.id.ll_chf) {
            showChfDialog();
        }
    }

    private void clickRight() {
        // In selection mode both adapter ids must be non-empty; if one is missing, the toast is
        // shown and nothing opens.
        if (adapter.isSelectStu()) {//选中了
            String stu1Id = adapter.getStudentAId();
            String stu2Id = adapter.getStudentBId();
            if (TextUtils.isEmpty(stu1Id) || TextUtils.isEmpty(stu2Id)) {
                showToast(getString(R.string.class_test_compare_toast));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("studentAId", stu1Id);
                bundle.putString("studentBId", stu2Id);
                bundle.putString("courseId", courseId);
                ActTo.toAct(mContext, ClassRankCompareActivity_.class, bundle);
            }
        } else {
            // The first tap switches on selection mode. It renames the button and redraws both the
            // adapter and the list, so the rows can show selection.
            setTitleRight("对比");
            adapter.setSelectStu(true);
            adapter.notifyDataSetChanged();
            rv_list.notifyData();
        }
    }

    //显示提示对话框
    private void showChfDialog() {
        // Kept in a final local so the button's listener can dismiss it; a new dialog is built on
        // each tap.
        final NiftyDialogBuilder confirmDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
        confirmDialogBuilder
                .withTitle(null)
                .withMessage(mContext.getString(R.string.report_discount_score_hint))
                .isCancelableOnTouchOutside(true)
                .withDuration(400)
                .withEffect(Effectstype.RotateBottom)
                .withButton1Text("确定")
                .withButton1TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialogBuilder.dismiss();
                    }
                })
                .show(true, 1);
    }
}
