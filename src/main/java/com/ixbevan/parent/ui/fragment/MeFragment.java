/*
 * Profile screen: on view creation it reads the stored account id, binds its views and calls
 * refreshMeData, which requests the message count and profile info and loads the stored portrait.
 * Data is reloaded whenever the fragment becomes visible after its view exists, and when the
 * comment list or settings screens return. The settings screen can end the session: a RESULT_EXIT
 * result opens the login screen and finishes the host activity.
 */
package com.ixbevan.parent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.base.AppContext;
import com.zenmevan.base.BaseFragment;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.util.PrefUtils;
import com.ixbevan.parent.R;
import com.ixbevan.parent.config.ApiUrls;
import com.ixbevan.parent.ui.login.LoginActivity;
import com.ixbevan.parent.ui.me.GradeCommentListActivity;
import com.ixbevan.parent.ui.me.MyFeedbackActivity;
import com.ixbevan.parent.ui.me.SettingActivity;
import com.ixbevan.parent.widgets.image.SYNCCircleImageView;
import com.loopj.android.http.RequestParams;

/**
 * ClassName :    MeFragment
 * Description : 个人中心
 */
public class MeFragment extends BaseFragment {
    @Bind(R.id.tv_name)
    TextView name;
    @Bind(R.id.tv_id)
    TextView teacher_id;
    @Bind(R.id.tv_school_name)
    TextView schoolName;
    @Bind(R.id.tv_message_count)
    TextView messageCount;
    @Bind(R.id.iv_head_portrait)
    SYNCCircleImageView headPortrait;
    private String accountId;
    private View rootView;
    private boolean viewCreated = false;
    public static final int TYPE_ALL = 0;
    public static final int TYPE_GRADE = 1;
    int messageTotal;

    /**
     * Started with request code 1 so onActivityResult reloads the data when the list closes.
     */
    @OnClick(R.id.linearLayout_comment)
    void clickMessage() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), GradeCommentListActivity.class);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.linearLayout_questions)
    void clickQuestion() {
        // Started through the activity with no request code, so returning from feedback triggers
        // no reload.
        Intent intent = new Intent();
        intent.setClass(getActivity(), MyFeedbackActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.iv_setting)
    void clickSetting() {
        // Passes the currently shown name as "arg_name" and uses request code 0, which
        // onActivityResult handles.
        Intent intent = new Intent();
        intent.setClass(getActivity(), SettingActivity.class);
        intent.putExtra("arg_name", name.getText().toString());
        startActivityForResult(intent, 0);
    }

    public static MeFragment createMeFragment() {
        return new MeFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 0 and 1 match clickSetting and clickMessage; any other code is ignored.
        switch (requestCode) {
            case 0://设置页面点击退出后，退回登录页面。
                // Any result other than RESULT_EXIT from settings, including a cancel, just
                // reloads the profile.
                if (resultCode == SettingActivity.RESULT_EXIT) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                } else {
                    refreshMeData();
                }
                //刷新个人中心界面

                break;
            case 1:
                refreshMeData();
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_personal_center, null);
        // An empty string is used when no account id was saved, and that empty id is then sent as
        // userid.
        accountId = PrefUtils.getString(AppContext.getInstance(), "account_id", "");
        ImageLoaderUtil.initImageLoader(getActivity());
        // Binding must come before refreshMeData because refreshMeData writes to headPortrait.
        ButterKnife.bind(this, rootView);
        refreshMeData();
        // Set only after the first refresh, so setUserVisibleHint doesn't refresh before the views
        // exist.
        viewCreated = true;
        return rootView;
    }

    private void refreshMeData() {
        loadMessageCount();
        // The portrait path is read from preferences and turned into a URL by ImageLoaderUtil.
        headPortrait.setImageUrl(ImageLoaderUtil.getImageUrl(PrefUtils.getString(AppContext.getInstance(), "portrait_path")));
        RequestParams params = new RequestParams();
        // Posts category 3 under the key "catagory"; MyInfoCallback receives this fragment, its
        // activity and the type from MyInfoTypeToken.
        params.put("catagory", "3");
        postRequest(ApiUrls.MY_INFO_URL, params,
                new MyInfoCallback(this, getActivity(), new MyInfoTypeToken(this).getType()));

    }

    private void loadMessageCount() {
        RequestParams params = new RequestParams();
        // Sent as a GET with the stored account id and category 3.
        params.put("userid", accountId);
        params.put("category", "3");
        getRequest(ApiUrls.MESSAGE_COUNT_URL, params, new MessageCountCallback(this,
                getActivity(), new MessageCountTypeToken(this).getType()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // viewCreated stops a pager call that arrives before onCreateView from touching views that
        // are not yet bound.
        if (isVisibleToUser&&viewCreated){
            refreshMeData();
        }
    }
}
