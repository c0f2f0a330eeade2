/*
 * Binds the login layout to LoginActivity. bind stores the phone and password inputs in target's
 * fields and attaches debouncing click listeners that forward the login, register and
 * forgot-password taps to the activity's methods; unbind nulls only the two field references.
 */
package com.ixbevan.parent.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbevan.parent.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'et_phoneNum'");
    target.et_phoneNum = finder.castView(view, R.id.et_phone_num, "field 'et_phoneNum'");
    view = finder.findRequiredView(source, R.id.et_pass_num, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_pass_num, "field 'et_password'");
    // The three clickable views have no fields and are looked up only to attach listeners; a
    // missing id makes findRequiredView fail during bind.
    view = finder.findRequiredView(source, R.id.bt_login, "method 'clickLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'clickRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_account, "method 'clickForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickForget();
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_phoneNum = null;
    target.et_password = null;
  }
}
