/*
 * Binds MyFeedbackActivity's views after inflation. bind stores the suggestion field on the target
 * and gives the submit button a FeedbackSubmitClickListener built from this binder and the target.
 * unbind clears only the field.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixbevan.parent.R;

public class MyFeedbackActivity$$ViewBinder<T extends com.ixbevan.parent.ui.me.MyFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails with this description in its message when the layout
    // lacks the id, so a renamed id shows up at bind time.
    view = (View) finder.findRequiredView(source, R.id.et_my_suggestion, "field 'et_my_suggestion'");
    target.et_my_suggestion = (EditText) finder.castView(view, R.id.et_my_suggestion, "field 'et_my_suggestion'");
    view = (View) finder.findRequiredView(source, R.id.bt_submit, "method 'clickSubmit'");
    view.setOnClickListener(new FeedbackSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.et_my_suggestion = null;
  }
}
