/*
 * Lays out its children in code as a vertical, horizontally centred stack: a 48dp circular image
 * over a single-line name, with 6dp padding on every side. setName sets the text. setAvatar either
 * restores the default head image or loads a server image through the shared ImageLoader.
 */
package com.ixbevan.parent.ui.superstu.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbevan.parent.R;
import com.ixbevan.parent.widgets.image.SYNCCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenmevan.util.ImageLoaderUtil;

/**
 * One student in a subject row: a round avatar with the name below it.
 */
public class SuperstuAvatarView extends LinearLayout {
    private SYNCCircleImageView avatar;
    private TextView name;

    public SuperstuAvatarView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // dp is converted to px by the screen density, and the cast truncates: at density 2.0 this
        // gives a 96px avatar with 12px padding, and at density 1.5 a 72px avatar with 9px
        // padding.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        int margin = (int) (6 * getResources().getDisplayMetrics().density);
        avatar = new SYNCCircleImageView(context);
        // The default head image shows until setAvatar loads a portrait.
        avatar.setImageResource(R.mipmap.ic_my_head);
        addView(avatar, new LayoutParams(size, size));
        name = new TextView(context);
        // A single line keeps long names from adding rows and changing the height of the avatar
        // stack.
        name.setSingleLine(true);
        name.setGravity(Gravity.CENTER);
        addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setPadding(margin, margin, margin, margin);
    }

    public void setName(String text) {
        name.setText(text);
    }

    public void setAvatar(String path) {
        // TextUtils.isEmpty is true for both null and "", so a student with no portrait path gets
        // the default head image instead of an image request.
        if (TextUtils.isEmpty(path)) {
            avatar.setImageResource(R.mipmap.ic_my_head);
        } else {
            // The stored path is turned into a server URL first. Universal Image Loader loads
            // asynchronously, so the picture appears once the download finishes.
            ImageLoader.getInstance().displayImage(ImageLoaderUtil.getServerImagePath(path), avatar,
                    ImageLoaderUtil.getDefaultImageOptions());
        }
    }
}
