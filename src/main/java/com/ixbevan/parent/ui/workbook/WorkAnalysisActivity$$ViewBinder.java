/*
 * Generated binder that looks up the required lv_work_analysis view in the source and assigns it
 * to the activity's mListView; unbind clears that field so the activity no longer holds the view.
 */
package com.ixbevan.parent.ui.workbook;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.R;

public class WorkAnalysisActivity$$ViewBinder<T extends WorkAnalysisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_work_analysis, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.lv_work_analysis, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {

    target.mListView = null;
  }
}
