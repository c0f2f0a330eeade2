/*
 * ButterKnife binder for ExamAnalysisActivity. bind finds the view with id lv_work_analysis in the
 * source, casts it to PullToRefreshListView and stores it in mListView, and unbind sets the field
 * back to null. findRequiredView fails the bind if that view is absent.
 */
package com.ixbevan.parent.ui.workbook;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.R;

public class ExamAnalysisActivity$$ViewBinder<T extends com.ixbevan.parent.ui.workbook.ExamAnalysisActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = finder.findRequiredView(source, R.id.lv_work_analysis, "field 'mListView'");
        target.mListView = (PullToRefreshListView) finder.castView(view, R.id.lv_work_analysis, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
