/*
 * Builds a screen inside a root RelativeLayout taken from a shared layout: subclasses supply a
 * header view and a body view, and initContentView adds them in that order so the body can be
 * placed below the header. The header gets a freshly generated id, and both the body and the error
 * overlay point to that id in their BELOW rule. The error overlay is created lazily on first
 * request. showErrorView adds it over the body area and hideErrorView removes it. Its retry button
 * calls clickButtonRetry, which by default only hides it.
 */
package com.zenmevan.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.zenmevan.util.IdUtil;
import com.sxw.common.R;

/**
 * 每个activity对应两个View，myActionBarView显示在上部，myContentView显示在myActionBarView下方，
 * myActionBarView可用于显示标题等信息，myContentView用于显示主要的界面内容
 *
 */
public abstract class BaseUIActivity extends BaseActivity {
    /**
     * Set only when setMyActionBarView returns non-null and the root exists; while it is null, the
     * body and error overlay are pinned to the top left instead.
     */
    private View actionBarView; // activity头部显示
    private View contentView; // activity内容显示
    private RelativeLayout relativeLayoutRoot;
    private Button buttonRetry;
    /**
     * Built once by getErrorView and reused, so showErrorView and hideErrorView add and remove the
     * same instance.
     */
    private View errorView;

    @Override
    protected void initContentView() {
        super.initContentView();

        // The root must be looked up before the two add calls, because both add nothing when
        // relativeLayoutRoot is null.
        setContentView(R.layout.common_activity_action_bar);
        relativeLayoutRoot = (RelativeLayout) findViewById(R.id.relativeLayout_root);

        // 添加myActionBarView以及myContentView
        addMyActionBarView(setMyActionBarView());
        addMyContentView(setMyContentView());
    }

    public RelativeLayout getMyRootView() {
        return relativeLayoutRoot;
    }

    /**
     * 得到myActionBarView
     */
    public View getMyActionBarView() {
        return actionBarView;
    }

    @SuppressLint("NewApi")
    private void addMyActionBarView(View view) {
        LayoutParams layoutParamsActionBarView = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParamsActionBarView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParamsActionBarView.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        if (relativeLayoutRoot != null && view != null) {
            actionBarView = view;
            // View.generateViewId exists only from API 17 (JELLY_BEAN_MR1), so older devices fall
            // back to IdUtil, and NewApi lint is suppressed for this branch; a unique id is
            // required because RelativeLayout.BELOW refers to the header by id.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                view.setId(IdUtil.generateViewId());
            } else {
                view.setId(View.generateViewId());
            }
            relativeLayoutRoot.addView(view, layoutParamsActionBarView);

        }
    }

    private void addMyContentView(View view) {
        LayoutParams layoutParamsContentView = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // With no header the body fills the root from the top left; otherwise it starts under the
        // header and fills the remaining space.
        if (actionBarView == null) {
            layoutParamsContentView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParamsContentView.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            layoutParamsContentView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParamsContentView.addRule(RelativeLayout.BELOW, actionBarView.getId());
        }
        if (relativeLayoutRoot != null && view != null) {
            contentView = view;
            relativeLayoutRoot.addView(view, layoutParamsContentView);

        }
    }

    /**
     * 新建myActionBarView中的view
     */
    protected abstract View setMyActionBarView();

    /**
     * 新建myContentView中的view
     */
    protected abstract View setMyContentView();

    /**
     * 初始化错误布局
     */
    protected View setErrorView() {
        // Inflated with a null parent so showErrorView can attach it later with its own layout
        // params.
        View v = getLayoutInflater().inflate(R.layout.layout_error, null);
        buttonRetry = (Button) v.findViewById(R.id.buttonError);
        buttonRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButtonRetry();
            }
        });
        // Returning true consumes every touch on the overlay, so taps do not reach the body view
        // beneath it.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        return v;
    }

    /**
     * 显示错误view在界面上
     */
    public final void showErrorView() {
        LayoutParams layoutParamsContentView = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Same placement as the body view, so the overlay covers the content area but leaves the
        // header visible.
        if (getMyActionBarView() == null) {
            layoutParamsContentView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParamsContentView.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            layoutParamsContentView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParamsContentView.addRule(RelativeLayout.BELOW, getMyActionBarView().getId());
        }
        // The null-parent check makes repeated calls harmless: while the overlay is shown nothing
        // is added again, which avoids the exception addView throws for a view that already has a
        // parent.
        if (getMyRootView() != null && getErrorView() != null
                && getErrorView().getParent() == null) {
            getMyRootView().addView(getErrorView(), layoutParamsContentView);
        }
    }

    /**
     * 隐藏错误view
     */
    public final void hideErrorView() {
        // Removes only when attached; if the overlay did not exist yet, getErrorView creates it
        // here, it has no parent, and nothing is removed.
        if (getMyRootView() != null && getErrorView() != null
                && getErrorView().getParent() != null) {
            getMyRootView().removeView(getErrorView());
        }
    }

    /**
     * 点击重试按钮事件，默认点击后为隐藏错误布局
     */
    protected void clickButtonRetry() {
        // Overrides that do not call super must hide the overlay themselves if it should disappear
        // after a retry.
        hideErrorView();
    }

    /**
     * 隐藏actionBar
     */
    public void hideActionBar() {
        // GONE rather than INVISIBLE, so the header takes no layout space while hidden.
        actionBarView.setVisibility(View.GONE);
    }

    /**
     * 显示actionBar
     */
    public void showActionBar() {
        actionBarView.setVisibility(View.VISIBLE);
    }

    /**
     * 获取缺省布局
     *
     * @return 缺省布局
     */
    public View getErrorView() {
        // The first call builds the overlay through setErrorView, which subclasses may override to
        // supply a different layout.
        if (errorView == null)
            errorView = setErrorView();
        return errorView;
    }
}
