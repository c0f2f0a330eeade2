/*
 * Binds the activity's tv field to the tv2 view found in the source during bind, and sets that
 * field back to null on unbind so the activity no longer holds the view.
 */
package com.ixbevan.parent.ui.superstu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbevan.parent.R;

// Generated code from Butter Knife. Do not modify!
public class SuperStuBecomeActivity$$ViewBinder<T extends SuperStuBecomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv2, "field 'tv'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
  }
}
