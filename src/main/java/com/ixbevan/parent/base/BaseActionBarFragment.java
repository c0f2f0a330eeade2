/*
 * Builds a fragment's view from a shared root layout. initFragmentView inflates the root, asks the
 * subclass for an action bar view and a content view, and stacks the content below the bar.
 * onCreateView hands back that prebuilt root, so the fragment gets a view only if initFragmentView
 * has run before onCreateView.
 */
package com.ixbevan.parent.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenmevan.base.BaseFragment;
import com.zenmevan.util.IdUtil;
import com.ixbevan.parent.R;

/**
 * Fragment with the same root, action bar and content layout as BaseLayoutActivity, built in
 * initFragmentView instead of an activity's setContentView.
 */
public abstract class BaseActionBarFragment extends BaseFragment {

    /**
     * Stays null until initFragmentView inflates it, and getRootLayout and findViewById return
     * null until then.
     */
    private RelativeLayout rootLayout;
    private View actionBarView ;
    private View contentView;


    @Override
    protected void initFragmentView() {
        super.initFragmentView();
        // Inflated without a parent, so the root's own layout params come from whatever later
        // attaches it.
        rootLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.activity_base_action_bar, null);
        // The action bar goes in first because addContent reads actionBarView's id to place the
        // content below it.
        addActionBar( createActionBarView() );
        addContent(createContentView());
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
    		@Nullable Bundle savedInstanceState) {
    	// Returns whatever initData built; this is null if initFragmentView has not run yet.
    	return rootLayout;
    }

   

    // +++++++++++++++++++++++++++++
    // ACTION_BAR

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public View getActionBarView() {
        return actionBarView;
    }

    public View getContentView() {
        return contentView;
    }
    

    /**
     * create the common style ActionBar
     */
    protected abstract View createActionBarView();

    @SuppressLint("NewApi")
    private void addActionBar(View view) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // With a null view or root, actionBarView stays null, and addContent then aligns the
        // content to the top instead.
        if (rootLayout != null && view != null) {
            this.actionBarView = view;
            // A positioning rule needs a real id on the bar. View.generateViewId is only available
            // from API 17, so IdUtil supplies the id on older versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                view.setId(IdUtil.generateViewId());
            } else {
                view.setId(View.generateViewId());
            }
            rootLayout.addView(actionBarView, lp);
        }
    }

    /**
     * create the common style contentView
     */
    protected abstract View createContentView();

    private void addContent(View contentView) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Without a bar the content fills the root from its top-left corner; otherwise it starts
        // directly below the bar.
        if( actionBarView == null){
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }else{
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.BELOW, actionBarView.getId());
        }
        // If createContentView returns null, nothing is added and getContentView keeps returning
        // null.
        if (rootLayout != null && contentView != null) {
            this.contentView = contentView;
            rootLayout.addView(contentView, lp);
        }
    }


    /**
     * Searches only this fragment's root layout; returns null before initFragmentView has built it.
     */
    protected View findViewById(int id)  {
        return this.rootLayout != null ? this.rootLayout.findViewById(id) : null;
    }

}
