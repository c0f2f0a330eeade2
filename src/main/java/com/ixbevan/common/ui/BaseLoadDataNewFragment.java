/*
 * Fragment counterpart of BaseLoadDataActivity. It receives its status layout and content
 * container from a subclass through setLoadView, instead of looking them up. It then toggles them
 * for the loading, success, empty and error states. Retries from the status layout call back into
 * the subclass's readData. Unlike the activity version, showLoading does not call the superclass.
 * An extra showNoData overload also lets the caller choose the retry flag.
 */
package com.ixbevan.common.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.base.IBasePresenter;
import com.ixbevan.common.ui.fragment.BaseNewFragment;
import com.ixbevan.common.widget.statuslayout.OnRetryListener;
import com.ixbevan.common.widget.statuslayout.StatusLayout;

public abstract class BaseLoadDataNewFragment<P extends IBasePresenter> extends BaseNewFragment<P> implements BaseLoadDataView, OnRetryListener {
    StatusLayout status_layout;
    RelativeLayout rl_content;

    public abstract void readData();

    /**
     * Either argument may be null; every state method then leaves that view alone. Call this
     * before loading starts, or the first showLoading has nothing to switch.
     */
    public void setLoadView(StatusLayout layout, RelativeLayout content) {
        this.status_layout = layout;
        this.rl_content = content;
        if (status_layout != null) {
            status_layout.addOnRetryListener(this);
        }
    }

    @Override
    public void showLoading() {

        if (rl_content != null) {
            rl_content.setVisibility(View.GONE);
        }

        if (status_layout != null) {
            status_layout.setVisibility(View.VISIBLE);
            status_layout.showLoading("数据加载中...");
        }
    }

    /**
     * Ending a load reveals the content, so empty and error states have to be set after this call.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        showLoadSuccess();
    }

    @Override
    public void showLoadSuccess() {
        if (rl_content != null) {
            rl_content.setVisibility(View.VISIBLE);
        }
        if (status_layout != null) {
            status_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoData(String msg) {
        if (rl_content != null) {
            rl_content.setVisibility(View.GONE);
        }
        if (status_layout != null) {
            status_layout.setVisibility(View.VISIBLE);
            status_layout.showEmpty(msg, true);
        }
    }

    /**
     * Same as showNoData(String), except the caller picks the flag that the one-argument version
     * fixes at true.
     */
    public void showNoData(String msg, boolean isRety) {
        if (rl_content != null) {
            rl_content.setVisibility(View.GONE);
        }
        if (status_layout != null) {
            status_layout.setVisibility(View.VISIBLE);
            status_layout.showEmpty(msg, isRety);
        }
    }

    @Override
    public void showLoadFail(String msg) {
        if (rl_content != null) {
            rl_content.setVisibility(View.GONE);
        }
        if (status_layout != null) {
            status_layout.setVisibility(View.VISIBLE);
            status_layout.showError(msg, true);

        }
    }

    /**
     * Only delegates to the toast of BaseNewFragment.
     */
    @Override
    public void showToast(String toastMsg) {
        super.showToast(toastMsg);
    }

    /**
     * Invoked by the status layout registered in setLoadView; it reloads through the subclass.
     */
    @Override
    public void onRetry() {
        readData();
    }

}
