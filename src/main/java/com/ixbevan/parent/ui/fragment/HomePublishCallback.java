package com.ixbevan.parent.ui.fragment;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.response.NewPublishResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class HomePublishCallback extends BaseResponseHandler<NewPublishResponse> {
    final HomeFragment f;

    HomePublishCallback(HomeFragment f, Context context, Type type) {
        super(context, type);
        this.f = f;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        super.onSuccess(i, headers, bytes);
        if (getResponse().getAttributes().getAssignments() != null) {
            f.publishList.addAll(getResponse().getAttributes().getAssignments());
            if (getResponse().getAttributes().getExams() != null) {
                f.publishList.addAll(getResponse().getAttributes().getExams());
                for (int index = 0; index < f.publishList.size(); index++) {
                    if ("2".equals(f.publishList.get(index).getType())) {
                        f.pendingPublishes.add(f.publishList.get(index));
                    }
                }
            }
            f.publishAdapter = f.new PublishAdapter(f.pendingPublishes, f.getActivity());
            f.mNewPublishLV.setAdapter(f.publishAdapter);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        f.loadBanners();
    }
}
