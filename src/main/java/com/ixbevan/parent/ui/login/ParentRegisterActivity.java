/*
 * Looks up a parent account from a name and ID number and asks the user to confirm it before
 * moving on to binding. clickNext validates the inputs, clears accountId, starts the lookup
 * request and shows a confirmation dialog built in initContentView. The lookup callback fills the
 * dialog's name and school fields and sets accountId. The dialog's buttons reach onClick, which
 * stores accountId under the account_id preference and opens BindRegisterActivity only when a
 * match was found.
 */
package com.ixbevan.parent.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.Account;
import com.zenmevan.entity.BaseResponse;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.StringUtil;
import com.ixbevan.parent.R;
import com.ixbevan.parent.entity.response.AccountResponse;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.text.ParseException;

import org.apache.http.Header;

public class ParentRegisterActivity extends BaseActionBarActivity implements View.OnClickListener {

    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_id_num)
    EditText et_idNum;

    private Dialog mDialog;
    private View mDialogView;
    private TextView negativeButton, positiveButton, textName, textSchool;
    private View mRootView;
    private Account mResponse;
    /**
     * Id of the account found by the last lookup; it is null until a successful reply sets it and
     * is reset to null on every next tap.
     */
    private String accountId;

    @Override
    protected View setMyContentView() {
        mRootView = getLayoutInflater().inflate(R.layout.activity_parent_register, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @OnClick(R.id.bt_next)
    void clickNext() {
        if (TextUtils.isEmpty(et_name.getText())) {
            showToast(getResources().getString(R.string.plz_input_name));
        } else {
            try {
                // IDCardValidate returns an empty string for an accepted number and a message
                // otherwise, and the message is shown as a toast. A ParseException is only
                // printed, so the user sees nothing.
                if (StringUtil.IDCardValidate(String.valueOf(et_idNum.getText())).equals("")) {
                    accountId = null;
                    getNetData();
                    // The dialog opens at once, before the reply arrives, so its fields may still
                    // show earlier or initial text until the callback updates them.
                    mDialog.show();
                } else {
                    showToast(StringUtil.IDCardValidate(String.valueOf(et_idNum.getText())));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    @OnClick(R.id.iv_left)
    void clickLeft() {
        finish();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        hideActionBar();
        mDialog = new Dialog(this, R.style.loading_dialog);
        // The dialog cannot be cancelled with back, so it closes only through its two buttons.
        mDialog.setCancelable(false);

        //加载dialog布局文件
        mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null);
        mDialog.setContentView(mDialogView);
        negativeButton = (TextView) mDialogView.findViewById(R.id.tv_wrong_message);
        positiveButton = (TextView) mDialogView.findViewById(R.id.tv_right_message);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        textName = (TextView) mDialogView.findViewById(R.id.tv_name_info);
        textSchool = (TextView) mDialogView.findViewById(R.id.tv_school_info);
    }

    @Override
    public void onClick(View v) {
        if (v == negativeButton) {
            mDialog.dismiss();
        }
        if (v == positiveButton) {
            // Confirming is treated like cancelling when no account was found: either accountId is
            // still null or the name field holds the not-found text set in getNetData.
            if (accountId == null || textName.getText().equals(getResources().getString(R.string.plz_input_name))) {
                mDialog.dismiss();
            } else {
                mDialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(this, BindRegisterActivity.class);
                PrefUtils.putString(AppContext.getInstance(), "account_id", accountId);
                startActivity(intent);
            }
        }
    }

    private void getNetData() {
        RequestParams params = new RequestParams();
        params.put("name", et_name.getText().toString());
        params.put("idnumber", et_idNum.getText().toString());
        httpPost(BizInterface.QUERY_USER_MESSAGE_URL, params, new RequestCallBack<AccountResponse>(this, new TypeToken<BaseResponse<AccountResponse>>() {
        }.getType()) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] errorResponse) {
                super.onSuccess(statusCode, headers, errorResponse);
                if ("true".equals(getResponse().getSuccess())) {
                    // A true reply without an account leaves the dialog text and accountId
                    // unchanged.
                    if (getResponse().getAttributes().getAccount() != null) {
                        textName.setText(getResponse().getAttributes().getAccount().getName());
                        textSchool.setText(getResponse().getAttributes().getAccount().getOrganization().getText());
                        accountId = getResponse().getAttributes().getAccount().getId();
                    }
                } else {
                    // A failed reply writes the plz_input_name text into both fields, and onClick
                    // uses that text as the not-found marker; accountId stays null.
                    textName.setText(getResources().getString(R.string.plz_input_name));
                    textSchool.setText(getResources().getString(R.string.plz_input_name));
                }
            }
        });
    }
}
