/*
 * Base activity for the app's MVP screens. It holds the injected presenter, registers itself with
 * AppManager and tracks Umeng analytics sessions. It also wraps a CustomToolbar, a progress dialog
 * and a single confirm dialog behind the BaseView methods that presenters call. Early in onCreate
 * it passes the app's AppComponent to the setupActivityComponent hook, which is empty here.
 * onDestroy detaches the presenter and drops the context. Toolbar methods do nothing until
 * initToolbar finds R.id.tb_toolbar, and the toolbar's left area leads through onClick to
 * onBackPressed. Grade queries from fragments or web views are forwarded to BannerActivity.
 */
package com.ixbevan.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.ui.BaseApplication;
import com.zenmevan.util.NetworkUtil;

import com.ixbevan.common.MyApplication;
import com.ixbevan.common.R;
import com.ixbevan.common.mvp.base.BaseView;
import com.ixbevan.common.mvp.base.IBasePresenter;
import com.ixbevan.parent.ui.home.BannerActivity;
import com.ixbevan.common.utils.ActTo;
import com.ixbevan.common.utils.ColorUtils;
import com.ixbevan.common.utils.KeybordUtil;
import com.ixbevan.common.utils.ToastUtils;
import com.ixbevan.common.utils.WebviewHandler;
import com.ixbevan.common.widget.CustomToolbar;
import com.ixbevan.common.widget.SxwProgressDialog;
import com.ixbevan.common.widget.dialog.Effectstype;
import com.ixbevan.common.widget.dialog.NiftyDialogBuilder;
import com.umeng.analytics.MobclickAgent;
import com.zenmevan.AppManager;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseNewActivity<P extends IBasePresenter> extends AutoLayoutActivity implements BaseView, com.ixbevan.common.ui.fragment.BaseNewFragment.Callback, View.OnClickListener,
        WebviewHandler.OnWebviewCallBack {
    /**
     * Set in onCreate and cleared in onDestroy. getContext and the dialogs read it, so they must
     * not be used after destruction.
     */
    protected Context mContext;
    /**
     * Created on the first showProgressDialog call and reused for later calls.
     */
    SxwProgressDialog progressDialog = null;
    CustomToolbar tb_toolbar;
    public MyApplication mApplication;

    /**
     * Filled by a members injector such as BaseNewActivity_MembersInjector, and set to null in
     * onDestroy after onDetach.
     */
    @Inject
    public P mPresenter;

    /**
     * Subclasses return false to stay out of AppManager. onCreate and onDestroy both read this
     * value, so it should not change during the activity's life.
     */
    public boolean putActToStack() {
        return true;
    }


    /**
     * Set when showConfirmDialog builds a dialog and cleared only by that dialog's two buttons.
     * While it is set, further showConfirmDialog calls show nothing.
     */
    private NiftyDialogBuilder commonDialog = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast without a check, so the application class must be MyApplication or this throws
        // ClassCastException.
        this.mApplication = (MyApplication) getApplication();
        // Runs before mContext is assigned, so an override must not rely on getContext().
        setupActivityComponent(BaseApplication.getInstance().getAppComponent());
        mContext = this;


        if (putActToStack()) {

            AppManager.getInstance().addActivity(this);
        }

    }

    public void setupActivityComponent(AppComponent appComponent) {

    }


    /**
     * Call after setContentView. It registers this activity as the toolbar's left-click listener,
     * which onClick handles.
     */
    public void initToolbar() {
        tb_toolbar = (CustomToolbar) findViewById(R.id.tb_toolbar);
        if (tb_toolbar != null) {
            tb_toolbar.setTitleLeftClickListener(this);
        }

    }

    @Override
    public void setTitle(String title, boolean showBack, boolean showArrow) {
        if (tb_toolbar != null) {
            tb_toolbar.setCenterTitle(title, showBack, showArrow);
        }
    }

    /**
     * Passes this as the click listener, so right-title clicks also arrive in onClick, where
     * subclasses that override it can handle them.
     */
    public void setTitleRight(String text) {
        if (tb_toolbar != null) {
            tb_toolbar.setTitleRightText(text, this);
        }
    }

    @Override
    public void setTitleRightRes(int res) {
        if (tb_toolbar != null) {
            tb_toolbar.setTitleRightRes(res, this);
        }
    }

    public void setTitleRightTwo(String text, int res) {
        if (tb_toolbar != null) {
            tb_toolbar.setTitleRightTwo(text, res, this);
        }
    }

    public void setSpinnerData(List<String> list, CustomToolbar.OnSpinnerCheckListener listener) {
        if (tb_toolbar != null) {

            tb_toolbar.setSpinnerData(list, listener);
        }

    }

    public void setSpinnerClick(View.OnClickListener listener) {
        if (tb_toolbar != null) {
            tb_toolbar.setSpinnerClick(listener);
        }

    }

    /**
     * Fragment and keyboard callbacks are empty hooks here.
     */
    @Override
    public void onFragmentAttached() {

    }

    @Override
    public void onFragmentDetached(String tag) {

    }

    /**
     * The loading callbacks do nothing here; BaseLoadDataActivity overrides them to switch its
     * status layout.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtil.isNetWorkAvailable(this.getApplicationContext());
    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void showToast(String toastMsg) {
        ToastUtils.showToast(getApplicationContext(), toastMsg);
    }


    /**
     * The presenter is detached after super.onDestroy. mPresenter and mContext are then nulled.
     * finishActivity runs only when putActToStack allowed the matching addActivity in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        mPresenter = null;
        mContext = null;
        if (putActToStack()) {
            AppManager.getInstance().finishActivity(this);
        }

    }

    @Override
    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new SxwProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Only updates a dialog that is already showing; percent 42 is displayed as "42%".
     */
    @Override
    public void setProgressPercent(int percent) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setProgress(percent + "%");
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // R.id.ll_left is the toolbar's left area. The soft keyboard is hidden before going back,
        // so it does not stay open over the previous screen.
        if (v.getId() == R.id.ll_left) {
            KeybordUtil.hideSoft(this);
            onBackPressed();
        }
    }

    /**
     * Builds an explicit intent for clz and starts it through launchActivity(Intent), so
     * overriding that version covers both.
     */
    @Override
    public void launchActivity(Class clz) {
        launchActivity(new Intent(this, clz));
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking pairs onResume with onPause; doing it here covers every subclass.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The JSON string is passed unchanged as "banner_url" to BannerActivity.
     */
    @Override
    public void goToQueryGradeFragment(String jsonStr) {
        Bundle bundle = new Bundle();
        bundle.putString("banner_url", jsonStr);
        ActTo.toAct(mContext, BannerActivity.class, bundle);
    }


    /**
     * Only one confirm dialog exists at a time. A call while commonDialog is set returns without
     * showing anything or calling callback. Empty or null button texts fall back to the defaults
     * given below.
     */
    public void showConfirmDialog(@NonNull String msg, String oktext, String cancelText, final NiftyDialogBuilder.OnDialogCallback callback) {
        if (commonDialog == null) {
            commonDialog = NiftyDialogBuilder.getInstance(mContext, 1);
        } else {
            return;
        }
        commonDialog.withTitle(null)
                .withMessage(msg)
                .isCancelableOnTouchOutside(false)
                .withDuration(400)
                .withEffect(Effectstype.RotateBottom)
                .withButton1Text(TextUtils.isEmpty(oktext) ? "确定" : oktext)
                .withButton1TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .withButton2Text(TextUtils.isEmpty(cancelText) ? "取消" : cancelText)
                .withButton2TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callback != null) {
                            callback.confirm();
                        }
                        // Resetting after the callback lets the next showConfirmDialog build a
                        // fresh dialog.
                        resetCommonDialog();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callback != null) {
                            callback.cancel();
                        }
                        resetCommonDialog();
                    }
                })
                .show(true, 2);
    }

    /**
     * Dismisses and forgets the dialog; does nothing if none is open.
     */
    private void resetCommonDialog() {
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
    }
}
