/*
 * Connects the activity's view fields and click handlers to the views of its inflated layout, and
 * later drops the field references again. bind looks up each id in source through the finder and
 * casts it into the matching field, and for ids that have a handler it installs a debounced
 * listener that calls the activity's method. Three ids get only a listener and no field. unbind
 * nulls the nine view fields and leaves the listeners on the views.
 */
package com.ixbevan.parent.ui.superstu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbevan.parent.R;

public class SuperStuSayActivity$$ViewBinder<T extends com.ixbevan.parent.ui.superstu.SuperStuSayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when source has no view with this id, so
    // every id bound here must exist in the layout passed in.
    view = finder.findRequiredView(source, R.id.ll_delete_file, "field 'mDeleteFileLL' and method 'clickDeleteFile'");
    target.mDeleteFileLL = finder.castView(view, R.id.ll_delete_file, "field 'mDeleteFileLL'");
    // The debounced listener ignores its view argument and only forwards the click, so the
    // activity's handler cannot tell which view fired.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickDeleteFile();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_record_play, "field 'playImageView'");
    target.playImageView = finder.castView(view, R.id.iv_record_play, "field 'playImageView'");
    view = finder.findRequiredView(source, R.id.rl_my_parse_voice, "field 'mRecordLayout'");
    target.mRecordLayout = finder.castView(view, R.id.rl_my_parse_voice, "field 'mRecordLayout'");
    view = finder.findRequiredView(source, R.id.tv_record_time, "field 'mRecordTime'");
    target.mRecordTime = finder.castView(view, R.id.tv_record_time, "field 'mRecordTime'");
    view = finder.findRequiredView(source, R.id.my_super_studen, "field 'mSuperStu'");
    target.mSuperStu = finder.castView(view, R.id.my_super_studen, "field 'mSuperStu'");
    view = finder.findRequiredView(source, R.id.ll_parse_voice, "field 'mParseVoiceLL' and method 'clickVoice'");
    target.mParseVoiceLL = finder.castView(view, R.id.ll_parse_voice, "field 'mParseVoiceLL'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickVoice();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_my_parse_image, "field 'mMyParseImageIV'");
    target.mMyParseImageIV = finder.castView(view, R.id.iv_my_parse_image, "field 'mMyParseImageIV'");
    view = finder.findRequiredView(source, R.id.video_player, "field 'mSuperVideoPlayer'");
    target.mSuperVideoPlayer = finder.castView(view, R.id.video_player, "field 'mSuperVideoPlayer'");
    view = finder.findRequiredView(source, R.id.iv_video_play, "field 'mVideoPlay' and method 'clickViadeoPlay'");
    target.mVideoPlay = finder.castView(view, R.id.iv_video_play, "field 'mVideoPlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickViadeoPlay();
        }
      });
    // ll_voice_record, ll_parse_video and ll_parse_rec are looked up only to attach listeners; no
    // field keeps them, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ll_voice_record, "method 'clickVoicePlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickVoicePlay();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_parse_video, "method 'clickParseVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickParseVideo();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_parse_rec, "method 'clickParseREC'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickParseREC();
        }
      });
  }

  /**
   * Only the fields are cleared. The listeners set in bind still hold target, so the views keep a
   * reference to the activity for as long as they exist.
   */
  @Override
  public void unbind(T target) {
    target.mDeleteFileLL = null;
    target.playImageView = null;
    target.mRecordLayout = null;
    target.mRecordTime = null;
    target.mSuperStu = null;
    target.mParseVoiceLL = null;
    target.mMyParseImageIV = null;
    target.mSuperVideoPlayer = null;
    target.mVideoPlay = null;
  }
}
