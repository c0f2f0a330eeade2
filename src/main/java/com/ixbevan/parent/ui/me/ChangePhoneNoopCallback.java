/*
 * Reply handler for ChangePhoneActivity that adds nothing to the base handler: onSuccess only
 * calls super, so whatever flag comes back, no toast or screen change is made here.
 */
package com.ixbevan.parent.ui.me;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.ParentBaseEntity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ChangePhoneNoopCallback extends BaseResponseHandler<ParentBaseEntity> {


    final ChangePhoneActivity activity;

    ChangePhoneNoopCallback(ChangePhoneActivity activity, Context context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header headers[], byte responseBody[]) {
        super.onSuccess(i, headers, responseBody);
    }
}
