/*
 * Binds the views of GradeCommentDetailActivity to its annotated fields and wires the thank
 * button's click to clickThank. bind runs once per target: for each field it looks up the view by
 * id, casts it to the field's type and assigns it. unbind reverses this by setting the same twelve
 * fields back to null.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbevan.parent.widgets.image.SYNCCircleImageView;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.R;

public class GradeCommentDetailActivity$$ViewBinder<T extends GradeCommentDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The "field '...'" strings only describe the binding in ButterKnife's error text.
     * findRequiredView fails when the layout lacks the id, and castView fails when the view is not
     * of the field's type, so a layout change can break binding here.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.im_portrait, "field 'portrait'");
        target.portrait = finder.castView(view, R.id.im_portrait, "field 'portrait'");
        view = finder.findRequiredView(source, R.id.tv_comment_teacher, "field 'commentTeacher'");
        target.commentTeacher = finder.castView(view, R.id.tv_comment_teacher, "field 'commentTeacher'");
        view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'commentTime'");
        target.commentTime = finder.castView(view, R.id.tv_comment_time, "field 'commentTime'");
        view = finder.findRequiredView(source, R.id.tv_comment_exam, "field 'commentExam'");
        target.commentExam = finder.castView(view, R.id.tv_comment_exam, "field 'commentExam'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
        target.content = finder.castView(view, R.id.tv_content, "field 'content'");
        view = finder.findRequiredView(source, R.id.tv_replycount, "field 'mReplycount'");
        target.mReplycount = finder.castView(view, R.id.tv_replycount, "field 'mReplycount'");
        view = finder.findRequiredView(source, R.id.tv_goodcount, "field 'goodcount'");
        target.goodcount = finder.castView(view, R.id.tv_goodcount, "field 'goodcount'");
        view = finder.findRequiredView(source, R.id.lv_grade_comment_detail, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv_grade_comment_detail, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.et_answer, "field 'myReply'");
        target.myReply = finder.castView(view, R.id.et_answer, "field 'myReply'");
        view = finder.findRequiredView(source, R.id.tv_send, "field 'send'");
        target.send = finder.castView(view, R.id.tv_send, "field 'send'");
        // The view is fetched once and used both for the field and for the click listener. That is
        // why this description names the field and the method.
        view = finder.findRequiredView(source, R.id.linearLayout_thank, "field 'linearLayout_thank' and method 'clickThank'");
        target.linearLayout_thank = finder.castView(view, R.id.linearLayout_thank, "field 'linearLayout_thank'");
        // Routes taps to clickThank.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops clicks that come too close after one another, so a
            // quick double tap reaches clickThank once.
            @Override
            public void doClick(View p0) {
                target.clickThank();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_comment_course, "field 'mComment'");
        target.mComment = finder.castView(view, R.id.tv_comment_course, "field 'mComment'");
    }

    /**
     * Only the fields are cleared. Views that were bound are otherwise left as they are.
     */
    @Override
    public void unbind(T target) {
        target.portrait = null;
        target.commentTeacher = null;
        target.commentTime = null;
        target.commentExam = null;
        target.content = null;
        target.mReplycount = null;
        target.goodcount = null;
        target.mListView = null;
        target.myReply = null;
        target.send = null;
        target.linearLayout_thank = null;
        target.mComment = null;
    }
}
