/*
 * Connects MeFragment to its layout: bind finds five views by id and casts them into the name, id,
 * school, message-count and portrait fields. It gives the comment, question and settings entries
 * click handlers that call clickMessage, clickQuestion and clickSetting on the target. unbind
 * nulls the five fields.
 */
package com.ixbevan.parent.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbevan.parent.R;

public class MeFragment$$ViewBinder<T extends com.ixbevan.parent.ui.fragment.MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description when the id is missing from the layout, and
    // castView fails when the view's type doesn't match the field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'teacher_id'");
    target.teacher_id = finder.castView(view, R.id.tv_id, "field 'teacher_id'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.tv_school_name, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.tv_message_count, "field 'messageCount'");
    target.messageCount = finder.castView(view, R.id.tv_message_count, "field 'messageCount'");
    view = finder.findRequiredView(source, R.id.iv_head_portrait, "field 'headPortrait'");
    target.headPortrait = finder.castView(view, R.id.iv_head_portrait, "field 'headPortrait'");
    view = finder.findRequiredView(source, R.id.linearLayout_comment, "method 'clickMessage'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run the reset it
    // posts after the first, so a quick double tap opens only one screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.clickMessage();
        }
      });
    view = finder.findRequiredView(source, R.id.linearLayout_questions, "method 'clickQuestion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.clickQuestion();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'clickSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.clickSetting();
        }
      });
  }
  /**
   * Click handlers are not removed here; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.teacher_id = null;
    target.schoolName = null;
    target.messageCount = null;
    target.headPortrait = null;
  }
}
