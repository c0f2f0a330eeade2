/*
 * Connects the activity's mListView field to its layout: bind finds the required view with id
 * lv_work_analysis in source and casts it to PullToRefreshListView, and unbind sets the field back
 * to null.
 */
package com.ixbevan.parent.ui.workbook;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.R;

public class WorkAnalysisAnswerActivity$$ViewBinder<T extends com.ixbevan.parent.ui.workbook.WorkAnalysisAnswerActivity> implements butterknife.ButterKnife.ViewBinder<T>{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source){

    View view;

    view = finder.findRequiredView(source, R.id.lv_work_analysis, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.lv_work_analysis, "field 'mListView'");

  }

  @Override
  public void unbind(final T target){

    target.mListView = null;

  }


}
