/*
 * Feedback screen. setMyContentView inflates the layout and binds the field, and initContentView
 * sets the title. clickSubmit, run from the submit button, checks the text and posts it with the
 * stored account id. The reply is parsed as the type given by FeedbackResponseType.
 */
package com.ixbevan.parent.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.BizInterface;
import com.zenmevan.base.AppContext;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.util.PrefUtils;
import com.ixbevan.parent.R;
import com.loopj.android.http.RequestParams;

/**
 * 意见反馈: the typed text goes to the feedback service; FeedbackResultHandler thanks and closes,
 * or says the submit failed.
 */
public class MyFeedbackActivity extends BaseActionBarActivity {
    @Bind(R.id.et_my_suggestion)
    EditText et_my_suggestion;

    @Override
    protected View setMyContentView() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_my_feedback, null);
        // Views are looked up inside rootView before it is handed to the base class;
        // et_my_suggestion stays null until this runs, and clickSubmit depends on it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getString(R.string.my_feedback));
    }

    @OnClick(R.id.bt_submit)
    void clickSubmit() {
        // Input made only of spaces counts as empty and just shows a prompt. The trim is used only
        // for this check; the text posted below is sent untrimmed.
        if (TextUtils.isEmpty(et_my_suggestion.getText().toString().trim())) {
            toast(getString(R.string.plz_input_feedback));
            return;
        }
        RequestParams params = new RequestParams();
        // The user id is read from the account_id preference at submit time, not when the screen
        // opens.
        params.put("userid", PrefUtils.getString(AppContext.getInstance(), "account_id", ""));
        params.put("content", et_my_suggestion.getText().toString());
        httpPost(BizInterface.MY_FEED_BACK, params,
                new FeedbackResultHandler(this, this, new FeedbackResponseType(this).getType()));
    }

    /**
     * Package-private wrapper around showToast, so other classes in this package can show a
     * message through the activity.
     */
    void toast(String text) {
        showToast(text);
    }
}
