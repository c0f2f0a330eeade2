/*
 * Captures the generic type BaseResponse<AssignmentsResponse> as a Gson TypeToken, so a reply can
 * be parsed into that full parameterized type at runtime.
 */
package com.ixbevan.parent.ui.fragment;

import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.response.AssignmentsResponse;
import com.google.gson.reflect.TypeToken;

class AssignmentsTypeToken extends TypeToken<BaseResponse<AssignmentsResponse>> {
    final SearchWorkFragment fragment;

    AssignmentsTypeToken(SearchWorkFragment fragment) {
        this.fragment = fragment;
    }
}
