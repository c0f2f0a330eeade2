/*
 * Handles the banner reply and, when it reports success and carries a banner list, builds one
 * image URL per banner. It hands the URLs to the fragment's banner view together with a
 * BannerImageListener, which reads this same parsed response when a banner is clicked.
 */
package com.ixbevan.parent.ui.fragment;

import com.zenmevan.base.BaseResponseHandler;
import com.zenmevan.entity.Banner;
import com.zenmevan.entity.BannerResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

class BannerCallback extends BaseResponseHandler<BannerResponse> {
    final HomeFragment fragment;

    BannerCallback(HomeFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        // The base handling runs before getResponse() is read below.
        super.onSuccess(i, headers, bytes);
        // Success is compared as the string "true", so a null or any other value skips the banner
        // update.
        if ("true".equals(getResponse().getSuccess())) {
            if (getResponse().getAttributes().getBanners() != null) {
                List<String> urls = new ArrayList<>();
                for (Banner b : getResponse().getAttributes().getBanners()) {
                    // Each URL joins the base URL and the banner path with one slash; base B and
                    // path p give B/p, in the same order as the banner list.
                    urls.add(getResponse().getAttributes().getBathUrl() + "/" + b.getPath());
                }
                // The listener keeps this callback so a click can look up the banner at the same
                // position in the response.
                fragment.mBanner.setImages((ArrayList<String>) urls, new BannerImageListener(this));
            }
        }
    }
}
