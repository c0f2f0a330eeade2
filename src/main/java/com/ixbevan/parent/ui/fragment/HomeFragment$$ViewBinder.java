/*
 * Wires HomeFragment's views from an inflated layout: bind looks up the latest-publish list and
 * the banner by id and stores them in the target's fields. It also attaches debounced click
 * handlers to the workbook and grade-query entries. unbind later clears the two fields.
 */
package com.ixbevan.parent.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbevan.parent.R;

public class HomeFragment$$ViewBinder<T extends com.ixbevan.parent.ui.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every id used here.
    view = finder.findRequiredView(source, R.id.lv_the_lastest, "field 'mNewPublishLV'");
    target.mNewPublishLV = finder.castView(view, R.id.lv_the_lastest, "field 'mNewPublishLV'");
    view = finder.findRequiredView(source, R.id.discover_banner_image, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.discover_banner_image, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.ll_workbook, "method 'clickWorkBook'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.clickWorkBook();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_query_grade, "method 'clickQueryGrade'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.clickQueryGrade();
        }
      });
  }
  /**
   * Only the field references are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mNewPublishLV = null;
    target.mBanner = null;
  }
}
