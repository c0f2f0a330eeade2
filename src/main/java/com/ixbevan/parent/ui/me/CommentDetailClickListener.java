/*
 * Opens GradeCommentDetailActivity for one comment row and packs that row's fields into a Bundle
 * of string extras under fixed keys. The like count comes from the row's count TextView, not from
 * the message. That way the detail screen gets the number on screen, including the plus one that
 * ThanksClickListener shows after a thank tap.
 */
package com.ixbevan.parent.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixbevan.parent.entity.response.MessageList;

class CommentDetailClickListener implements View.OnClickListener {
    final GradeCommentListActivity.CommentAdapter adapter;
    final MessageList message;
    final TextView countView;

    CommentDetailClickListener(GradeCommentListActivity.CommentAdapter adapter, final MessageList message,

                               final TextView countView) {
        this.adapter = adapter;
        this.message = message;
        this.countView = countView;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The adapter's activity is the Context for the explicit intent target and also starts the
        // new activity.
        intent.setClass(adapter.activity, GradeCommentDetailActivity.class);
        Bundle bundle = new Bundle();

        // 传递点评ID
        bundle.putString("commentid", message.getId());
        Log.d("commentid", message.getId());
        // 传递头像地址
        bundle.putString("portrait", message.getPortraitPath());
        // 教师姓名
        bundle.putString("teacherName", message.getTeachername());

        // 学科名称
        bundle.putString("subjectName", message.getSubjectname());

        // 创建时间
        bundle.putString("createdTime", message.getCreatedtime());
        // 考试名称
        bundle.putString("examName", message.getExamname());
        // 点评内容
        bundle.putString("content", message.getContent());
        // 回复总数

        bundle.putString("replycount", message.getReplyCount());
        //点赞个数
        bundle.putString("goodcount", countView.getText().toString());
        //教师ID
        bundle.putString("teacherid", message.getTeacherid());

        bundle.putString("up", message.getUp());

        // The "goodcount" entry holds the TextView's text, so it is only a bare number if that
        // view shows one.
        intent.putExtras(bundle);

        // Every extra is a String, including replycount and goodcount, so the receiving screen
        // must read them with getString.
        adapter.activity.startActivity(intent);

    }
}
