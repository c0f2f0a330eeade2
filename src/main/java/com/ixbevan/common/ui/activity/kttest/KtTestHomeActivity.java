/*
 * Hosts a two-tab test home screen made of a ViewPager with two fragments, two tab labels and a
 * subject spinner. Tab clicks and page swipes both go through setPos, which restyles the tabs only
 * when the position changes, so clicks and swipes stay in step. Subject data is pushed in from
 * outside through setSubjectListData. Picking a spinner item records its index and asks the first
 * fragment to reload, and getSubjectId maps that index back to a subject id.
 */
package com.ixbevan.common.ui.activity.kttest;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbevan.common.R;
import com.ixbevan.common.mvp.model.bean.SubjectListBean;
import com.ixbevan.common.ui.BaseNewActivity;
import com.ixbevan.common.ui.adapter.TabFragmentPagerAdapter;
import com.ixbevan.common.ui.fragment.kttest.KtTestHomeOneFragment_;
import com.ixbevan.common.ui.fragment.kttest.KtTestHomeTwoFragment_;
import com.ixbevan.common.utils.JListKit;
import com.ixbevan.common.widget.nicespinner.NiceSpinnerBlack;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EActivity(resName = "activity_kt_test_home")
public class KtTestHomeActivity extends BaseNewActivity {
    @ViewById(resName = "sb_spinner_right")
    NiceSpinnerBlack sb_spinner_right;
    /**
     * -1 means no tab is styled yet, so the first setPos with 0 or 1 always runs selectedTab.
     */
    int nowPos = -1;
    @ColorRes(resName = "theme_color")
    int theme_color;
    @ColorRes(resName = "white")
    int white;
    @ViewById(resName = "textview_left_tab")
    TextView textview_left_tab;
    @ViewById(resName = "textview_right_tab")
    TextView textview_right_tab;
    @ViewById(resName = "iv_left")
    ImageView iv_left;
    @ViewById(resName = "ll_left")
    LinearLayout ll_left;
    @ViewById(resName = "vp_kt_test")
    ViewPager vp_kt_test;
    /**
     * Page order matches the tab index: 0 is KtTestHomeOneFragment_ and 1 is
     * KtTestHomeTwoFragment_.
     */
    List<Fragment> list = new ArrayList<>();

    /**
     * Kept in its own field so the spinner listener can ask it to reload; onDestroy sets it to
     * null.
     */
    KtTestHomeOneFragment_ ktTestHomeOneFragment_;


    List<SubjectListBean> subList;

    @AfterViews
    void init() {
        initView();
    }

    private void initView() {
        // ll_left is registered too, but onClick here handles only the two tab ids and leaves any
        // other id to super.onClick.
        ll_left.setOnClickListener(this);
        textview_left_tab.setOnClickListener(this);
        textview_right_tab.setOnClickListener(this);

        ktTestHomeOneFragment_ = new KtTestHomeOneFragment_();
        list.add(ktTestHomeOneFragment_);
        list.add(new KtTestHomeTwoFragment_());
        vp_kt_test.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), list));
        // Swipes report the new page to setPos, so tab styling follows the pager as well as
        // clicks.
        vp_kt_test.setOnPageChangeListener(new MyOnpagerListener());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.textview_left_tab) {
            setPos(0);
            // setPos runs before setCurrentItem, so the page listener's later setPos with the same
            // index does nothing.
            vp_kt_test.setCurrentItem(0);
        } else if (view.getId() == R.id.textview_right_tab) {
            setPos(1);
            vp_kt_test.setCurrentItem(1);
        }
    }

    //设置tab颜色改变
    private void setPos(int pos) {
        if (pos != nowPos) {
            nowPos = pos;
            selectedTab();
        }
    }

    /**
     * The spinner shows the subject names, but the selected position is used as an index into
     * subjects, so both lists must line up by index.
     */
    public void setSubjectListData(List<SubjectListBean> subjects, List<String> subjectNames) {
        this.subList = subjects;

        setSpinnerData(subjectNames);
    }

    /**
     * Index of the spinner selection into subList; it stays 0 until onItemSelected fires.
     */
    int subjectPos = 0;

    public String getSubjectId() {
        // Returns an empty string when no subjects are set or the index is past the end, for
        // example subjectPos 3 with two subjects.
        if (JListKit.isEmpty(subList) || subjectPos >= subList.size()) {
            return ""; //当前的subjectId  index越界
        }
        return subList.get(subjectPos).getSubjectId();
    }

    public void setSpinnerData(List<String> items) {
        // Each call replaces both the adapter and the selection listener on the spinner.
        ArrayAdapter<String> arrangeAdapter = new ArrayAdapter<String>(mContext, R.layout.spinnper_item, items);
        sb_spinner_right.setAdapter(arrangeAdapter);
        sb_spinner_right.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                subjectPos = position;
                // Null after onDestroy, so a late selection does not reach the destroyed fragment;
                // only the first fragment reloads on a subject change.
                if (ktTestHomeOneFragment_ != null) {
                    ktTestHomeOneFragment_.readDataBySubject();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public void selectedTab() {
        // Tab 0 shows the spinner and any other position hides it; the selected tab gets the
        // filled background with theme_color text, and the other gets the outline background with
        // white text.
        if (nowPos == 0) {
            sb_spinner_right.setVisibility(View.VISIBLE);
            textview_left_tab.setBackgroundResource(R.drawable.left_round_retangle_filled);
            textview_left_tab.setTextColor(theme_color);
            textview_right_tab.setBackgroundResource(R.drawable.right_round_retangle);
            textview_right_tab.setTextColor(white);
        } else {
            sb_spinner_right.setVisibility(View.GONE);
            textview_right_tab.setBackgroundResource(R.drawable.right_round_retangle_filled);
            textview_right_tab.setTextColor(theme_color);
            textview_left_tab.setBackgroundResource(R.drawable.left_round_retangle);
            textview_left_tab.setTextColor(white);
        }
    }


    // 使用ViewPager 的PageChangeListener来判断是哪一个页面
    public class MyOnpagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Routes the pager's position through the same change check as tab clicks.
            setPos(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference that the spinner listener checks before calling the fragment.
        ktTestHomeOneFragment_ = null;
    }
}
