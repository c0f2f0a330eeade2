package com.ixbevan.parent.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevan.AppManager;
import com.zenmevan.base.PromptDialogFragment;
import com.ixbevan.parent.MyApplication;
import com.ixbevan.parent.R;

/**
 * Activity base that fills the inherited action bar slot with a standard bar: a left back area, a
 * title, two right icons and a right text. A small listener class sends each part's clicks to an
 * overridable hook. The setters and show/hide methods change the bar after createActionBarView has
 * run and do nothing while its views are still null. The activity is registered with the
 * application's AppManager for its lifetime, and the class also manages one prompt dialog fragment
 * and one loading dialog.
 */
public abstract class BaseActionBarActivity extends BaseLayoutActivity {

    private LinearLayout leftContainer;
    private ImageView leftIcon;


    private ImageView rightIcon1;
    private ImageView rightIcon2;
    private TextView rightTextView;

 
    private TextView titleView;

    /**
     * Taken from MyApplication in onCreate, so onDestroy removes the activity from the same
     * manager it was added to.
     */
    private AppManager sharedManager;
    
    /**
     * Tag for the prompt dialog fragment, used both to show it and to find an older one to
     * replace.
     */
    private static final String PROMPT_DIALOG_TAG = "tag_prompt_dialog";
    

    /* Dialogs */
    private android.app.Dialog loadingDialog;
    private PromptDialogFragment promptDialog;
    private FragmentManager mFragmentManager = getSupportFragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The cast requires the application class to be MyApplication, whose manager is set in its
        // onCreate.
        sharedManager = ((MyApplication) getApplication()).getSharedManager();
        sharedManager.addActivity(this);
        
    }
   
 

	@Override
    protected void onDestroy() {
        super.onDestroy();
        sharedManager.removeActivity(this);
    }



    protected TextView getTitleView() {
        return titleView;
    }

    protected ImageView getLeftIcon() {
        return leftIcon;
    }

    protected ImageView getRightIcon2() {
        return rightIcon2;
    }

    protected TextView getRightTextView() {
        return rightTextView;
    }

    @Override
    protected View createActionBarView() {
        // Inflated without a parent; BaseLayoutActivity supplies the layout params when it adds
        // this view to the root.
        View view = getLayoutInflater().inflate(R.layout.actionbar_normal_layout, null);

        leftContainer = (LinearLayout) view.findViewById(R.id.ll_left);
        leftIcon = (ImageView) view.findViewById(R.id.iv_left);

        rightIcon1 = (ImageView) view.findViewById(R.id.image_right1);
        rightIcon2 = (ImageView) view.findViewById(R.id.image_right2);
        rightTextView = (TextView) view.findViewById(R.id.text_right);

        titleView = (TextView) view.findViewById(R.id.textView_title);
        titleView.setSelected(true);

        // Each listener holds this activity and calls its matching hook, so subclasses override
        // onLeftClick, onRightIcon1Click and the others instead of setting their own listeners.
        leftContainer.setOnClickListener(new BackClickListener(this));
        rightIcon1.setOnClickListener(new RightIcon1ClickListener(this));
        rightIcon2.setOnClickListener(new RightIcon2ClickListener(this));
        titleView.setOnClickListener(new TitleClickListener(this));
        rightTextView.setOnClickListener(new RightTextClickListener(this));

        return view;
    }


    /* Set Value */
    public void setTitle2(String title) {
        // A null or empty title is ignored and the current text stays.
        if (titleView != null && (!TextUtils.isEmpty(title))) {
            titleView.setText(title);
        }
    }



    /**
     * Negative ids are ignored. Setting an icon also shows the whole left container, even after
     * hideLeft.
     */
    public void setLeftIcon(int id) {
        if (leftIcon != null && (id >= 0)) {
            leftIcon.setImageResource(id);
            leftContainer.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Negative ids are ignored; 0 passes the check and is passed on to setImageResource.
     */
    public void setRightIcon1(int id) {
        if (rightIcon1 != null && (id >= 0)) {
            rightIcon1.setImageResource(id);
            rightIcon1.setVisibility(View.VISIBLE);
        }
    }
    public void setRightIcon2(int id) {
        if (rightIcon2 != null && (id >= 0)) {
            rightIcon2.setImageResource(id);
            rightIcon2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty or null text leaves both the text and the visibility unchanged.
     */
    public void setRightText(String text) {
        if (rightTextView != null && !TextUtils.isEmpty(text)) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(text);
        }
    }

   
    /* Operation View */
    public void showLeft() {
        if (leftContainer != null) {
            leftContainer.setVisibility(View.VISIBLE);
        }
    }

    public void hideLeft() {
        if (leftContainer != null) {
            // INVISIBLE rather than GONE, so the hidden area still takes up its space in the bar.
            leftContainer.setVisibility(View.INVISIBLE);
        }
    }

    public void showRightIcon1() {
        if (rightIcon1 != null) {
            rightIcon1.setVisibility(View.VISIBLE);
        }
    }

    public void hideRightIcon1() {
        if (rightIcon1 != null) {
            rightIcon1.setVisibility(View.INVISIBLE);
        }
    }
    
    public void showRightIcon2() {
        if (rightIcon2 != null) {
            rightIcon2.setVisibility(View.VISIBLE);
        }
    }

    public void hideRightIcon2() {
        if (rightIcon2 != null) {
            rightIcon2.setVisibility(View.INVISIBLE);
        }
    }
    

    public void hideRightText() {
        if (rightTextView != null) {
            rightTextView.setVisibility(View.INVISIBLE);
        }
    }
    
    public void showRightText() {
        if (rightTextView != null) {
            rightTextView.setVisibility(View.VISIBLE);
        }
    }


    /* Extension Interface */
    public void onLeftClick() {
        // Default back behaviour; subclasses override this to intercept the left click.
        finish();
    }

    
    

    /**
     * These hooks do nothing by default; subclasses override the ones for the views they show.
     */
    public void onRightIcon2Click() {
    	
    }

    public void onRightIcon1Click() {

    }

    public void onRightTextClick() {

    }

    public void onTitleClick() {

    }

    /**
     * All three right-side views become INVISIBLE, so they keep their space.
     */
    public void hideAllRight() {
        hideRightIcon1();
        hideRightIcon2();
        hideRightText();
    }

    /* Prompt Dialog */
    public void showSimplePrompt(String title, String message) {
        // Null button texts and listeners go straight to PromptDialogFragment, which decides how
        // to show them.
        showPromptDialogFull(title, message, null, null, null, null, true);
    }

    public void showPromptDialog(String title, String message,
                                 View.OnClickListener l1, View.OnClickListener l2) {
        // Supplies fixed positive and negative button texts.
        showPromptDialogFull(title, message, "\u786e\u5b9a", "\u53d6\u6d88" , l1, l2, true);
    }

    public void showCustomPromptDialog(String title, String message, String okMessage, String cancelMessage,
                                       View.OnClickListener l1, View.OnClickListener l2) {
        showPromptDialogFull(title, message, okMessage, cancelMessage, l1, l2, true);
    }

    public void showPromptDialogFull(String title, String message, String okMessage, String cancelMessage,
                                     View.OnClickListener l1, View.OnClickListener l2, boolean cancelable) {
        // A new fragment is built on each call, and promptDialog then refers only to the newest
        // one.
        promptDialog = PromptDialogFragment.newInstance(title, message, okMessage, cancelMessage);
        android.support.v4.app.Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(PROMPT_DIALOG_TAG);
        // When a fragment already holds PROMPT_DIALOG_TAG, it is removed and the removal
        // committed before the new dialog is shown under the same tag.
        if (fragment != null) {
            this.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        // l1 is the positive button's listener and l2 the negative one's.
        promptDialog.setPositiveListener(l1);
        promptDialog.setNegativeListener(l2);
        promptDialog.setCancelable(cancelable);
        promptDialog.show(mFragmentManager, PROMPT_DIALOG_TAG);
    }

    public void dismissPromptDialog() {
        // Dismisses only the most recent dialog from showPromptDialogFull and does nothing if none
        // was ever shown.
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
    }

    /* Loading Dialog */
    public void showLoadingDialog() {
        // Closing any loading dialog that is showing first keeps repeated calls from stacking
        // dialogs before the reference is replaced.
        dismissLoadingDialog();
        View view = LayoutInflater.from(this).inflate(R.layout.view_loading, null);
        loadingDialog = new Dialog(this, R.style.loading_dialog);
        // Cancelable, so the back key can close it without a call to dismissLoadingDialog.
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // The isShowing check makes repeated calls harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


   
}
