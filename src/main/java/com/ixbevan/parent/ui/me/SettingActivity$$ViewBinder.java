/*
 * Wires the settings screen's views to its fields and click handlers. bind looks up each required
 * view in the source by id, casts three of them into the target's fields, and gives five rows
 * debouncing click listeners that call the target's click methods. unbind later clears those three
 * field references.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbevan.parent.R;

public class SettingActivity$$ViewBinder<T extends com.ixbevan.parent.ui.me.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is not found, and the quoted text names the
    // field or method in that message.
    view = finder.findRequiredView(source, R.id.iv_head_portrait, "field 'iv_head_portrait'");
    target.iv_head_portrait = finder.castView(view, R.id.iv_head_portrait, "field 'iv_head_portrait'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tb_picture, "field 'mIsLoadPictureTB'");
    target.mIsLoadPictureTB = finder.castView(view, R.id.tb_picture, "field 'mIsLoadPictureTB'");
    view = finder.findRequiredView(source, R.id.ll_change_portrait, "method 'clickChangePortrait'");
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickChangePortrait();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_password, "method 'clickChangePasword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickChangePasword();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about, "method 'clickAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAbout();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear_cache, "method 'clickClearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickClearCache();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exit, "method 'clickExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickExit();
      }
    });
  }

  /**
   * Only the three fields are cleared, and the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.iv_head_portrait = null;
    target.tv_name = null;
    target.mIsLoadPictureTB = null;
  }
}
