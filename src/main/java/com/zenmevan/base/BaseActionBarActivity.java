/*
 * Supplies a custom action bar for activities, plus a prompt dialog and a blocking loading dialog.
 * The bar has a left button, a title and, on the right, two image buttons and two text buttons.
 * setMyActionBarView inflates the bar and binds every control to an overridable click hook, which
 * subclasses fill in. The setter, show and hide methods do nothing until that inflation has run.
 * Prompts share one fragment tag, so an earlier prompt is removed before a new one is shown. The
 * loading dialog is replaced on each showLoading and dismissed on destroy.
 */
package com.zenmevan.base;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sxw.common.R;

abstract public class BaseActionBarActivity extends BaseUIActivity {
    /**
     * These right-hand text buttons are public so subclasses and callers can change them directly.
     * They stay null until setMyActionBarView has run.
     */
    public TextView textViewRight2;
    public TextView textViewRight1;

    private PromptDialogFragment mPromptDialogFragment; // 提示弹窗
    private static final String TAG_PROMPT_DIALOG = "tag_prompt_dialog";

    private ImageView imageViewLeft; // 图标
    private TextView textViewTitle; // 标题
    private LinearLayout leftLayout;
    private ImageView imageViewRight2;
    private ImageView imageViewRight1;
    private Dialog mLoadingDialog;
    /**
     * Taken when the activity object is constructed, and used by showPromptDialog to show the
     * dialog.
     */
    private FragmentManager mFragmentManager = getSupportFragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The storage write permission is checked on every creation. When it is missing, it is
        // requested with request code 100, which a subclass can match in its permission result
        // callback.
        PackageManager pm = this.getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", this.getPackageName()));
        if (!permission) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a loading dialog that is still open before the activity is torn down.
        hideLoading();
        super.onDestroy();
    }

    @Override
    protected View setMyActionBarView() {
        // Inflated without a parent; the view is returned to the caller, which places it as the
        // bar.
        View view = getLayoutInflater().inflate(R.layout.actionbar_normal_layout, null);
        leftLayout = (LinearLayout) view.findViewById(R.id.ll_left);
        imageViewLeft = (ImageView) view.findViewById(R.id.iv_left);
        imageViewRight1 = (ImageView) view.findViewById(R.id.image_right1);
        imageViewRight2 = (ImageView) view.findViewById(R.id.image_right2);
        textViewRight2 = (TextView) view.findViewById(R.id.text_right2);
        textViewRight1 = (TextView) view.findViewById(R.id.text_right1);
        textViewTitle = (TextView) view.findViewById(R.id.textView_title);
        // A TextView only scrolls marquee text while it is selected, so this lets a marquee title
        // scroll if its layout uses one.
        textViewTitle.setSelected(true);

        //set OnClickListener
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMyLeftView();
            }
        });
        imageViewRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMyRightImageView1();
            }
        });
        imageViewRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMyRightImageView2();
            }
        });
        textViewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMyTitleView();
            }
        });
        textViewRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMyRightTextView();
            }
        });
        textViewRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMyRightTextView1();
            }
        });
        return view;
    }


    /* set action bar
     * =========================================================*/
    public void setMyActionBarTitle(String title) {
        // Null or empty titles are ignored, so an empty string cannot clear the current title.
        // Before the bar is inflated the call does nothing.
        if (textViewTitle != null && !TextUtils.isEmpty(title)) {
            textViewTitle.setText(title);
        }
    }

    public void setMyImageViewLeft(int res) {
        // Any non-negative resource id passes this check, including 0. Setting the icon also makes
        // the whole left area visible, not only the image.
        if (imageViewLeft != null && res >= 0) {
            imageViewLeft.setImageResource(res);
            leftLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setMyRightImageView1(int res) {
        // Makes the icon visible while setting it, so callers need no separate show call; the same
        // holds for the second icon below.
        if (imageViewRight1 != null && res >= 0) {
            imageViewRight1.setImageResource(res);
            imageViewRight1.setVisibility(View.VISIBLE);
        }
    }

    public void setMyRightImageView2(int res) {
        if (imageViewRight2 != null && res >= 0) {
            imageViewRight2.setImageResource(res);
            imageViewRight2.setVisibility(View.VISIBLE);
        }
    }

    public void setMyRightTextView(String text) {
        // Empty text is ignored rather than hiding the button; hideMyRightTextView2 is the way to
        // hide it.
        if (textViewRight2 != null && !TextUtils.isEmpty(text)) {
            textViewRight2.setVisibility(View.VISIBLE);
            textViewRight2.setText(text);
        }
    }

    public void setMyRightTextView1(String text) {
        if (textViewRight1 != null && !TextUtils.isEmpty(text)) {
            textViewRight1.setVisibility(View.VISIBLE);
            textViewRight1.setText(text);
        }
    }

    /* show or hide action bar items
     * =========================================================*/
    public void showMyLeftView() {
        if (leftLayout != null) {
            leftLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideMyLeftView() {
        if (leftLayout != null) {
            // Uses INVISIBLE, not GONE, so the hidden view still takes its space in the bar; every
            // hide method here does the same.
            leftLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void showMyRightImageView1() {
        if (imageViewRight1 != null)
            imageViewRight1.setVisibility(View.VISIBLE);
    }

    public void hideMyRightImageView1() {
        if (imageViewRight1 != null)
            imageViewRight1.setVisibility(View.INVISIBLE);
    }

    public void showMyRightImageView2() {
        if (imageViewRight2 != null)
            imageViewRight2.setVisibility(View.VISIBLE);
    }

    public void hideMyRightImageView2() {
        if (imageViewRight2 != null)
            imageViewRight2.setVisibility(View.INVISIBLE);
    }

    public void hideMyRightTextView2() {
        if (textViewRight2 != null)
            textViewRight2.setVisibility(View.INVISIBLE);
    }

    public void showMyRightTextView2() {
        if (textViewRight2 != null)
            textViewRight2.setVisibility(View.VISIBLE);
    }

    public void hideMyRightTextView1() {
        if (textViewRight1 != null)
            textViewRight1.setVisibility(View.INVISIBLE);
    }

    public void showMyRightTextView1() {
        if (textViewRight1 != null)
            textViewRight1.setVisibility(View.VISIBLE);
    }


    /* onClickListener
     * =========================================================*/
    public void clickMyLeftView() {
        // By default the left button closes this activity; subclasses override this to intercept
        // it.
        finish();
    }

    /**
     * These click hooks for the right buttons and the title are empty; a subclass overrides the
     * ones whose buttons it uses.
     */
    public void clickMyRightImageView2() {
    }

    public void clickMyRightImageView1() {
    }

    public void clickMyRightTextView() {
    }

    public void clickMyRightTextView1() {
    }

    public void clickMyTitleView() {
    }

    /**
     * hide all the right view
     */
    public void hideMyAllRightView() {
        hideMyRightImageView1();
        hideMyRightImageView2();
        hideMyRightTextView1();
        hideMyRightTextView2();
    }


    public void showPromptDialog(String title, String message) {
        // Passes null labels and null listeners and keeps the dialog cancelable.
        showPromptDialog(title, message, null, null, null, null, true);
    }

    public void showPromptDialog(String title, String message, View.OnClickListener positiveOnClickListener, View.OnClickListener negativeOnClickListener) {
        // Labels the buttons with the app's confirm and cancel strings and keeps the dialog
        // cancelable.
        showPromptDialog(title, message, getString(R.string.confirm), getResources().getString(R.string.cancel), positiveOnClickListener, negativeOnClickListener, true);
    }

    public void showPromptDialog(String title, String message, String positiveText, String negativeText, View.OnClickListener positiveOnClickListener, View.OnClickListener negativeOnClickListener) {
        showPromptDialog(title, message, positiveText, negativeText, positiveOnClickListener, negativeOnClickListener, true);
    }

    public void showPromptDialog(String title, String message, String positiveText, String negativeText, View.OnClickListener positiveOnClickListener, View.OnClickListener negativeOnClickListener, boolean cancelable) {
        // A new fragment is created on every call and stored, so hidePromptDialog dismisses only
        // the most recent prompt.
        mPromptDialogFragment = PromptDialogFragment.newInstance(title, message, positiveText, negativeText);
        // An earlier prompt found under the same tag is removed before the new one is shown, so
        // the tag then refers to the new dialog.
        Fragment prev = getSupportFragmentManager().findFragmentByTag(TAG_PROMPT_DIALOG);
        if (prev != null) {
            getSupportFragmentManager().beginTransaction().remove(prev).commit();
        }
        mPromptDialogFragment.setPositiveListener(positiveOnClickListener);
        mPromptDialogFragment.setNegativeListener(negativeOnClickListener);
        mPromptDialogFragment.setCancelable(cancelable);
        // Shown through the fragment manager captured at construction, under the shared tag that
        // the lookup above searches on the next call.
        mPromptDialogFragment.show(mFragmentManager, TAG_PROMPT_DIALOG);
    }

    public void hidePromptDialog() {
        // Does nothing if no prompt has been shown yet.
        if (mPromptDialogFragment != null) {
            mPromptDialogFragment.dismiss();
        }
    }

    public void showLoading() {
        // Closes any dialog still showing first, so repeated calls leave only one on screen; the
        // earlier Dialog object is then replaced.
        hideLoading();
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.layout_loading, null);
        mLoadingDialog = new Dialog(BaseActionBarActivity.this, R.style.loading_dialog);
        mLoadingDialog.setCancelable(false); // 不可以用'返回键'取消
        // The loading content fills the dialog window, and its look comes from the loading_dialog
        // style.
        mLoadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

        mLoadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when no dialog exists or it is already closed, so it can be called again
        // and again, as onDestroy does.
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
    }

    /* get view
     * =============================================== */
    protected ImageView getImageViewLeft() {
        // These getters return null until the bar has been inflated.
        return imageViewLeft;
    }

    protected ImageView getImageViewRight2() {
        return imageViewRight2;
    }

    protected TextView getTextViewTitle() {
        return textViewTitle;
    }

    protected TextView getTextViewRight2() {
        return textViewRight2;
    }

}
