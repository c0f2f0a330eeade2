/*
 * Fills the home screen's publish list from a reply that holds assignments and exams. It then puts
 * a new PublishAdapter over the filtered pendingPublishes entries onto the fragment's list view.
 * When the request finishes, onFinish starts the banner load, so the two requests run one after
 * the other.
 */
package com.ixbevan.parent.ui.fragment;

import android.content.Context;

import com.zenmevan.base.BaseResponseHandler;
import com.ixbevan.parent.entity.response.NewPublishResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class HomePublishCallback extends BaseResponseHandler<NewPublishResponse> {
    final HomeFragment fragment;

    HomePublishCallback(HomeFragment fragment, Context context, Type type) {
        super(context, type);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        super.onSuccess(i, headers, bytes);
        // Nothing changes unless the reply carries an assignment list; unlike the banner and info
        // callbacks, no success flag is checked here.
        if (getResponse().getAttributes().getAssignments() != null) {
            fragment.publishList.addAll(getResponse().getAttributes().getAssignments());
            // The type filter sits inside the exams check, so with no exams pendingPublishes gets
            // no new entries and the adapter is built over it as it stood.
            if (getResponse().getAttributes().getExams() != null) {
                fragment.publishList.addAll(getResponse().getAttributes().getExams());
                // Scans the whole combined list, including entries kept from earlier replies, and
                // copies each entry whose type is the string "2" into pendingPublishes.
                for (int index = 0; index < fragment.publishList.size(); index++) {
                    if ("2".equals(fragment.publishList.get(index).getType())) {
                        fragment.pendingPublishes.add(fragment.publishList.get(index));
                    }
                }
            }
            // Each reply creates a new adapter, an inner class of the fragment, and it replaces
            // the list view's current adapter.
            fragment.publishAdapter = fragment.new PublishAdapter(fragment.pendingPublishes, fragment.getActivity());
            fragment.mNewPublishLV.setAdapter(fragment.publishAdapter);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The banner request starts only after the base finish handling has run.
        fragment.loadBanners();
    }
}
