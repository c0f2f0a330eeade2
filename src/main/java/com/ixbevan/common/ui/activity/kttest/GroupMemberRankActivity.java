/*
 * Shows a paged, pull-to-refresh list of group-member rankings for one report, taking a report id
 * and a GroupAnalysisListBean from the starting intent. After the views bind, init sets up the
 * toolbar, the status layout and the list, then asks the presenter for data. Pull-to-refresh and
 * scroll-to-end ask the presenter for a refresh or the next page, each by its own type constant.
 * The view-interface methods append or clear rows, switch load-more, stop the refresh spinner and
 * hand out the two extras. Tapping ll_chf opens an information dialog with a single confirm
 * button.
 */
package com.ixbevan.common.ui.activity.kttest;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxw.android.base.di.component.AppComponent;

import com.ixbevan.common.R;
import com.ixbevan.common.di.component.DaggerGroupMemberRankComponent;
import com.ixbevan.common.di.module.GroupMemberRankModule;
import com.ixbevan.common.mvp.model.bean.kttest.GroupAnalysisListBean;
import com.ixbevan.common.mvp.presenter.kttest.GroupMemberRankPresenter;
import com.ixbevan.common.mvp.view.kttest.IGroupMemberRankView;
import com.ixbevan.common.ui.BaseLoadDataActivity;
import com.ixbevan.common.ui.adapter.kttest.GroupAnalysisListAdapter;
import com.ixbevan.common.utils.ColorUtils;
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
public class GroupMemberRankActivity extends BaseLoadDataActivity<GroupMemberRankPresenter> implements IGroupMemberRankView, RhRecyclerView.OnLoadMoreListener,SwipeRefreshLayout.OnRefreshListener {
    /**
     * Both extras are injected from the starting intent, and this class only hands them out
     * through getReportId and getBean.
     */
    @Extra("reportId")
    String reportId;
    @Extra("bean")
    GroupAnalysisListBean bean;
    @ViewById(resName = "textview_name")
    TextView textview_name;
    @ViewById(resName = "ll_chf")
    LinearLayout ll_chf;
    @ViewById(resName = "rv_list")
    RhRecyclerView rv_list;
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;

    /**
     * Created empty in initRecycleView, so any method that touches it must run after init.
     */
    GroupAnalysisListAdapter adapter;

    @AfterViews
    void init() {
        // readData runs last so the list, its adapter and all listeners are in place before any
        // data is requested.
        initToolbar();
        setTitle("小组成员排名", true, false);
        initStatusLayout();
        initRecycleView();
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this activity and injects
        // mPresenter, which readData dereferences without a null check.
        DaggerGroupMemberRankComponent
                .builder()
                .appComponent(appComponent)
                .groupMemberRankModule(new GroupMemberRankModule(this))
                .build()
                .inject(this);
    }

    private void initRecycleView() {
        // The activity itself is the click, refresh and load-more listener, and onClick dispatches
        // by view id.
        ll_chf.setOnClickListener(this);
        srf_refresh.setOnRefreshListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more starts enabled, and setRecyclerViewLoadmore can later turn it off or back on.
        rv_list.setLoadMoreEnable(true);
        rv_list.setFooterResource(R.layout.view_recycleview_footer);
        rv_list.setOnLoadMoreListener(this);
        // Starts with no rows, so rows only appear through processClassRankListData.
        adapter = new GroupAnalysisListAdapter(mContext, new ArrayList<GroupAnalysisListBean>());
        rv_list.setAdapter(adapter);
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Guarded so that a refresh gesture before injection does nothing instead of throwing.
        if(mPresenter != null){
            mPresenter.readDataByType(GroupMemberRankPresenter.POST_TYPE_READTASKLIST_REFRESH);
        }
    }

    @Override
    public void loadMoreListener() {
        if(mPresenter != null){
            // Same guard as onRefresh, but it requests the next page with the load-more type.
            mPresenter.readDataByType(GroupMemberRankPresenter.POST_TYPE_READTASKLIST_LOADMORE);
        }
    }

    @Override
    public void viewHolderListener(View convertView) {

    }
    @Override
    public void processClassRankListData(List<GroupAnalysisListBean> rows) {
        // Rows are passed to addList and rv_list is redrawn; the list is emptied only through
        // clearRecyclerView.
        adapter.addList(rows);
        rv_list.notifyData();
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
        // Always passes false, so this only stops the swipe spinner and never starts it.
        srf_refresh.setRefreshing(false);
    }

    @Override
    public GroupAnalysisListBean getBean() {
        return bean;
    }
    @Override
    public String getReportId() {
        return reportId;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // super.onClick runs first for views the base class handles; only ll_chf is handled here.
        if (view.getId() == R.id.ll_chf) {
            showChfDialog();
        }
    }

    private void showChfDialog() {
        // The dialog has no title and shows the report_discount_score_hint string; touching
        // outside cancels it, and its one button only dismisses it.
        final NiftyDialogBuilder confirmDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
        confirmDialogBuilder
                .withTitle(null)
                .withMessage(mContext.getString(R.string.report_discount_score_hint))
                .isCancelableOnTouchOutside(true)
                .withDuration(400)
                .withEffect(Effectstype.RotateBottom)
                .withButton1Text("确定").withButton1TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .setButton1Click(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         confirmDialogBuilder.dismiss();
                                     }
                                 }
                ).show(true, 1);
    }
}
