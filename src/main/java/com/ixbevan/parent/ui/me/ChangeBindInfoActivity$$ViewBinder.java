/*
 * Binds ChangeBindInfoActivity's four annotated fields to views under source. Each view is looked
 * up as required and cast to the field's type, and the quoted field name appears in the error if
 * the view is missing or of the wrong type. unbind sets the same four fields back to null.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbevan.parent.R;

public class ChangeBindInfoActivity$$ViewBinder<T extends com.ixbevan.parent.ui.me.ChangeBindInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) finder.castView(view, R.id.et_name, "field 'et_name'");
    view = (View) finder.findRequiredView(source, R.id.et_id_num, "field 'et_id_num'");
    target.et_id_num = (EditText) finder.castView(view, R.id.et_id_num, "field 'et_id_num'");
    view = (View) finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = (EditText) finder.castView(view, R.id.et_password, "field 'et_password'");
    // The tv_school_name view goes into the field schoolName, whose name differs from its id.
    view = (View) finder.findRequiredView(source, R.id.tv_school_name, "field 'schoolName'");
    target.schoolName = (TextView) finder.castView(view, R.id.tv_school_name, "field 'schoolName'");
  }

  @Override public void unbind(T target) {
    target.et_name = null;
    target.et_id_num = null;
    target.et_password = null;
    target.schoolName = null;
  }
}
