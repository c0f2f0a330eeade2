/*
 * Binds the parent-registration layout to ParentRegisterActivity. bind stores the name and
 * ID-number inputs in target's fields and attaches debouncing listeners that forward the next and
 * back taps to clickNext and clickLeft; unbind nulls the two fields.
 */
package com.ixbevan.parent.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbevan.parent.R;

public class ParentRegisterActivity$$ViewBinder<T extends ParentRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_id_num, "field 'et_idNum'");
    target.et_idNum = finder.castView(view, R.id.et_id_num, "field 'et_idNum'");
    // Next and back have no fields; their views are looked up only to attach the listeners.
    view = finder.findRequiredView(source, R.id.bt_next, "method 'clickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'clickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLeft();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.et_name = null;
    target.et_idNum = null;
  }
}
