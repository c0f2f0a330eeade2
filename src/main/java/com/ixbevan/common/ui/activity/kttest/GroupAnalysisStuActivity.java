/*
 * Shows a paged list of groups, with pull to refresh, for the report bean passed as the "bean"
 * extra. The presenter loads pages and reports back through processClassRankListData,
 * clearRecyclerView, setRecyclerViewLoadmore and setRefreshing. The right-hand title action works
 * in two steps: the first tap puts the adapter into group-selection mode, and the next tap, once
 * two groups are picked, opens the group comparison screen. Tapping ll_chf only shows an
 * explanatory dialog.
 */
package com.ixbevan.common.ui.activity.kttest;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxw.android.base.di.component.AppComponent;

import com.ixbevan.common.R;
import com.ixbevan.common.di.component.DaggerGroupAnalysisComponent;
import com.ixbevan.common.di.module.GroupAnalysisModule;
import com.ixbevan.common.mvp.model.bean.kttest.GroupAnalysisListBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportInfoBean;
import com.ixbevan.common.mvp.presenter.kttest.GroupAnalysisListPresenter;
import com.ixbevan.common.mvp.view.kttest.IGroupAnalysisView;
import com.ixbevan.common.ui.BaseLoadDataActivity;
import com.ixbevan.common.ui.adapter.kttest.GroupAnalysisListAdapter;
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
public class GroupAnalysisStuActivity extends BaseLoadDataActivity<GroupAnalysisListPresenter>
        implements IGroupAnalysisView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @ViewById(resName = "rv_list")
    RhRecyclerView rv_list;
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;
    @ViewById(resName = "ll_chf")
    LinearLayout ll_chf;
    @ViewById(resName = "textview_name")
    TextView textview_name;

    @Extra("bean")
    KtReportInfoBean bean;
    GroupAnalysisListAdapter adapter;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("小组分析", true, false);
        initStatusLayout();
        initRecycleView();
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGroupAnalysisComponent
                .builder()
                .appComponent(appComponent)
                .groupAnalysisModule(new GroupAnalysisModule(this))
                .build()
                .inject(this);
    }

    private void initRecycleView() {
        ll_chf.setOnClickListener(this);
        textview_name.setText("小组");
        srf_refresh.setOnRefreshListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more starts enabled; the presenter can switch it off later through
        // setRecyclerViewLoadmore.
        rv_list.setLoadMoreEnable(true);
        rv_list.setFooterResource(R.layout.view_recycleview_footer);
        rv_list.setOnLoadMoreListener(this);
        adapter = new GroupAnalysisListAdapter(mContext, new ArrayList<>());
        // The adapter gets the report bean before it is attached to the list.
        adapter.setBean(bean);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null){
            // Passes a type constant so the presenter can tell a refresh from a load-more. Nothing
            // happens if the presenter has not been injected.
            mPresenter.readDataByType(GroupAnalysisListPresenter.POST_TYPE_READTASKLIST_REFRESH);
        }
    }

    @Override
    public void loadMoreListener() {
        if (mPresenter != null){
            mPresenter.readDataByType(GroupAnalysisListPresenter.POST_TYPE_READTASKLIST_LOADMORE);
        }
    }

    @Override
    public void viewHolderListener(View convertView) {

    }

    @Override
    public void processClassRankListData(List<GroupAnalysisListBean> list) {
        // Appends the page to what is already shown; the list is emptied only through
        // clearRecyclerView.
        adapter.addList(list);
        rv_list.notifyData();
        // The right action appears only once at least two groups are listed. It reads "对比"
        // (compare) in selection mode and "小组对比" (group compare) otherwise. A single group sets no
        // right action.
        if (!JListKit.isEmpty(adapter.getList()) && adapter.getList().size() >= 2){
            if (adapter.isSelectGroup()) {
                setTitleRight("对比");
            } else {
                setTitleRight("小组对比");
            }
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
        // Despite its name, this stops the pull-to-refresh spinner.
        srf_refresh.setRefreshing(false);
    }

    @Override
    public KtReportInfoBean getKtReportInfoBean() {
        return bean;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ll_chf) {
            showChfDialog();
        }else if (view.getId()==R.id.ll_right){
            clickRight();
        }
    }

    private void clickRight() {
        // In selection mode both picked ids must be non-empty. They are sent as groupAId and
        // groupBId, together with the course and class ids from the report bean. If either id is
        // missing, a toast asks the user to choose two groups.
        if (adapter.isSelectGroup()){
            String studentAId = adapter.getStudentAId();
            String studentBId = adapter.getStudentBId();
            if (!TextUtils.isEmpty(studentAId) && !TextUtils.isEmpty(studentBId)) {
                Bundle bundle = new Bundle();
                bundle.putString("groupAId", studentAId);
                bundle.putString("groupBId", studentBId);
                bundle.putString("courseId", bean.getCourseId());//课程ID
                bundle.putString("classId",bean.getClassId());//班级ID
                ActTo.toAct(mContext, GroupRankCompareActivity_.class, bundle);
            } else {
                showToast("请选择两个小组进行对比");
            }
        }else{
            // First tap: switches the label to "对比" and turns on selection mode, then redraws the
            // list so the rows can show it.
            setTitleRight("对比");
            adapter.setSelectGroup(true);
            adapter.notifyDataSetChanged();
            rv_list.notifyData();
        }
    }

    /**
     * Builds a single-button dialog with the discount-score hint text. It closes on the button or
     * on a touch outside it.
     */
    private void showChfDialog() {
        NiftyDialogBuilder confirmDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
        confirmDialogBuilder
                .withTitle(null)
                .withMessage(mContext.getString(R.string.report_discount_score_hint))
                .isCancelableOnTouchOutside(true)
                .withDuration(400)
                .withEffect(Effectstype.RotateBottom)
                .withButton1Text("确定")
                .withButton1TextColor(ColorUtils
                        .getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialogBuilder.dismiss();
                    }
                })
                .show(true, 1);
    }
}
