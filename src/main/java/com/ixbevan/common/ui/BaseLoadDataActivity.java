/*
 * Base activity that swaps between a content area and a status layout showing loading, empty or
 * error states. The presenter drives it through the BaseLoadDataView callbacks. Subclasses call
 * initStatusLayout after setting their content view and implement readData to load. Retries from
 * the status layout are routed back into readData. Every state method tolerates either view being
 * absent from the layout.
 */
package com.ixbevan.common.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixbevan.common.R;
import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.base.IBasePresenter;
import com.ixbevan.common.widget.statuslayout.OnRetryListener;
import com.ixbevan.common.widget.statuslayout.StatusLayout;

/**
 * 加载页面
 */
public abstract class BaseLoadDataActivity<P extends IBasePresenter> extends BaseNewActivity<P> implements BaseLoadDataView, OnRetryListener {
    /**
     * Both views are found by id in initStatusLayout. They stay null if the layout lacks them or
     * the method is never called.
     */
    StatusLayout status_layout;
    RelativeLayout rl_content;

    /**
     * Must run after setContentView, because findViewById returns null before the views exist. It
     * also registers this activity as the retry listener.
     */
    public void initStatusLayout() {
        status_layout = (StatusLayout) findViewById(R.id.status_layout);
        if (status_layout != null) {
            status_layout.addOnRetryListener(this);
        }
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
    }

    public abstract void readData();

    @Override
    public void showLoading() {
        super.showLoading();
        if (rl_content != null) {
            rl_content.setVisibility(View.GONE);
        }
        if (status_layout != null) {
            status_layout.setVisibility(View.VISIBLE);
            status_layout.showLoading("数据加载中...");
        }
    }

    /**
     * Ending a load always reveals the content. A subclass that wants the empty or error state
     * must call showNoData or showLoadFail after hideLoading.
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

    /**
     * Empty and error states both pass true as the second argument, the flag the fragment variant
     * exposes as isRety.
     */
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
     * Called by the status layout registered in initStatusLayout; it reloads through the subclass.
     */
    @Override
    public void onRetry() {
        readData();
    }

}
