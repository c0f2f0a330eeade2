/*
 * Home page of the main screen: on view creation it binds its views, resets its publish lists and
 * posts a request for newly published items, whose callback receives this fragment. The workbook
 * and grade-query entries, and openGradeQuery, switch the host's pager by changing the shading of
 * two tab indicators and jumping straight to the target page. Every tab switch casts getActivity()
 * to MainActivity, so the fragment must be hosted there and attached when these run. loadBanners
 * sends a separate banner request with its own callback.
 */
package com.ixbevan.parent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.Constants;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.BaseFragment;
import com.zenmevan.base.BaseListAdapter;
import com.zenmevan.util.AppUtil;
import com.zenmevan.util.HttpUtil;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.widgets.ImageCycleView;
import com.ixbevan.parent.MyApplication;
import com.ixbevan.parent.R;
import com.ixbevan.parent.config.ApiUrls;
import com.ixbevan.parent.entity.response.Publish;
import com.ixbevan.parent.ui.MainActivity;
import com.obrora.ShadeTabView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName :    HomeFragment
 */

public class HomeFragment extends BaseFragment {
    @Bind(R.id.lv_the_lastest)
    ListView mNewPublishLV;
    @Bind(R.id.discover_banner_image)
    ImageCycleView mBanner;
    PublishAdapter publishAdapter;
    /**
     * Replaced with empty lists in initHomeData each time the view is created, before the publish
     * request is sent.
     */
    List<Publish> publishList;
    List<Publish> pendingPublishes;
    private View rootView;
    private LinearLayout contentLayout;
    @OnClick(R.id.ll_workbook)
    void clickWorkBook(){
        showWorkbookTab();
    }
    /**
     * Highlights indicator 1 fully and clears indicator 0, then shows page 1 without scroll
     * animation; any other indicator is left as it is.
     */
    private void showWorkbookTab(){
        ((ShadeTabView) ((MainActivity) getActivity()).getmTabIndicator()
                .get(1)).setTabView(1.0f);
        ((ShadeTabView)((MainActivity)getActivity()).getmTabIndicator()
                .get(0)).setTabView(0.0f);
        ((MainActivity)getActivity()).getmViewPager().setCurrentItem(1, false);
    }

    @OnClick(R.id.ll_query_grade)
    void clickQueryGrade(){
        showQueryGradeTab();
    }

    /**
     * Same steps as showWorkbookTab, but for indicator and page 2.
     */
    private void showQueryGradeTab(){
        ((ShadeTabView)((MainActivity)getActivity()).getmTabIndicator()
                .get(2)).setTabView(1.0f);
        ((ShadeTabView)((MainActivity)getActivity()).getmTabIndicator()
                .get(0)).setTabView(0.0f);
        ((MainActivity)getActivity()).getmViewPager().setCurrentItem(2, false);
    }
    /**
     * Builds the grade page address from the logged-in user's ids, the publish's id and exam
     * level, and the app version. For a user with id 7 and a publish with id 42, the base URL is
     * followed by ?id=7, and &examid=42 appears later. The address is handed to the
     * QueryGradeFragment instance first, then the same indicator and page switch as
     * showQueryGradeTab runs.
     */
    final void openGradeQuery(Publish publish){
        StringBuilder builder=new StringBuilder();

        builder.append(Constants.EXAM_RESULT_URL)
                .append("?")
                .append("id=")
                .append(MyApplication.getInstance().getUserInfo().getId())
                .append("&studentid=")
                .append(MyApplication.getInstance().getUserInfo().getStudentid())
                .append("&orgid=")
                .append(MyApplication.getInstance().getUserInfo().getOrgid())
                .append("&tenantid=")
                .append(MyApplication.getInstance().getUserInfo().getTenantid())
                .append("&roletype=")
                .append(MyApplication.getInstance().getUserInfo().getRoletype())
                .append("&examid=")
                .append(publish.getId())
                .append("&examlevel=")
                .append(publish.getExamlevel())
                .append("&version=")
                .append(AppUtil.getAppVersion(getActivity()));

        QueryGradeFragment.getInstance().setUrl(builder.toString());
    ((ShadeTabView) ((MainActivity) getActivity()).getmTabIndicator()
            .get(2)).setTabView(1.0f);
    ((ShadeTabView)((MainActivity)getActivity()).getmTabIndicator()
            .get(0)).setTabView(0.0f);
    ((MainActivity)getActivity()).getmViewPager().setCurrentItem(2, false);

    }
    public static HomeFragment createHomeFragment() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, null);
        // Binding must come before initHomeData so mNewPublishLV and mBanner are set before any
        // loading work starts.
        ButterKnife.bind(this, rootView);
        initHomeData();
        return rootView;
    }

    private void initHomeData() {
        ImageLoaderUtil.initImageLoader(getActivity());
        publishList=new ArrayList<>();
        pendingPublishes=new ArrayList<>();
        loadPublishes();
    }
    /**
     * The callback gets this fragment, its activity and the type taken from HomePublishTypeToken;
     * no parameters are posted.
     */
    private void loadPublishes() {
        postRequest(ApiUrls.STUDENT_NEW_PUBLISH_URL, null,
                new HomePublishCallback(this, getActivity(), new HomePublishTypeToken(this).getType()));
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can report visibility before the fragment is attached, so the title is set
        // only when an activity exists, and that activity must be a BaseActionBarActivity.
        if (isVisibleToUser&&getActivity()!=null){
            ((BaseActionBarActivity) getActivity()).setMyActionBarTitle("主页");
        }
    }
    /**
     * Renders each Publish as a row with its name, a fixed type label and the sender's name.
     */
    class PublishAdapter extends BaseListAdapter<Publish> {

        final HomeFragment fragment = HomeFragment.this;

        protected PublishAdapter(List<Publish> items, Context context) {
            super(items, context);
        }


        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Recycled rows are reused; a new row is inflated against the parent but not attached,
            // because the list attaches it.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_home_new_publish, parent, false);
            }
            TextView tvTitle = (TextView) findView(view, R.id.tv_title);
            TextView tvType = (TextView) findView(view, R.id.tv_type);
            TextView tvTeacherName = (TextView) findView(view, R.id.tv_teacher_name);
            Publish item = getItem(position);
            tvTitle.setText(item.getName());
            // Every row gets the same type text and yellow background, whatever the item.
            tvType.setText("考试");
            tvType.setBackgroundResource(R.drawable.rounded_rectangle_yellow_solid);
            tvTeacherName.setText(item.getFrom_name());
            // A new listener is set on each bind so a recycled row's click refers to the item now
            // shown, not the one it held before.
            view.setOnClickListener(new PublishClickListener(this,item));
            return view;
        }
    }

    /**
     * Posts app_type=1 to the banner list address through the shared HTTP client directly rather
     * than postRequest; BannerCallback receives this fragment and the banner type token's type.
     */
    final void loadBanners() {
        RequestParams params = new RequestParams();
        params.put("app_type", "1");
        HttpUtil.getClient(getActivity())
                .post(ApiUrls.BANNER_LIST_URL, params,
                        new BannerCallback(this,new BannerTypeToken(this).getType()));
    }
}
