/*
 * Calls that every view offers its presenter: loading and progress indicators, keyboard, toast,
 * network check, context, and launching an activity by class or by intent.
 */
package com.ixbevan.common.mvp.base;

import android.content.Context;
import android.content.Intent;

public interface BaseView {
    void showLoading();

    void hideLoading();

    boolean isNetworkConnected();

    void hideKeyboard();

    Context getContext();

    void showToast(String msg);

    void showProgressDialog(String msg);

    void dismissProgressDialog();

    void launchActivity(Class clz);

    void launchActivity(Intent intent);
}
