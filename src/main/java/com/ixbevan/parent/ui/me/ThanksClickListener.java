package com.ixbevan.parent.ui.me;

import android.view.View;
import android.widget.TextView;

import com.ixbevan.parent.entity.response.MessageList;

class ThanksClickListener implements View.OnClickListener {
    final GradeCommentListActivity.CommentAdapter adapter;
    final MessageList message;
    final TextView countView;

    ThanksClickListener(GradeCommentListActivity.CommentAdapter adapter, final MessageList message, final TextView countView) {
        this.adapter = adapter;
        this.message = message;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        // Shows the stored count plus one; for example, "4" gives 5. The shown text stays a bare
        // number because CommentDetailClickListener hands it on as the detail screen's count.
        // message is not changed here, so repeated taps show the same number.
        int int_count = 1 + Integer.parseInt(message.getGoodcount());
        countView.setText("" + int_count);
        adapter.activity.thankComment(message.getId());
    }
}
