/*
 * Screen for changing the bound name and ID number, confirmed by the current password.
 * initContentView sets the title and a right-hand action text, then fetches the school name to
 * display. Tapping the action checks that name, ID number and password are all filled, stopping at
 * the first empty one with a toast, then posts them. On success the user is sent to the login
 * screen and this screen closes; otherwise a failure toast is shown.
 */
package com.ixbevan.parent.ui.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.R;
import com.ixbevan.parent.entity.Empty;
import com.ixbevan.parent.entity.response.MyInfoResponse;
import com.ixbevan.parent.entity.response.NewPublishResponse;
import com.ixbevan.parent.ui.login.LoginActivity;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class ChangeBindInfoActivity extends BaseActionBarActivity {
    /**
     * Holds the inflated layout so ButterKnife can bind the fields against it before it is
     * returned.
     */
    private View mRootView;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_id_num)
    EditText et_id_num;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.tv_school_name)
    TextView schoolName;
    @Override
    protected View setMyContentView() {

        mRootView= getLayoutInflater().inflate(R.layout.activity_change_bind_info,null);
        // Fills the @Bind fields from the inflated root through the generated
        // ChangeBindInfoActivity$$ViewBinder.
        ButterKnife.bind(this,mRootView);
        return mRootView;
    }
    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getResources().getString(R.string.modify_info));
        setMyRightTextView(getResources().getString(R.string.accomplish));
        getSchool();
    }
    @Override
    public void clickMyRightTextView() {
        // Checks run in the order name, ID number, password; only the first empty field is
        // reported.
        if (TextUtils.isEmpty(et_name.getText())){
            showToast(getResources().getString(R.string.plz_input_name));
        }else if (TextUtils.isEmpty(et_id_num.getText())){
            showToast(getResources().getString(R.string.plz_input_id));
        }else if (TextUtils.isEmpty(et_password.getText())){
            showToast(getResources().getString(R.string.plz_input_origin_pwd));
        }else{
            updateBindInfo();
        }
    }

    private void updateBindInfo(){
        RequestParams params = new RequestParams();
        params.put("newName",et_name.getText());
        params.put("newIdnumber",et_id_num.getText());
        params.put("password",et_password.getText());

        httpPost(BizInterface.UPDATE_BIND_INFO, params,
                new RequestCallBack<Empty>(ChangeBindInfoActivity.this,new TypeToken<BaseResponse<NewPublishResponse>>(){}.getType()){
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        super.onSuccess(i, headers, bytes);
                        // Only the string "true" counts as success, after which the user must sign
                        // in again because this screen opens LoginActivity and finishes.
                        if ("true".equals(getResponse().getSuccess())){
                            ChangeBindInfoActivity.this.showToast(ChangeBindInfoActivity.this.getResources().getString(R.string.modified_bind_info_successfully));
                            Intent intent = new Intent();
                            intent.setClass(ChangeBindInfoActivity.this, LoginActivity.class);
                            ChangeBindInfoActivity.this.startActivity(intent);
                            ChangeBindInfoActivity.this.finish();
                        }else{
                            ChangeBindInfoActivity.this.showToast(ChangeBindInfoActivity.this.getResources().getString(R.string.modified_bind_info_failed));
                        }
                    }
                });

    }
    private void getSchool(){
        RequestParams params = new RequestParams();
        // Asks for the current user's info with catagory "3"; only the school name is taken from
        // the reply.
        params.put("catagory", "3");
        httpPost(BizInterface.GET_MY_INFO, params,
                new RequestCallBack<MyInfoResponse>(ChangeBindInfoActivity.this,new TypeToken<BaseResponse<MyInfoResponse>>(){}.getType()){
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        super.onSuccess(i, headers, bytes);
                        // On any reply other than "true" the school name text is left as it was.
                        if ("true".equals(getResponse().getSuccess())){
                            ChangeBindInfoActivity.this.schoolName.setText(getResponse().getAttributes().getMyInfo().getSchoolName());
                        }
                    }
                });
    }
}
