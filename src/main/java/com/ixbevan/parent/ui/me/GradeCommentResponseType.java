/*
 * A Gson TypeToken subclass that keeps the generic type BaseResponse<ParentBaseEntity> for parsing
 * replies to GradeCommentListActivity's requests.
 */
package com.ixbevan.parent.ui.me;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.ParentBaseEntity;
import com.google.gson.reflect.TypeToken;

class GradeCommentResponseType extends TypeToken<BaseResponse<ParentBaseEntity>> {
    final GradeCommentListActivity activity;

    GradeCommentResponseType(GradeCommentListActivity activity) {
        super();
        this.activity = activity;
    }
}
