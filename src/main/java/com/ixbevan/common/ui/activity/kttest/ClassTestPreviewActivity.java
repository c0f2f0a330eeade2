/*
 * Previews a test's result list and lets the teacher go on to publish it. After views are bound,
 * the list is set up with an empty adapter, and the presenter is asked to read data. The presenter
 * then calls back to clear, append, toggle load-more and stop the refresh spinner. Pull-to-refresh
 * and scroll-to-end call readDataByType with the refresh or load-more type. The title-right action
 * opens EditTestAnalysisActivity_ with the same infoBean.
 */
package com.ixbevan.common.ui.activity.kttest;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.sxw.android.base.di.component.AppComponent;

import com.ixbevan.common.R;
import com.ixbevan.common.di.component.DaggerClassTestPreviewComponent;
import com.ixbevan.common.di.module.ClassTestPreviewModule;
import com.ixbevan.common.mvp.model.bean.kttest.ClassTestPreviewListBean;
import com.ixbevan.common.mvp.model.bean.kttest.TestAnalysisInfoBean;
import com.ixbevan.common.mvp.presenter.kttest.ClassTestPreviewPresenter;
import com.ixbevan.common.mvp.view.kttest.IClassTestPreviewView;
import com.ixbevan.common.ui.BaseLoadDataActivity;
import com.ixbevan.common.ui.adapter.kttest.ClassTestPreviewListAdapter;
import com.ixbevan.common.utils.ActTo;
import com.ixbevan.common.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_class_test_preview")
public class ClassTestPreviewActivity extends BaseLoadDataActivity<ClassTestPreviewPresenter> implements IClassTestPreviewView,RhRecyclerView.OnLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{

    /**
     * Created in initRecycleView; the presenter callbacks rely on it, so it must exist before
     * readData is called.
     */
    ClassTestPreviewListAdapter adapter;

    /** the test being previewed; publishing hands it to the editor */
    @Extra("infoBean")
    TestAnalysisInfoBean infoBean;
    @ViewById(resName = "ct_preview_a_num_tv")
    TextView ct_preview_a_num_tv;

    @ViewById(resName = "ct_preview_b_num_tv")
    TextView ct_preview_b_num_tv;

    @ViewById(resName = "ct_preview_c_num_tv")
    TextView ct_preview_c_num_tv;

    @ViewById(resName = "ct_preview_d_num_tv")
    TextView ct_preview_d_num_tv;

    @ViewById(resName = "rv_list")
    RhRecyclerView rv_list;

    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;

    @ViewById(resName = "class_preview_bt")
    Button class_preview_bt;


    @AfterViews
    void init(){
        // initRecycleView runs before readData so the adapter and listeners are in place before
        // any presenter callback arrives.
        initToolbar();
        setTitle("成绩预览",true,false);
        setTitleRight("发布");
        initRecycleView();
        initStatusLayout();

        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClassTestPreviewComponent.builder()
                .appComponent(appComponent)
                .classTestPreviewModule(new ClassTestPreviewModule(this))
                .build()
                .inject(this);
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        srf_refresh.setOnRefreshListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more starts enabled; the presenter can turn it off through setRecyclerViewLoadmore
        // when no more pages remain.
        rv_list.setLoadMoreEnable(true);
        rv_list.setFooterResource(R.layout.view_recycleview_footer);
        rv_list.setOnLoadMoreListener(this);
        // The adapter starts with an empty list, and rows only arrive through
        // processPreviewListData.
        adapter = new ClassTestPreviewListAdapter(mContext, new ArrayList<ClassTestPreviewListBean>(), this);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void processPreviewListData(List<ClassTestPreviewListBean> list) {
        // Appends rather than replaces, so a refresh must go through clearRecyclerView first or
        // rows repeat.
        adapter.addList(list);
        // rv_list is checked for null because a callback may arrive when the view is not bound.
        if(rv_list!=null){
            rv_list.notifyData();
        }
    }

    @Override
    public void clearRecyclerView() {
        adapter.clearList();
        if(rv_list!=null){
            rv_list.notifyData();
        }
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        if(rv_list!=null){
            rv_list.setLoadMoreEnable(isLoadmore);
        }
    }

    @Override
    public void setRefreshing() {
        if(srf_refresh!=null){
            // Despite the name, this only stops the pull-to-refresh spinner.
            srf_refresh.setRefreshing(false);
        }
    }

    @Override
    public void viewHolderListener(View convertView) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int viewId = v.getId();
        // A tap on ll_right opens the editor; the infoBean extra is passed on under the same key.
        if(viewId == R.id.ll_right) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("infoBean", infoBean);
            ActTo.toAct(mContext,EditTestAnalysisActivity_.class, bundle);
        }

    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Guards against a refresh gesture before injection has set the presenter.
        if(mPresenter!=null){
            mPresenter.readDataByType(ClassTestPreviewPresenter.POST_TYPE_READTASKLIST_REFRESH);
        }
    }


    //上拉加载
    @Override
    public void loadMoreListener() {
        // Asks for the next page; new rows come back through processPreviewListData and are
        // appended.
        if(mPresenter!=null){
            mPresenter.readDataByType(ClassTestPreviewPresenter.POST_TYPE_READTASKLIST_LOADMORE);
        }
    }
}
