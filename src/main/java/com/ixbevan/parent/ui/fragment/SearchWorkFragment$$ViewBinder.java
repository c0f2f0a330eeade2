/*
 * Binds SearchWorkFragment's pull-to-refresh list and subject spinner to their layout views,
 * failing through findRequiredView if either is absent. castView assigns each found view as its
 * field's declared type. unbind nulls both fields so the fragment stops holding the views.
 */
package com.ixbevan.parent.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmevan.widgets.nicespinner.NiceSpinnerWhite;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.R;

public class SearchWorkFragment$$ViewBinder<T extends SearchWorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_work_book, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_work_book, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.csp_subject, "field 'subSpinner'");
    target.subSpinner = finder.castView(view, R.id.csp_subject, "field 'subSpinner'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.subSpinner = null;
  }
}
