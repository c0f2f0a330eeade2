/*
 * Abstract base fragment for an MVP setup. It holds a Dagger-injected presenter and passes view
 * calls to its host BaseNewActivity: loading indicators, keyboard hiding, network checks and
 * activity launches. In onAttach it records the context and tells a BaseNewActivity host that a
 * fragment attached. onCreate then stores the host and calls setupFragmentComponent, which
 * subclasses override to build their component and inject mPresenter. onDestroy detaches the
 * presenter and drops the host and presenter references, so both are only set between onCreate and
 * onDestroy.
 */
package com.ixbevan.common.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.ui.BaseApplication;

import com.ixbevan.common.R;
import com.ixbevan.common.mvp.base.BaseView;
import com.ixbevan.common.mvp.base.IBasePresenter;
import com.ixbevan.common.ui.BaseNewActivity;
import com.ixbevan.common.utils.KeybordUtil;
import com.ixbevan.common.utils.ToastUtils;

import javax.inject.Inject;

/**
 * ================================================
 * Fragment基类
 * ================================================
 */
public abstract class BaseNewFragment<P extends IBasePresenter> extends Fragment implements BaseView, View.OnClickListener {

    /**
     * =====================================
     * 属性
     * =====================================
     */
    public BaseNewActivity mActivity;
    /**
     * 上下文
     */
    public Context mContext;
    /**
     * =====================================
     * 注入Present对象
     * =====================================
     */
    @Inject
    protected  P mPresenter;


    /**
     * =====================================
     * Fragment回调接口
     * =====================================
     */
    public interface Callback {
        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }

    /**
     * =====================================
     * 利用Dagger注入
     * =====================================
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after onAttach in the fragment lifecycle. The cast throws ClassCastException
        // if the host is not a BaseNewActivity, so this base class needs such a host even though
        // onAttach accepts others.
        mActivity = (BaseNewActivity)getActivity();
        // Injection happens here, before the view is created, so mPresenter is ready when
        // subclasses start loading after their views are bound. The default hook below does
        // nothing and leaves mPresenter null unless a subclass overrides it.
        setupFragmentComponent(BaseApplication.getInstance().getAppComponent());
    }
    protected void setupFragmentComponent(AppComponent appComponent) {
    }

    /**
     * =====================================
     * Fragment生命周期方法
     * =====================================
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is set only for a BaseNewActivity host; with any other host it stays null.
        if (context instanceof BaseNewActivity) {
            BaseNewActivity activity = (BaseNewActivity) context;
            this.mContext = context;
            activity.onFragmentAttached();
        }
    }

    /**
     * =====================================
     * 显示加载框
     * =====================================
     */
    @Override
    public void showLoading() {
        // The null checks turn these calls into no-ops once onDestroy has cleared mActivity, for
        // example when a late presenter callback arrives.
        if (mActivity!=null) {
            mActivity.showLoading();
        }
    }

    /**
     * =====================================
     * 隐藏加载框
     * =====================================
     */
    @Override
    public void hideLoading() {
        if (mActivity!=null) { mActivity.hideLoading(); }
    }

    /**
     * Showing a hidden fragment again, for example through FragmentTransaction.show, triggers
     * invalidateData; hiding it does not.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            invalidateData();
        }
    }

    /**
     * Hook for subclasses to refresh their data when the fragment becomes visible again; empty by
     * default.
     */
    public void invalidateData() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * =====================================
     * 视图View接口
     * =====================================
     */
    @Override
    public boolean isNetworkConnected() {
        // Reports no connection when there is no host activity.
        return mActivity!=null?mActivity.isNetworkConnected():false;
    }

    @Override
    public void hideKeyboard() {
        if(mActivity!=null)mActivity.hideKeyboard();
    }

    @Override
    public void showToast(String toastMsg) {
        // This uses getActivity() rather than mActivity, so it depends on the fragment still being
        // attached.
        ToastUtils.showToast(getActivity().getApplicationContext(),toastMsg);
    }

    /**
     * Progress dialog calls are accepted but do nothing here; loading feedback goes through
     * showLoading and hideLoading.
     */
    @Override
    public void showProgressDialog(String msg) {}

    @Override
    public void dismissProgressDialog() {}

    @Override
    public void onClick(View v) {
        // A click on ll_left hides the soft keyboard first and then runs the activity's back
        // handling. Subclasses that override onClick without calling super lose this behaviour.
        if(v.getId() == R.id.ll_left){
            KeybordUtil.hideSoft(mActivity);
            mActivity.onBackPressed();
        }
    }

    public BaseNewActivity getBaseNewActivity() {
        return mActivity;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity = null;
        mContext = null;
        // The presenter's onDetach runs before the reference is cleared; a presenter that was
        // never injected is skipped.
        if(mPresenter!=null){
            mPresenter.onDetach();
        }
        mPresenter = null;
        mActivity = null;
    }

    @Override
    public void launchActivity(Class clz) {
        // Delegates to the host without a null check, so this needs mActivity, which is set in
        // onCreate and cleared in onDestroy.
        mActivity.launchActivity(clz);
    }

    @Override
    public void launchActivity(Intent intent) {
        mActivity.launchActivity(intent);
    }
}
