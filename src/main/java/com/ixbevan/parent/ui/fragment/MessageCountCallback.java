package com.ixbevan.parent.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.zenmevan.BroadcastConstants;
import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.ParentBaseEntity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class MessageCountCallback extends BaseResponseHandler<ParentBaseEntity> {
    final MeFragment f;

    MessageCountCallback(MeFragment f, Context context, Type type) {
        super(context, type);
        this.f = f;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        super.onSuccess(i, headers, bytes);
        if ("true".equals(getResponse().getSuccess())) {
            f.messageTotal = Integer.parseInt(getResponse().getTotal());
            LocalBroadcastManager.getInstance(f.getActivity()).sendBroadcast(new Intent(BroadcastConstants.ME_NEW_MSG).putExtra("count", f.messageTotal));
            if (f.messageTotal > 0) {
                f.messageCount.setVisibility(View.VISIBLE);
                f.messageCount.setText(f.messageTotal + "");
            } else f.messageCount.setVisibility(View.GONE);
        } else f.messageCount.setVisibility(View.GONE);
    }
}
