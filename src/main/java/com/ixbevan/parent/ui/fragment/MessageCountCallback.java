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
    final MeFragment fragment;

    MessageCountCallback(MeFragment fragment, Context context, Type type) {
        super(context, type);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        super.onSuccess(i, headers, bytes);
        if ("true".equals(getResponse().getSuccess())) {
            fragment.messageTotal = Integer.parseInt(getResponse().getTotal());
            LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(new Intent(BroadcastConstants.ME_NEW_MSG).putExtra("count", fragment.messageTotal));
            if (fragment.messageTotal > 0) {
                fragment.messageCount.setVisibility(View.VISIBLE);
                fragment.messageCount.setText(fragment.messageTotal + "");
            } else fragment.messageCount.setVisibility(View.GONE);
        } else fragment.messageCount.setVisibility(View.GONE);
    }
}
