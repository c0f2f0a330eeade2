/*
 * Fragment version of the same header-plus-body layout. initFragmentView inflates the shared root
 * layout without a parent, then adds the subclass's header and then its body. onCreateView returns
 * that prebuilt root instead of inflating anything, so it returns null if initFragmentView has not
 * run yet. findViewById searches only inside this root.
 */
package com.zenmevan.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.zenmevan.util.IdUtil;
import com.sxw.common.R;

/**
 * 每个fragment对应两个View，myActionBarView显示在上部，myContentView显示在myActionBarView下方，
 * myActionBarView可用于显示标题等信息，myContentView用于显示主要的界面内容
 */
public abstract class BaseUIFragment extends BaseFragment {
    private View actionBarView; // fragment头部显示
    private View contentView; // fragment内容显示
    private RelativeLayout relativeLayoutRoot;


    @Override
    protected void initFragmentView() {
        super.initFragmentView();
        // Inflated with no parent because the view returned from onCreateView is attached to the
        // fragment's container by the fragment framework.
        relativeLayoutRoot = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.common_activity_action_bar,null);

        // 添加myActionBarView以及myContentView
        addMyActionBarView(setMyActionBarView());
        addMyContentView(setMyContentView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater, container and saved state are not used; the view built in initFragmentView
        // is returned as it is.
        return relativeLayoutRoot;
    }

    /**
     * 得到根View
     *
     * @return 根View
     */
    public RelativeLayout getMyRootView() {
        return relativeLayoutRoot;
    }

    /**
     * 得到myActionBarView
     */
    public View getMyActionBarView() {
        return actionBarView;
    }

    /**
     * 添加myActionBarView
     */
    @SuppressLint("NewApi")
    private void addMyActionBarView(View view) {
        LayoutParams layoutParamsActionBarView = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParamsActionBarView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParamsActionBarView.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        if (relativeLayoutRoot != null && view != null) {
            actionBarView = view;
            // View.generateViewId needs API 17, so earlier versions use IdUtil; the id lets the
            // body refer to the header in its BELOW rule.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                view.setId(IdUtil.generateViewId());
            } else {
                view.setId(View.generateViewId());
            }
            relativeLayoutRoot.addView(view, layoutParamsActionBarView);

        }
    }

    /**
     * 得到myContentView
     */
    public View getMyContentView() {
        return contentView;
    }

    /**
     * 添加myContentView
     */
    private void addMyContentView(View view) {
        LayoutParams layoutParamsContentView = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // With no header the body fills the root from the top left; otherwise it sits under the
        // header.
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

    protected View findViewById(int id) {
        // Searches only this fragment's root and returns null until initFragmentView has built it.
        return relativeLayoutRoot!=null?relativeLayoutRoot.findViewById(id):null;
    }
}
