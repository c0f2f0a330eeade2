/*
 * Binds ChangePasswordActivity's five annotated fields to views under source and wires clicks on
 * the getValidate view to clickGetValidate. Each lookup is required, so a missing or mistyped view
 * fails with the quoted field name. unbind nulls the same five fields but leaves the click
 * listener on the view.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbevan.parent.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.ixbevan.parent.ui.me.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.secondNum, "field 'secondNum'");
    target.secondNum = (TextView) finder.castView(view, R.id.secondNum, "field 'secondNum'");
    view = (View) finder.findRequiredView(source, R.id.getValidate, "field 'getValidate' and method 'clickGetValidate'");
    target.getValidate = (TextView) finder.castView(view, R.id.getValidate, "field 'getValidate'");
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to clickGetValidate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickGetValidate();
      }
    });
    // Ids and field names differ here: et_phone_num binds userPhone, check_num binds valideNum and
    // et_pass_num binds passwordNum.
    view = (View) finder.findRequiredView(source, R.id.et_phone_num, "field 'userPhone'");
    target.userPhone = (EditText) finder.castView(view, R.id.et_phone_num, "field 'userPhone'");
    view = (View) finder.findRequiredView(source, R.id.check_num, "field 'valideNum'");
    target.valideNum = (EditText) finder.castView(view, R.id.check_num, "field 'valideNum'");
    view = (View) finder.findRequiredView(source, R.id.et_pass_num, "field 'passwordNum'");
    target.passwordNum = (EditText) finder.castView(view, R.id.et_pass_num, "field 'passwordNum'");
  }

  @Override public void unbind(T target) {
    target.secondNum = null;
    target.getValidate = null;
    target.userPhone = null;
    target.valideNum = null;
    target.passwordNum = null;
  }
}
