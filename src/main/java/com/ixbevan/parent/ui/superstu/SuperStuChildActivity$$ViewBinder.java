/*
 * Binds the activity's mTv field to the tv_name view and attaches a click listener to
 * super_become_but_look that calls toNext. unbind only clears mTv, so the click listener stays on
 * the button.
 */
package com.ixbevan.parent.ui.superstu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbevan.parent.R;

// Generated code from Butter Knife. Do not modify!
public class SuperStuChildActivity$$ViewBinder<T extends SuperStuChildActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv_name, "field 'mTv'");
    view = finder.findRequiredView(source, R.id.super_become_but_look, "method 'toNext'");
    // DebouncingOnClickListener ignores taps that come in quick succession, so a fast double tap
    // sends one parent-click request rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toNext();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTv = null;
  }
}
