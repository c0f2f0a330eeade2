/*
 * A Gson TypeToken subclass that keeps the full generic type BaseResponse<NewPublishResponse>, so
 * a parser can read ChangeBindInfoActivity's reply despite type erasure.
 */
package com.ixbevan.parent.ui.me;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.response.NewPublishResponse;
import com.google.gson.reflect.TypeToken;

class ChangeBindInfoResponseType extends TypeToken<BaseResponse<NewPublishResponse>> {
    final ChangeBindInfoActivity activity;

    ChangeBindInfoResponseType(ChangeBindInfoActivity activity) {
        super();
        this.activity = activity;
    }
}
