/*
 * Sends a click on the bound view to GradeCommentDetailActivity.clickThank(). ButterKnife's
 * DebouncingOnClickListener calls doClick and ignores rapid repeat clicks.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GradeCommentThankClickListener extends DebouncingOnClickListener {
    final GradeCommentDetailActivity$$ViewBinder binder;
    final GradeCommentDetailActivity target;

    GradeCommentThankClickListener(GradeCommentDetailActivity$$ViewBinder viewBinder, GradeCommentDetailActivity target) {
        super();
        binder = viewBinder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.clickThank();
    }
}
