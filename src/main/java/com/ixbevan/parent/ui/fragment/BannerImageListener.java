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
    final BannerCallback bc;

    BannerImageListener(BannerCallback bc) {
        this.bc = bc;
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        if (ImageLoaderUtil.isLoadImageEnabled()) {
            ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderUtil.getDisplayOptions());
        }
    }

    @Override
    public void onItemClick(int position, View imageView) {
        if (bc.getResponse().getAttributes().getBanners().get(position).getUrl().startsWith("http")) {
            Intent intent = new Intent(bc.f.getActivity(), BannerActivity.class);
            intent.putExtra("banner_url", bc.getResponse().getAttributes().getBanners().get(position).getUrl());
            bc.f.startActivity(intent);
        }
    }
}
