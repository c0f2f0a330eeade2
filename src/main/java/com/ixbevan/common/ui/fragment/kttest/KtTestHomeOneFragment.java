/*
 * Fragment that shows a paged list of KtTestListBean items with pull-to-refresh and load-more,
 * driven by a KtTestOnePresenter. AndroidAnnotations binds the views from the fragment_kt_test_one
 * layout and then calls init, which sets up the status layout, RecyclerView and adapter and starts
 * the first load. The presenter, injected from setupFragmentComponent during onCreate, answers
 * through the IKtTestOneView methods: it clears or appends rows, toggles load-more and stops the
 * refresh spinner. Subject data goes to and from the host, which must be a KtTestHomeActivity_ for
 * those calls to take effect.
 */
package com.ixbevan.common.ui.fragment.kttest;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import cn.sxw.android.base.di.component.AppComponent;

import com.ixbevan.common.R;
import com.ixbevan.common.di.component.DaggerKtTestOneFragmentComponent;
import com.ixbevan.common.di.module.KtTestOneFragmentModule;
import com.ixbevan.common.mvp.model.bean.SubjectListBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtTestListBean;
import com.ixbevan.common.mvp.presenter.kttest.KtTestOnePresenter;
import com.ixbevan.common.mvp.view.kttest.IKtTestOneView;
import com.ixbevan.common.ui.BaseLoadDataNewFragment;
import com.ixbevan.common.ui.activity.kttest.KtTestHomeActivity_;
import com.ixbevan.common.ui.adapter.kttest.KtTestOneListAdapter;
import com.ixbevan.common.widget.RhRecyclerView;
import com.ixbevan.common.widget.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "fragment_kt_test_one")
public class KtTestHomeOneFragment extends BaseLoadDataNewFragment<KtTestOnePresenter> implements
		IKtTestOneView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
	@ViewById(resName = "rv_list")
	RhRecyclerView rv_worklist;
	@ViewById(resName = "srf_refresh")
	SwipeRefreshLayout srf_refresh;
	@ViewById(resName = "status_layout")
	StatusLayout status_layout;
	@ViewById(resName = "rl_content")
	RelativeLayout rl_content;
	KtTestOneListAdapter adapter;// 列表数据帮定

	@AfterViews
	void init() {
		setLoadView(status_layout, rl_content);
		initRecycleView();
		readData();
	}

	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		// Called from BaseNewFragment.onCreate. The module receives this fragment as the view, and
		// inject fills mPresenter.
		DaggerKtTestOneFragmentComponent
				.builder()
				.appComponent(appComponent)
				.ktTestOneFragmentModule(new KtTestOneFragmentModule(this))
				.build().inject(this);
	}

	private void initRecycleView() {
		srf_refresh.setOnRefreshListener(this);
		rv_worklist.setLayoutManager(new LinearLayoutManager(mContext));
		// Load-more is switched off again at the end, so none happens until the presenter calls
		// setRecyclerViewLoadmore(true).
		rv_worklist.setLoadMoreEnable(true);
		rv_worklist.setFooterResource(R.layout.view_recycleview_footer);
		rv_worklist.setOnLoadMoreListener(this);
		rv_worklist.setLoadMoreEnable(false);
		// The adapter starts with an empty list, and processData appends to it.
		adapter = new KtTestOneListAdapter(mContext, new ArrayList(), this);
		rv_worklist.setAdapter(adapter);
	}

	@Override
	public void viewHolderListener(View convertView) {
	}

	@Override
	public void readData() {
		mPresenter.readData();

	}

	/**
	 * Overrides the base click handling with no action, so the base ll_left back behaviour does
	 * not apply here.
	 */
	@Override
	public void onClick(View v) {

	}

	@Override
	public void processSubjectList(List<SubjectListBean> subList,
			List<String> strList) {
		// Any failure, including a ClassCastException when the host is not a KtTestHomeActivity_,
		// is swallowed and the subject data is dropped.
		try {
			((KtTestHomeActivity_) getActivity()).setSubjectListData(subList,
					strList);
		} catch (Exception e) {
		}

	}

	@Override
	public void processData(List<KtTestListBean> list) {
		// Appends to the existing rows; replacing the list takes a clearRecyclerView call first.
		adapter.addList(list);
		if (rv_worklist != null)
			rv_worklist.notifyData();
	}

	@Override
	public void clearRecyclerView() {
		adapter.clearList();
		if (rv_worklist != null)
			rv_worklist.notifyData();
	}

	@Override
	public void setRecyclerViewLoadmore(boolean isLoadmore) {
		if (rv_worklist != null) {
			rv_worklist.setLoadMoreEnable(isLoadmore);
			rv_worklist.notifyData();
		}
	}

	/**
	 * 停止下拉刷新动画
	 */
	@Override
	public void setRefreshing() {
		if (srf_refresh != null)
			srf_refresh.setRefreshing(false);
	}

	@Override
	public void onRefresh() {
		// Refresh and load-more both go through readDataByType with a type constant. The null
		// check covers a callback that arrives after onDestroy cleared mPresenter.
		if (mPresenter != null)
			mPresenter.readDataByType(KtTestOnePresenter.POST_TYPE_READTASKLIST_REFRESH);
	}

	@Override
	public void loadMoreListener() {
		if (mPresenter != null)
			mPresenter.readDataByType(KtTestOnePresenter.POST_TYPE_READTASKLIST_LOADMORE);
	}

	@Override
	public String getSubjectId() {
		String subid = "";
		// Falls back to an empty string when the host is not a KtTestHomeActivity_ or the call
		// throws.
		try {
			subid = ((KtTestHomeActivity_) getActivity()).getSubjectId();
		} catch (Exception e) {
		}

		return subid;
	}

	/**
	 * Public entry for reloading by subject. It calls the presenter without a null check, so it
	 * must run between onCreate and onDestroy.
	 */
	public void readDataBySubject() {
		mPresenter.readDataBySubject();
	}
}
