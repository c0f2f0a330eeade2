/*
 * Displays one talk item passed in through the launching intent, with its comment list, and lets
 * the user comment, reply, like, report, share and record a play. initParam builds one shared
 * MediaPlayer and an adapter whose click hooks call back into this activity's request methods.
 * Each request posts speakId to a BizInterface endpoint and, on a "true" success flag, updates the
 * adapter or refreshes the comment list. The commentType and currentParentCommentId fields carry
 * the reply target from an adapter click to the next send action.
 */
package com.ixbevan.parent.ui.superstu;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.BaseRequestHandler;
import com.zenmevan.util.socialsdk.ShareManager;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.superstu.adapter.SuperStuTalkDetailAdapter;
import com.ixbevan.parent.ui.superstu.entity.SuperStuComment;
import com.ixbevan.parent.ui.superstu.entity.SuperStuCommentResponse;
import com.ixbevan.parent.ui.superstu.entity.SuperStuTalkContent;
import com.ixbevan.parent.ui.superstu.entity.SuperStuTalkContentResponse;
import com.loopj.android.http.RequestParams;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class SuperStuTalkDetailActivity extends BaseActionBarActivity {
    private ListView listView;
    private EditText commentEt;
    private SuperStuTalkDetailAdapter mAdapter;
    private SuperStuTalkContent talkContent;
    private List<SuperStuComment> commentsList;

    /**
     * Set by onCommentClick and read when the send key is pressed; after a reply is sent it goes
     * back to the top-level comment type.
     */
    private int commentType = SuperStuTalkDetailAdapter.SUPER_TALK_TYPE_COMMENT;//评论类型 一级评论还是二级评论
    private long speakId;//该条内容ID
    /**
     * Only read when commentType is the reply type; it becomes the parentCommentId of the uploaded
     * reply.
     */
    private long currentParentCommentId;
    /**
     * Created here and handed to the adapter, so the adapter and this activity drive the same
     * player; stopped in onPause and released in onDestroy.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Stays false until the server confirms a play record, so each play after a failed or pending
     * upload sends another one.
     */
    private boolean isUploadPlayRecord = false; //是否已经上传过 播放/查看 记录

    @Override
    protected View setMyContentView() {
        return getLayoutInflater().inflate(R.layout.activity_super_talk_detail, null);
    }

    @Override
    protected void initParam() {
        super.initParam();
        // The intent must carry a SuperStuTalkContent under this key; speakId and the title both
        // come from it.
        talkContent = (SuperStuTalkContent) getIntent().getSerializableExtra("SuperStuTalkContent");
        speakId = talkContent.getSpeakId();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        commentsList = new ArrayList<>();
        // The adapter reports row clicks back through these hooks, which keeps all network calls
        // in this activity.
        mAdapter = new SuperStuTalkDetailAdapter(this, talkContent, commentsList, mMediaPlayer) {
            @Override
            protected void onCommentClick(int type, long commentId) {
                // Focuses the input and forces the soft keyboard open, then stores which comment
                // the next send applies to.
                commentEt.requestFocus();
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(commentEt, InputMethodManager.SHOW_FORCED);
                commentEt.requestFocus();
                commentType = type;
                currentParentCommentId = commentId;
            }

            @Override
            protected void onLikeClick(boolean like) {
                saveThumbsUp(like);
            }

            @Override
            protected void onReportClick(String content) {
                uploadReport(content);
            }

            // Adapter signals playback or viewing; the flag check skips the upload once a record
            // has already been accepted.
            @Override
            protected void onContentPlay() {
                if (!isUploadPlayRecord) {
                    uploadPlayRecord();
                }
            }
        };
    }


    @Override
    protected void initContentView() {
        // Uses talkContent and mAdapter, so initParam must have run first.
        super.initContentView();
        listView = (ListView) findViewById(R.id.super_talk_comment_lv);
        setMyRightImageView2(R.mipmap.icon_share);
        // The comment request is sent before the adapter is attached; the list fills in when the
        // response arrives.
        getComments();
        listView.setAdapter(mAdapter);
        setMyActionBarTitle(String.format(getString(R.string.super_talk_detail_title), talkContent.getAccountName()));
        commentEt = (EditText) findViewById(R.id.super_comment_edit_et);
        // The send action on the keyboard submits the text as a reply or a top-level comment,
        // depending on the last adapter click.
        commentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String commentStr = commentEt.getText().toString();
                    if (!TextUtils.isEmpty(commentStr)) {
                        // For example, after tapping reply on comment 7, commentType is the reply
                        // type and 7 is sent as parent; the type is reset as soon as the request
                        // is sent, not when it succeeds.
                        if (commentType == SuperStuTalkDetailAdapter.SUPER_TALK_TYPE_REPLY) {
                            //二级评论
                            uploadComment(currentParentCommentId, commentStr);
                            commentType = SuperStuTalkDetailAdapter.SUPER_TALK_TYPE_COMMENT;
                        } else {
                            //一级评论
                            uploadComment(-1, commentStr);
                        }
                    } else {
                        showToast(getString(R.string.super_talk_comment_null), Toast.LENGTH_LONG);
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    @Override
    public void clickMyRightImageView2() {
        // For speakId 42 this gives the share base address followed by "?issxt=true&speakId=42".
        String shareUrl = BizInterface.SUPER_TALK_DETAIL_SHARE + "?issxt=true&speakId=" + speakId;
        ShareManager.shareContentWithDefaultIcon(this, shareUrl,
                String.format(getString(R.string.super_talk_detail_title), talkContent.getAccountName()),
                talkContent.getAccountName() + getString(R.string.super_talk_share_title));
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first; when it handles it, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio and all video players stop whenever the activity leaves the foreground.
        mMediaPlayer.stop();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and nulled here, so nothing may use mMediaPlayer after onDestroy.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.release();
        mMediaPlayer = null;
    }


    /**
     * 获取该说说的评论数据
     */
    private void getComments() {
        // The whole comment list for this speakId is fetched on screen creation and after every
        // accepted comment.
        RequestParams params = new RequestParams();
        params.put("speakId", speakId);
        httpPost(BizInterface.SUPER_GET_ONE_SPEAK_COMMENT, params,
                new BaseRequestHandler<SuperStuCommentResponse>(SuperStuCommentResponse.class, this) {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        super.onSuccess(i, headers, bytes);
                        if (getResponse() != null && "true".equals(getResponse().getSuccess())) {
                            // The list is replaced only when rows come back; an empty result
                            // leaves the comments already shown in place.
                            if (getResponse().getRows().size() > 0) {
                                commentsList.clear();
                                commentsList.addAll(getResponse().getRows());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        super.onFailure(i, headers, bytes, throwable);
                        System.out.println("-------getComments onFailure---------");
                    }
                });
    }

    /**
     * 评论说说
     *
     * @param parentCommentId 父评论ID
     * @param content         评论内容
     */
    private void uploadComment(long parentCommentId, String content) {
        RequestParams params = new RequestParams();
        params.put("speakId", speakId);
        // A top-level comment sends only speakId and content; a reply also sends the parent
        // comment id.
        if (parentCommentId != -1)
            params.put("parentCommentId", parentCommentId);
        params.put("content", content);
        httpPost(BizInterface.SUPER_UPLOAD_COMMENT, params,
                new BaseRequestHandler<SuperStuTalkContentResponse>(SuperStuTalkContentResponse.class, this) {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        super.onSuccess(i, headers, bytes);
                        if ("true".equals(getResponse().getSuccess())) {
                            uploadCommentSuccess(true);
                        } else {
                            uploadCommentSuccess(false);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        super.onFailure(i, headers, bytes, throwable);
                        System.out.println("-------------uploadComment-------onFailure----------");
                    }
                });
    }

    /**
     * On success the input is cleared, comments are reloaded from the server and the adapter is
     * told the comment went through; otherwise an error toast is shown.
     */
    private void uploadCommentSuccess(boolean success) {
        if (success) {
            commentEt.setText("");
            getComments();
            mAdapter.onCommentClickSuccess();
        } else {
            Toast.makeText(this, getString(R.string.super_talk_comment_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 点赞or取消点赞
     *
     * @param like 是否是点赞，false为取消点赞
     */
    private void saveThumbsUp(final boolean like) {
        RequestParams params = new RequestParams();
        params.put("speakId", speakId);
        // isAgree is sent only as false for an unlike; a like sends speakId alone.
        if (!like) {
            params.put("isAgree", false);
        }
        httpPost(BizInterface.SUPER_SAVE_THUMBS_UP, params,
                new BaseRequestHandler<SuperStuTalkContentResponse>(SuperStuTalkContentResponse.class, this) {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        super.onSuccess(i, headers, bytes);
                        // The adapter is updated with the like state only after the server accepts
                        // it; a rejection shows the server's message.
                        if ("true".equals(getResponse().getSuccess())) {
                            if (like) {
                                mAdapter.onLikeClickSuccess(true);
                            } else {
                                mAdapter.onLikeClickSuccess(false);
                            }
                        } else {
                            Toast.makeText(SuperStuTalkDetailActivity.this, getResponse().getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        super.onFailure(i, headers, bytes, throwable);
                    }
                });
    }

    /**
     * 举报
     */
    private void uploadReport(String content) {
        // The report text comes from the adapter's report hook; only a successful response
        // produces feedback, as a toast.
        RequestParams params = new RequestParams();
        params.put("speakId", speakId);
        params.put("content", content);
        httpPost(BizInterface.SUPER_UPLOAD_REPORT, params,
                new BaseRequestHandler<SuperStuTalkContentResponse>(SuperStuTalkContentResponse.class, this) {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        super.onSuccess(i, headers, bytes);
                        if ("true".equals(getResponse().getSuccess())) {
                            Toast.makeText(SuperStuTalkDetailActivity.this, getString(R.string.super_talk_report_success), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * 上报播放或者查看记录
     */
    private void uploadPlayRecord() {
        RequestParams params = new RequestParams();
        params.put("speakId", speakId);
        httpPost(BizInterface.SUPER_UPLOAD_PLAY_RECORD, params,
                new BaseRequestHandler<SuperStuTalkContentResponse>(SuperStuTalkContentResponse.class, this) {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        super.onSuccess(i, headers, bytes);
                        // The flag is set only after a successful response, which stops later
                        // plays from uploading again.
                        if ("true".equals(getResponse().getSuccess())) {
                            isUploadPlayRecord = true;
                            mAdapter.onContentPlaySuccess();
                        }
                    }
                });
    }

}
