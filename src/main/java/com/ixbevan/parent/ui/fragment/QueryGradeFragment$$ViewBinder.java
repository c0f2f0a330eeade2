/*
 * Binds QueryGradeFragment's web view and error text to their layout views, and clears both on
 * unbind. bind fails through findRequiredView if either view is missing from the layout. unbind
 * only nulls the two fields, so the fragment drops those references.
 */
package com.ixbevan.parent.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbevan.parent.R;

public class QueryGradeFragment$$ViewBinder<T extends QueryGradeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_query_grade, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_query_grade, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.tv_error = null;
  }
}
