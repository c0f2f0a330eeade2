/*
 * Supplies the banner carousel with image drawing and click handling. Images go through the shared
 * ImageLoader with the common display options, but only while image loading is enabled. A click
 * looks up the banner at the clicked position in the response held by BannerCallback and opens
 * BannerActivity when its link starts with "http".
 */
package com.ixbevan.parent.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zenmevan.entity.Banner;
import com.zenmevan.entity.BannerResponse;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.widgets.ImageCycleView;
import com.ixbevan.parent.ui.home.BannerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

class BannerImageListener implements ImageCycleView.ItemCallback {
    final BannerCallback bannerCallback;

    BannerImageListener(BannerCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        // When loading is disabled the ImageView is left untouched and keeps whatever it already
        // showed.
        if (ImageLoaderUtil.isLoadImageEnabled()) {
            ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderUtil.getDisplayOptions());
        }
    }

    @Override
    public void onItemClick(int position, View imageView) {
        // The position indexes the parsed banner list, which has the same order as the URL list
        // built in BannerCallback; links not starting with "http" do nothing.
        if (bannerCallback.getResponse().getAttributes().getBanners().get(position).getUrl().startsWith("http")) {
            Intent intent = new Intent(bannerCallback.fragment.getActivity(), BannerActivity.class);
            // BannerActivity receives the link under the "banner_url" extra.
            intent.putExtra("banner_url", bannerCallback.getResponse().getAttributes().getBanners().get(position).getUrl());
            bannerCallback.fragment.startActivity(intent);
        }
    }
}
