/*
 * Connects the four @Bind fields of SuperStuSubjectActivity to their views. bind looks up each id
 * as a required view in source and casts it into the matching field. unbind sets the same four
 * fields back to null.
 */
package com.ixbevan.parent.ui.superstu;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbevan.parent.R;

public class SuperStuSubjectActivity$$ViewBinder<T extends SuperStuSubjectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field name string is a label for the error raised when a required view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.super_subject_examination, "field 'mExamination'");
    target.mExamination = finder.castView(view, R.id.super_subject_examination, "field 'mExamination'");
    view = finder.findRequiredView(source, R.id.super_subject_line3, "field 'mLinFication'");
    target.mLinFication = finder.castView(view, R.id.super_subject_line3, "field 'mLinFication'");
    view = finder.findRequiredView(source, R.id.super_classification_select, "field 'mFication'");
    target.mFication = finder.castView(view, R.id.super_classification_select, "field 'mFication'");
    view = finder.findRequiredView(source, R.id.super_subjet_select, "field 'mSubject'");
    target.mSubject = finder.castView(view, R.id.super_subjet_select, "field 'mSubject'");
  }

  /**
   * Dropping the references stops the target from holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mExamination = null;
    target.mLinFication = null;
    target.mFication = null;
    target.mSubject = null;
  }
}
