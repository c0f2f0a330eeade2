package com.ixbevan.parent.ui.fragment;

import android.view.View;

import com.ixbevan.parent.entity.response.Publish;

class PublishClickListener implements View.OnClickListener {
    final HomeFragment.PublishAdapter pa;

    final Publish publish;

    PublishClickListener(HomeFragment.PublishAdapter pa, Publish publish) {
        this.pa = pa;
        this.publish = publish;
    }

    @Override
    public void onClick(View v) {
        pa.f.openGradeQuery(publish);
    }
}
