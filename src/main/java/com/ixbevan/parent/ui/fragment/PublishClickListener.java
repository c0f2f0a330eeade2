/*
 * Holds one Publish entry and, on click, passes it to openGradeQuery on the HomeFragment that owns
 * the given adapter, so each listener opens only its own entry.
 */
package com.ixbevan.parent.ui.fragment;

import android.view.View;

import com.ixbevan.parent.entity.response.Publish;

class PublishClickListener implements View.OnClickListener {
    final HomeFragment.PublishAdapter adapter;

    final Publish publish;

    PublishClickListener(HomeFragment.PublishAdapter adapter, Publish publish) {
        this.adapter = adapter;
        this.publish = publish;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.openGradeQuery(publish);
    }
}
