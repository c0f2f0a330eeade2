/*
 * Fragment that lists KtReportListBean items with pull-to-refresh, load-more and long-press
 * deletion, driven by a KtTestTwoPresenter. It uses the same fragment_kt_test_one layout and the
 * same init order as KtTestHomeOneFragment: views are bound, the status layout and RecyclerView
 * are set up, then the first load starts. A long press reported by the adapter opens a
 * confirmation dialog, and confirming hands the bean to the presenter's delReportItem. delSuccess
 * removes that bean's row and switches to the no-data state once the list is empty.
 */
package com.ixbevan.common.ui.fragment.kttest;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import cn.sxw.android.base.di.component.AppComponent;

import com.ixbevan.common.R;
import com.ixbevan.common.di.component.DaggerKtTestTwoFragmentComponent;
import com.ixbevan.common.di.module.KtTestTwoFragmentModule;
import com.ixbevan.common.mvp.model.bean.kttest.KtReportListBean;
import com.ixbevan.common.mvp.presenter.kttest.KtTestTwoPresenter;
import com.ixbevan.common.mvp.view.kttest.IKtTestTwoView;
import com.ixbevan.common.ui.BaseLoadDataNewFragment;
import com.ixbevan.common.ui.adapter.kttest.KtTestTwoListAdapter;
import com.ixbevan.common.utils.ColorUtils;
import com.ixbevan.common.utils.JListKit;
import com.ixbevan.common.widget.RhRecyclerView;
import com.ixbevan.common.widget.dialog.Effectstype;
import com.ixbevan.common.widget.dialog.NiftyDialogBuilder;
import com.ixbevan.common.widget.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "fragment_kt_test_one")
public class KtTestHomeTwoFragment extends BaseLoadDataNewFragment<KtTestTwoPresenter> implements
		IKtTestTwoView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
		KtTestTwoListAdapter.OnLongClickListener {
	@ViewById(resName = "rv_list")
	RhRecyclerView rv_worklist;
	@ViewById(resName = "srf_refresh")
	SwipeRefreshLayout srf_refresh;
	@ViewById(resName = "status_layout")
	StatusLayout status_layout;
	@ViewById(resName = "rl_content")
	RelativeLayout rl_content;
	KtTestTwoListAdapter adapter;// 列表数据帮定
	NiftyDialogBuilder confirmDialogBuilder;

	/**
	 * Runs after AndroidAnnotations binds the views. The order matters: initRecycleView needs
	 * srf_refresh and rv_worklist, and results from readData are written into the adapter it
	 * creates.
	 */
	@AfterViews
	void init() {
		setLoadView(status_layout, rl_content);
		initRecycleView();
		readData();
	}

	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		// Called from BaseNewFragment.onCreate; the module gets this fragment as the view, and
		// inject fills mPresenter.
		DaggerKtTestTwoFragmentComponent
				.builder()
				.appComponent(appComponent)
				.ktTestTwoFragmentModule(new KtTestTwoFragmentModule(this))
				.build().inject(this);
	}

	private void initRecycleView() {
		srf_refresh.setOnRefreshListener(this);
		rv_worklist.setLayoutManager(new LinearLayoutManager(mContext));
		// Load-more ends up disabled after these steps until the presenter calls
		// setRecyclerViewLoadmore(true).
		rv_worklist.setLoadMoreEnable(true);
		rv_worklist.setFooterResource(R.layout.view_recycleview_footer);
		rv_worklist.setOnLoadMoreListener(this);
		rv_worklist.setLoadMoreEnable(false);
		adapter = new KtTestTwoListAdapter(mContext, new ArrayList(), this);
		// Registers this fragment for long presses, which arrive in onLongClick.
		adapter.setListener(this);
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
	 * Empty override, so the base ll_left back handling does not run for this fragment.
	 */
	@Override
	public void onClick(View v) {

	}

	@Override
	public void processListData(List<KtReportListBean> list) {
		// Appends to the current rows; clearRecyclerView empties them first when a full
		// replacement is needed.
		adapter.addList(list);
		if (rv_worklist != null)
			rv_worklist.notifyData();

	}

	@Override
	public void delSuccess(KtReportListBean datas) {
		// Removes the bean from the adapter. If the adapter list is then empty, showNoData is
		// called with the message given.
		adapter.delReportItem(datas);
		if (rv_worklist != null)
			rv_worklist.notifyData();
		if (JListKit.isEmpty(adapter.getList()))
			showNoData("数据为空");

	}

	@Override
	public void clearRecyclerView() {
		adapter.clearList();
		if (rv_worklist != null)
			rv_worklist.notifyData();
	}

	@Override
	public void setRecyclerViewLoadmore(boolean isLoadmore) {
		// Turning load-more on or off also refreshes the list, so the footer follows the new
		// state.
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
		// Refresh and load-more differ only in the type constant passed to readDataByType. The
		// null check skips calls after onDestroy.
		if (mPresenter != null)
			mPresenter.readDataByType(KtTestTwoPresenter.POST_TYPE_READTASKLIST_REFRESH);
	}

	@Override
	public void loadMoreListener() {
		if (mPresenter != null)
			mPresenter.readDataByType(KtTestTwoPresenter.POST_TYPE_READTASKLIST_LOADMORE);
	}

	@Override
	public void onLongClick(final KtReportListBean bean) {
		showSureDialog(bean);
	}

	private void showSureDialog(final KtReportListBean bean) {
		// A builder is fetched on every long press and kept in confirmDialogBuilder so the button
		// listeners can dismiss it.
		confirmDialogBuilder = NiftyDialogBuilder
				.getInstance(mContext, 1);
		confirmDialogBuilder
				.withTitle(null)
				.withMessage("是否删除该测评项？")
				.isCancelableOnTouchOutside(
						false)
				.withDuration(400)
				.withEffect(Effectstype.RotateBottom)
				.withButton1Text("删除")
				.withButton1TextColor(
						ColorUtils.getColorFromValueXml(mContext,
								R.color.dialog_sure_color))
				.withButton2Text("取消")
				.setButton1Click(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The delete button dismisses the dialog and clears the builder reference
						// before asking the presenter to delete the bean captured for this dialog.
						confirmDialogBuilder.dismiss();
						confirmDialogBuilder = null;
						mPresenter.delReportItem(bean);
					}
				})
				.setButton2Click(
						new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Cancel only dismisses the dialog. The bean stays in the list,
								// and the builder reference is kept until the next long press
								// replaces it.
								confirmDialogBuilder.dismiss();
							}
						}).show(true,2);

	}
}
