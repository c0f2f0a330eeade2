/*
 * Base activity that builds every screen from one shared root layout: inside setListeners it sets
 * that layout, adds the subclass's action bar at the top and places the subclass's content below
 * it. An error view, created on first use, can be laid over the content area and removed again,
 * and its retry button calls onRetryClick. Touch listeners on the error and loading views consume
 * every touch, so the views underneath get none of them.
 */
package com.ixbevan.parent.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zenmevan.base.BaseActivity;
import com.zenmevan.util.IdUtil;
import com.ixbevan.parent.R;

public abstract class BaseLayoutActivity extends BaseActivity {

    private RelativeLayout rootLayout;
    private View actionBarView ;
    private View contentView;
    private View errorView;
    private Button errorRetryButton;


    @Override
    protected void setListeners() {
        super.setListeners();       
        
        // The layout is set here inside setListeners, so the root and the subclass views exist
        // only once the base class has called setListeners.
        setContentView(R.layout.activity_base_action_bar);
        rootLayout = (RelativeLayout) findViewById(R.id.relativeLayout_root);
        
        // The action bar is added first because addContent reads actionBarView to place the
        // content below it.
        addActionBar( createActionBarView() );
        addContent(createContentView());
       
    }

    // +++++++++++++++++++++++++++++
    // ACTION_BAR

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public View getActionBarView() {
        return actionBarView;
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
        // If createActionBarView returns null, actionBarView stays null, and the content and error
        // view are aligned to the top instead.
        if (rootLayout != null && view != null) {
            this.actionBarView = view;
            // BELOW needs an id. View.generateViewId exists only from API 17, so IdUtil covers
            // older versions.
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
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if( actionBarView == null){
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }else{
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.BELOW, actionBarView.getId());
        }
        if (rootLayout != null && contentView != null) {
            this.contentView = contentView;
            rootLayout.addView(contentView, lp);
        }
    }

    
    
    // +++++++++++++++++++++++++++++
    // Error View
    protected View createErrorView() {
        // Inflated fresh on each call; getErrorView caches the result, so normally this runs once.
        View errorView = getLayoutInflater().inflate(R.layout.view_error, null);

        errorRetryButton = (Button) errorView.findViewById(R.id.buttonError);
        errorRetryButton.setOnClickListener(new ErrorRetryClickListener(this));

        // Consuming touches on the error view keeps taps from reaching the content it covers.
        errorView.setOnTouchListener(new EatTouchListener(this));
        return errorView;
    }


    protected void onRetryClick() {
        
    }

    public final void showErrorView() {
        // Uses the same placement rules as the content, so the error view covers the content area
        // and leaves the action bar reachable.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if( getActionBarView() == null){
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }else{
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.BELOW, getActionBarView().getId());
        }
        // The parent check makes repeated calls add the view only once; getErrorView creates it on
        // the first call.
        if (getRootLayout() != null && getErrorView() != null && getErrorView().getParent() == null) {
            getRootLayout().addView(getErrorView(), lp);
        }
    }

    public final void hideErrorView() {
        // Removes the view only while it is attached, so a call without an earlier showErrorView
        // changes nothing, though getErrorView still creates the view.
        if (getRootLayout() != null && getErrorView() != null && getErrorView().getParent() != null) {
            getRootLayout().removeView(getErrorView());
        }
    }

   
    // +++++++++++++++++++++++++++++
    // Loading View
    protected View createLoadingView() {
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading, null);
        // The loading view consumes every touch, in the same way as the error view.
        loadingView.setOnTouchListener(new LoadingTouchListener(this));
        return loadingView;
    }

  
    public View getErrorView() {
        if (errorView == null) {
            errorView = createErrorView();
        }
        return errorView;
    }

    

    /**
     * Needs a non-null action bar. GONE frees its space, so content placed below it moves up.
     */
    public void hideActionBar() {
        actionBarView.setVisibility(View.GONE);                
    }

    public void showActionBar() {
        actionBarView.setVisibility(View.VISIBLE);
    }
	
}
