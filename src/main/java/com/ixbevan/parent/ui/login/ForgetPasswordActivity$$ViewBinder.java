/*
 * Connects the password-recovery layout to ForgetPasswordActivity. bind looks up each required
 * view by id in source and casts it into the matching field of target. It also attaches debouncing
 * click listeners that forward taps to the activity's click methods, and unbind later nulls the
 * field references. The activity calls this through ButterKnife.bind in setMyContentView, so all
 * fields are set before any click handler can run.
 */
package com.ixbevan.parent.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbevan.parent.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.secondNum, "field 'secondNum'");
    target.secondNum = finder.castView(view, R.id.secondNum, "field 'secondNum'");
    // getValidate is both a field and a click source, so the same view is stored and also given a
    // listener that calls clickGetValidate.
    view = finder.findRequiredView(source, R.id.getValidate, "field 'getValidate' and method 'clickGetValidate'");
    target.getValidate = finder.castView(view, R.id.getValidate, "field 'getValidate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickGetValidate();
      }
    });
    view = finder.findRequiredView(source, R.id.forget_user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.forget_user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.valide_num, "field 'valideNum'");
    target.valideNum = finder.castView(view, R.id.valide_num, "field 'valideNum'");
    view = finder.findRequiredView(source, R.id.password_num, "field 'passwordNum'");
    target.passwordNum = finder.castView(view, R.id.password_num, "field 'passwordNum'");
    // The back and next views have no fields; they are looked up only to attach listeners.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'clickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "method 'clickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override public void unbind(T target) {
    target.secondNum = null;
    target.getValidate = null;
    target.userPhone = null;
    target.valideNum = null;
    target.passwordNum = null;
  }
}
