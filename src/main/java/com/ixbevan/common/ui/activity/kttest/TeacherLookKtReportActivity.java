/*
 * Teacher's view of one report. init sets up the toolbar and recycler view, then readData asks the
 * presenter to load. The presenter calls back to store the report bean and show the test count,
 * append rows, clear the list, toggle load-more and stop the refresh spinner. Swipe-to-refresh and
 * scroll-to-bottom ask the presenter for data with a refresh or load-more type. A click on the
 * right toolbar entry opens the class comparison screen with the stored bean.
 */
package com.ixbevan.common.ui.activity.kttest;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.sxw.android.base.di.component.AppComponent;

import com.ixbevan.common.R;
import com.ixbevan.common.di.component.DaggerTeacherLookKtReportComponent;
import com.ixbevan.common.di.module.TeacherLookKtReportModule;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoBean;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherLookReportDataBean;
import com.ixbevan.common.mvp.presenter.kttest.TeacherLookKtReportPresenter;
import com.ixbevan.common.mvp.view.kttest.ITeacherLookKtReportView;
import com.ixbevan.common.ui.BaseLoadDataActivity;
import com.ixbevan.common.ui.adapter.kttest.TeacherReportListAdapter;
import com.ixbevan.common.utils.ActTo;
import com.ixbevan.common.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/***
 * 功能描述：教师查看报告
 *
 */
@EActivity(resName = "activity_teacher_look_kt_report")
public class TeacherLookKtReportActivity extends BaseLoadDataActivity<TeacherLookKtReportPresenter>
        implements ITeacherLookKtReportView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The report id, which getReportId() returns to the presenter.
     */
    @Extra("reportId")
    String reportId;

    @ViewById(resName = "report_weekly_times_tv")
    TextView report_weekly_times_tv;
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;
    @ViewById(resName = "rv_list")
    RhRecyclerView rv_list;
    TeacherReportListAdapter adapter;

    /**
     * Holds the last report data from processCeNumberData and is passed to the comparison screen;
     * it is null until that callback runs.
     */
    TeacherLookReportDataBean infoBean;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("查看报告", true, false);

        // Must run before readData, because the presenter's callbacks use the adapter it creates.
        initRecycleView();
        initStatusLayout();
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTeacherLookKtReportComponent
                .builder()
                .appComponent(appComponent)
                .teacherLookKtReportModule(new TeacherLookKtReportModule(this))
                .build()
                .inject(this);
    }

    private void initRecycleView() {
        srf_refresh.setOnRefreshListener(this);

        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setLoadMoreEnable(true);
        rv_list.setFooterResource(R.layout.view_recycleview_footer);
        rv_list.setOnLoadMoreListener(this);

        // Starts empty; rows arrive only through processClassRankListData.
        adapter = new TeacherReportListAdapter(mContext, new ArrayList<>(), this);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void processClassRankListData(List<KtReportInfoBean> list) {
        // addList appends to the existing rows, so load-more pages add up; clearRecyclerView is
        // the path that empties the list. The null check skips the redraw if the view is not
        // bound.
        adapter.addList(list);
        if (rv_list != null) {
            rv_list.notifyData();
        }
    }

    @Override
    public void processCeNumberData(TeacherLookReportDataBean reportData) {
        infoBean = reportData;
        // The right toolbar entry is set only once data has arrived, when infoBean is available
        // for the click handler.
        setTitleRight("班级对比");
        report_weekly_times_tv.setText(String.format(getString(R.string.report_test_times_in_week), reportData.getCeNumber()));
    }

    @Override
    public void clearRecyclerView() {
        adapter.clearList();
        if (rv_list != null) {
            rv_list.notifyData();
        }
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        if (rv_list != null) {
            rv_list.setLoadMoreEnable(isLoadmore);
        }
    }

    @Override
    public void setRefreshing() {
        if (srf_refresh != null) {
            // Despite the method name, this stops the swipe spinner by passing false.
            srf_refresh.setRefreshing(false);
        }
    }

    @Override
    public String getReportId() {
        return reportId;
    }

    @Override
    public void viewHolderListener(View convertView) {

    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            // Refresh and load-more share one presenter entry point and differ only in the type
            // constant.
            mPresenter.readDataByType(TeacherLookKtReportPresenter.POST_TYPE_READTASKLIST_REFRESH);
        }
    }

    @Override
    public void loadMoreListener() {
        if (mPresenter != null) {
            mPresenter.readDataByType(TeacherLookKtReportPresenter.POST_TYPE_READTASKLIST_LOADMORE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ll_right) {
            Bundle bundle = new Bundle();
            // infoBean is sent under key "bean"; it is null if processCeNumberData has not yet
            // run.
            bundle.putSerializable("bean", infoBean);
            ActTo.toAct(mContext, ClassTestCompareActivity_.class, bundle);
        }
    }
}
