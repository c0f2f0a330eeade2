/*
 * Shows the account's linked children in a pull-to-refresh list and lets the user add a child,
 * delete one, or make one the default. init fetches the image loader, sets up the toolbar, status
 * layout and list, then asks the injected presenter for data. The presenter answers through
 * processListData, delSuccess, setSuccess and setRefreshing. The toolbar's right button and each
 * row's buttons all go through onClick. Delete and set-default first pass through one confirmation
 * dialog, whose builder is kept in a field while the dialog is open.
 */
package com.ixbevan.common.ui.activity.bind;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.imageloader.ImageLoader;

import com.ixbevan.common.R;
import com.ixbevan.common.di.component.DaggerKidListComponent;
import com.ixbevan.common.di.module.KidListModule;
import com.ixbevan.common.event.UserLogoutEvent;
import com.ixbevan.common.mvp.model.bean.me.KidListBean;
import com.ixbevan.common.mvp.presenter.KidListPresenter;
import com.ixbevan.common.mvp.view.IKidListView;
import com.ixbevan.common.ui.BaseLoadDataActivity;
import com.ixbevan.common.ui.activity.BindKidActivity_;
import com.ixbevan.parent.ui.login.LoginActivity;
import com.zenmevan.AppManager;
import com.ixbevan.common.ui.adapter.me.KidListAdapter;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.ActTo;
import com.ixbevan.common.utils.ColorUtils;
import com.ixbevan.common.utils.RoleUtils;
import com.ixbevan.common.widget.dialog.Effectstype;
import com.ixbevan.common.widget.dialog.NiftyDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(resName = "activity_my_kid_list")
public class MyKidListActivity extends BaseLoadDataActivity<KidListPresenter> implements IKidListView, SwipeRefreshLayout.OnRefreshListener {

    @ViewById(resName = "rv_list")
    RecyclerView rv_list;
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;

    ImageLoader mImageLoader;
    KidListAdapter adapter;

    @AfterViews
    void init() {
        // The loader must be fetched before initRecycleView, because the adapter built there
        // receives mImageLoader in its constructor.
        mImageLoader = mApplication.getAppComponent().imageLoader();
        initToolbar();
        initStatusLayout();
        initRecycleView();
        setTitle("修改关联信息", true, false);
        // The add icon sits in the title's right slot, and onClick treats R.id.ll_right as the add
        // action.
        setTitleRightRes(R.mipmap.ic_add_white);
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component around a module bound to this view; inject then sets mPresenter
        // through MyKidListActivity_MembersInjector, and readData depends on that.
        DaggerKidListComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .kidListModule(new KidListModule(this))
                .build()
                .inject(this);
    }

    private void initRecycleView() {
        srf_refresh.setOnRefreshListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty and gets this activity, so the row buttons tv_del and
        // tv_set_def reach onClick with their KidListBean as the view tag.
        adapter = new KidListAdapter(mContext, new ArrayList<>(), mImageLoader, this);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void readData() {
        // The first load passes false and onRefresh passes true; what the flag changes is up to
        // the presenter.
        mPresenter.readData(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.readData(true);
    }

    @Override
    public void processListData(List<KidListBean> list) {
        // Clears before adding, so a reload or a refresh replaces the rows instead of appending
        // duplicates.
        adapter.clearList();
        adapter.addList(list);
    }

    @Override
    public void delSuccess(KidListBean bean) {
        adapter.refreshAfterDel(bean);
    }

    @Override
    public void setSuccess(KidListBean bean) {
        // After the row is updated, the stored account is cleared and UserLogoutEvent is posted.
        // Then every activity is finished and the login screen is started, so the user must sign
        // in again.
        adapter.refreshAfterSet(bean);
        //重新登录
        AccountInfoUtil.logout(mContext);
        EventBus.getDefault().post(new UserLogoutEvent());
        AppManager.getInstance().finishAllActivity();
        launchActivity(LoginActivity.class);
    }

    @Override
    public void setRefreshing() {
        // Only ever stops the refresh spinner; the presenter calls it when a load ends.
        srf_refresh.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ll_right) {//添加子女
            Bundle bundle = new Bundle();
            // Passes the current role type and IS_CENTER true. Request code 1005 is the one
            // onActivityResult checks before reloading.
            bundle.putInt("BIND_TYPE", RoleUtils.getRoleType());
            bundle.putBoolean("IS_CENTER", true);
            ActTo.toActWithResult(this, BindKidActivity_.class, bundle, 1005);
        } else if (view.getId() == R.id.tv_del) {//删除
            KidListBean item = (KidListBean) view.getTag();
            del(item, true);
        } else if (view.getId() == R.id.tv_set_def) {//设置默认
            KidListBean item = (KidListBean) view.getTag();
            // Tapping set-default on the child that is already the default shows no dialog and
            // does nothing.
            if (!item.isDefaultChild()) {
                del(item, false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded when the bind-kid screen started for request 1005 reports success.
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            readData();
        }
    }

    /**
     * Non-null only while a confirmation dialog is open; both of its buttons set it back to null.
     */
    NiftyDialogBuilder confirmDialogBuilder;

    //删除或设置默认的确认对话框
    private void del(final KidListBean bean, final boolean isDel) {
        // If a dialog is already open, it is shown again instead of building a second one. The new
        // bean and isDel are ignored, and the first pending action stays.
        if (confirmDialogBuilder != null && confirmDialogBuilder.isShowing()) {
            confirmDialogBuilder.show(true, 2);
        } else {
            // The message depends on isDel: true asks whether to delete, false asks whether to
            // make the named child the default, with bean.getName() inserted.
            confirmDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
            confirmDialogBuilder
                    .withTitle(null)
                    .withMessage(isDel ? "是否删除?" : "是否设置" + bean.getName() + "为您的默认孩子?")
                    .isCancelableOnTouchOutside(false)
                    .withDuration(400)
                    .withEffect(Effectstype.RotateBottom)
                    .withButton1Text("否")
                    .withButton1TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                    .withButton2Text("是")
                    .withButton2TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialogBuilder.dismiss();
                            confirmDialogBuilder = null;
                        }
                    })
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the field first, so the next tap builds a fresh dialog. Then
                            // it sends delKid or setDefKid; their results come back through
                            // delSuccess or setSuccess.
                            confirmDialogBuilder.dismiss();
                            confirmDialogBuilder = null;
                            if (isDel) {
                                mPresenter.delKid(bean);
                            } else {
                                mPresenter.setDefKid(bean);
                            }
                        }
                    })
                    .show(true, 2);
        }
    }

}
