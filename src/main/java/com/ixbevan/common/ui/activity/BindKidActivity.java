/*
 * Screen where the user enters a child's roll number and name and asks to bind that child.
 * AndroidAnnotations injects the extras and views before init runs, and setupActivityComponent
 * wires the BindKidPresenter in through the Dagger component. Taps on bt_bind reach onClick, which
 * checks the input and calls mPresenter.bindKid. The presenter answers through bindSuccess, which
 * shows a toast, sets RESULT_OK and closes the screen.
 */
package com.ixbevan.common.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.sxw.android.base.di.component.AppComponent;

import com.ixbevan.common.R;
import com.ixbevan.common.di.component.DaggerBindKidComponent;
import com.ixbevan.common.di.module.BindKidModule;
import com.ixbevan.common.mvp.presenter.BindKidPresenter;
import com.ixbevan.common.mvp.view.IBindKidView;
import com.ixbevan.common.ui.BaseNewActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Binds a child to the account. Started for a result: RESULT_OK once the child is bound.
 */
@EActivity(resName = "activity_bind_kid")
public class BindKidActivity extends BaseNewActivity<BindKidPresenter> implements IBindKidView {
    /** role of the account binding the child */
    @Extra("BIND_TYPE")
    int bindType;
    /** opened from the personal centre (as opposed to sign-up) */
    @Extra("IS_CENTER")
    boolean isCenter;

    @ViewById(resName = "et_kid_roll")
    EditText et_kid_roll;
    @ViewById(resName = "et_kid_name")
    EditText et_kid_name;
    @ViewById(resName = "bt_bind")
    Button bt_bind;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("添加子女", true, false);
        // The activity itself is the listener, so the tap arrives in its onClick override.
        bt_bind.setOnClickListener(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindKidComponent
                .builder()
                .appComponent(appComponent)
                .bindKidModule(new BindKidModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bt_bind) {
            String roll = et_kid_roll.getText().toString().trim();
            String name = et_kid_name.getText().toString().trim();
            // Both fields were trimmed first, so input made only of spaces counts as empty and no
            // bind request is sent.
            if (TextUtils.isEmpty(roll) || TextUtils.isEmpty(name)) {
                showToast("请填写孩子的学号和姓名");
            } else {
                mPresenter.bindKid(roll, name);
            }
        }
    }

    @Override
    public void bindSuccess() {
        showToast("关联成功");
        // Set before finish so the caller's onActivityResult receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
