/*
 * Shows one image full screen in a dialog. Builder holds the context and URL, and create() builds
 * the PhotoView content, starts the image load and wires a tap to dismiss. create() does not show
 * the dialog, so the caller must call show() on the result.
 */
package com.zenmevan.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.library.R;
import com.zenmevan.util.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;

public class PreviewDialog extends Dialog {

	public PreviewDialog(Context context) {
		super(context);
	}

	public PreviewDialog(Context context, int theme) {
		super(context, theme);
	}

	protected PreviewDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public static class Builder {
		private Context context;
		private String url;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}

		/**
		 * The URL set on the builder goes through ImageLoaderUtil before loading. The dialog can be
		 * cancelled with the back key.
		 */
		public PreviewDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The dialog uses the loading_dialog style resource rather than the default dialog
			// theme.
			final PreviewDialog dialog = new PreviewDialog(context, R.style.loading_dialog);
			// 设置是否可以按返回键取消
			dialog.setCancelable(true);
			View layout = inflater.inflate(R.layout.dialog_image_preview, null);
			PhotoView pv = (PhotoView) layout.findViewById(R.id.photoview);
			// The load starts before the dialog is shown, and the ImageLoader singleton fills the
			// PhotoView when the image arrives.
			ImageLoader.getInstance().displayImage(ImageLoaderUtil.getServerImagePath(url), pv);
			// MATCH_PARENT on both axes lets the preview fill the dialog window.
			dialog.setContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			pv.setOnPhotoTapListener(new PhotoTapListener(this, dialog));
			return dialog;
		}
	}
	
}
