/*
 * Hosts the home screen: a LockViewPager plus four ShadeTabView tabs kept in mTabIndicator in the
 * order home, message, guide, user, so each tab's index equals its page index 0 to 3.
 * initContentView builds the adapter, tabs and pager and starts an update check. onRestart
 * rebuilds these only if the adapter is missing, then returns to the page that onPause saved under
 * the preference key "goto". Tab clicks and pager drags keep the tab highlight in step with the
 * page, from 0.0 (off) to 1.0 (full). A local broadcast toggles the user tab's red point, and
 * pressing back twice within two seconds exits.
 */
package com.ixbevan.parent.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.updata.UpdateManageUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.widgets.LockViewPager;
import com.ixbevan.parent.HomePagerAdapter;
import com.ixbevan.parent.R;
import com.obrora.ShadeTabView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActionBarActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * 主页主界面
     */
    private LockViewPager mViewPager;
    /**
     * Besides serving the pager, a null value here tells onRestart that the pager and tabs still
     * need building.
     */
    private HomePagerAdapter mAdapter;

    private ShadeTabView home, message, guide, user;
    /**
     * Indices must line up with pager pages. initTabIndicator appends to this list, so it is only
     * called together with creating a new adapter.
     */
    private List<ShadeTabView> mTabIndicator = new ArrayList<ShadeTabView>();

    private UpdateManageUtil updata;
    /**
     * Starting at 0 means the first back press always shows the toast, because the current time
     * minus 0 is far above 2000.
     */
    private long mExitTime = 0;    //应用退出时间记录

    /**
     * Kept as a field so onDestroy unregisters the same instance that onCreate registered.
     */
    private MeMsgBroadcastReceiver meMsgBroadcastReceiver; // 我的消息广播接收者，即小红点

    public LockViewPager getmViewPager() {
        return mViewPager;
    }

    public List<ShadeTabView> getmTabIndicator() {
        return mTabIndicator;
    }

    @Override
    protected View setMyContentView() {
        return getLayoutInflater().inflate(R.layout.activity_main, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**  我的消息广播订阅  */
        IntentFilter myMsgFilter = new IntentFilter("ACTION_ME_NEW_MSG");
        meMsgBroadcastReceiver = new MeMsgBroadcastReceiver();
        // Registered with LocalBroadcastManager, so only broadcasts sent through it inside this
        // app reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(meMsgBroadcastReceiver, myMsgFilter);
    }


    @Override
    protected void onPause() {
        super.onPause();

        //存储 跳转 fragment 页面
        int number = mViewPager.getCurrentItem();
        PrefUtils.putInt(MainActivity.this, "goto", number);

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        hideActionBar();
        // The pager and tabs are rebuilt only when no adapter exists; otherwise the existing pager
        // is reused as is.
        if (mAdapter == null) {
            mAdapter = new HomePagerAdapter(getSupportFragmentManager());
            initTabIndicator();
            mViewPager = (LockViewPager) findViewById(R.id.id_viewpager);
            mViewPager.setLocked(false);
            mViewPager.setAdapter(mAdapter);
            mViewPager.setOffscreenPageLimit(3);
            // 设置pager改变
            mViewPager.setOnPageChangeListener(this);
        }

        /* 跳转到存储的 fragment 页面 */
        int num = PrefUtils.getInt(MainActivity.this, "goto");
        mTabIndicator.get(num).setTabView(1.0f);
        // false jumps straight to the page without a smooth scroll.
        mViewPager.setCurrentItem(num, false);
        // The saved page is reset to 0 once used, so the stored value applies to one restart only.
        PrefUtils.putInt(MainActivity.this, "goto", 0);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        hideActionBar();
        mAdapter = new HomePagerAdapter(getSupportFragmentManager());
        initTabIndicator();//下面bar

        updata = new UpdateManageUtil(MainActivity.this);
        updata.checkUpdate(false);

        mViewPager = (LockViewPager) findViewById(R.id.id_viewpager);
        mViewPager.setLocked(false);
        mViewPager.setAdapter(mAdapter);
        // With four pages, a limit of 3 keeps every other page alive from any position. For
        // example, from page 0 the pages 1, 2 and 3 all fall within the limit, so no page fragment
        // is dropped when switching.
        mViewPager.setOffscreenPageLimit(3);
        // 设置pager改变
        mViewPager.setOnPageChangeListener(this);
    }

    private void initTabIndicator() {
        home = (ShadeTabView) findViewById(R.id.id_indicator_home);
        message = (ShadeTabView) findViewById(R.id.id_indicator_message);
        guide = (ShadeTabView) findViewById(R.id.id_indicator_guide);
        user = (ShadeTabView) findViewById(R.id.id_indicator_user);
        mTabIndicator.add(home);
        mTabIndicator.add(message);
        mTabIndicator.add(guide);
        mTabIndicator.add(user);

        home.setOnClickListener(this);
        message.setOnClickListener(this);
        guide.setOnClickListener(this);
        user.setOnClickListener(this);

        // Page 0 is highlighted at start because the pager also starts on item 0.
        mTabIndicator.get(0).setTabView(1.0f);
    }


    /**
     * Sets every tab to 0.0, including the one about to be chosen; onClick then raises only the
     * chosen tab back to 1.0.
     */
    private void resetOtherTabs() {
        for (int i = 0; i < mTabIndicator.size(); i++) {

            mTabIndicator.get(i).setTabView(0.0f);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(meMsgBroadcastReceiver);
    }

    @Override
    public void onClick(View view) {
        // All highlights are cleared first, so exactly one tab ends at 1.0 after a matching click.
        resetOtherTabs();

        switch (view.getId()) {
            case R.id.id_indicator_home:
                mTabIndicator.get(0).setTabView(1.0f);
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.id_indicator_message:
                mTabIndicator.get(1).setTabView(1.0f);
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.id_indicator_guide:
                mTabIndicator.get(2).setTabView(1.0f);
                mViewPager.setCurrentItem(2, false);
                break;
            case R.id.id_indicator_user:
                mTabIndicator.get(3).setTabView(1.0f);
                mViewPager.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Only blends while the page is between two positions. At offset 0 the page has settled,
        // and skipping that case avoids reading position + 1 past the last tab. For example,
        // dragging from page 1 toward page 2 at offset 0.3 sets tab 1 to 0.7 and tab 2 to 0.3.
        if (positionOffset > 0) {
            ShadeTabView left = mTabIndicator.get(position);
            ShadeTabView right = mTabIndicator.get(position + 1);
            left.setImageView(1 - positionOffset);
            left.setTextView(1 - positionOffset);
            right.setImageView(positionOffset);
            right.setTextView(positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The soft keyboard is hidden on every page except index 2 (guide). home's window token is
        // used because any view in this window shares it.
        if (position != 2) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            boolean isOpen = imm.isActive();
            if (isOpen) {
                imm.hideSoftInputFromWindow(home.getWindowToken(), 0);
            }

        }


    }

    /**
     * Required by OnPageChangeListener; nothing is needed here when the drag state changes.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 两次返回键退出
     */
    @Override
    public void onBackPressed() {
        // Example: a first press at time t shows the toast and stores t. A second press at t+1500
        // gives a difference of 1500, which is not above 2000, so the app exits. A second press at
        // t+2500 instead shows the toast again and restarts the window.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.double_click_to_exit), Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // finish closes this activity, and System.exit(0) then ends the whole process.
            finish();
            System.exit(0);
        }
    }


    ///////////////////////////////////////// 广播接收者/////////////////////////////////////////////////////

    /**
     * 内部类
     * 我的消息广播接收者
     */
    class MeMsgBroadcastReceiver extends BroadcastReceiver {

        /**
         * LocalBroadcastManager delivers on the main thread, so the tab view can be changed
         * directly. Being an inner class lets it reach the user tab field.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "count" extra defaults to 0, which hides the red point.
            int count = intent.getIntExtra("count", 0);

            if (count > 0) {

                //开启 tab 小红点
                user.setRedPointVisible(true);
            } else {
                //不开启小红点
                user.setRedPointVisible(false);
            }
        }
    }
}
