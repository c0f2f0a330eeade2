/*
 * Shows one topic followed by its comments and lets the user post a comment or a reply. initParam
 * reads the topic from the intent and builds the adapter over commentsList. initContentView then
 * starts the detail and comment requests and wires the list and the edit box, so it relies on both
 * fields being set first. Pressing send on the keyboard uploads the text. On success the box is
 * cleared, the comments are fetched again and the adapter's comment total goes up by one. A reply
 * tap in a row stores that comment's id, and the next upload sends it as parentCommentId.
 */
package com.ixbevan.parent.ui.topic;

import android.content.Context;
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
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.topic.entity.ParentTopic;
import com.ixbevan.parent.ui.topic.entity.TopicComment;
import com.ixbevan.parent.ui.topic.entity.TopicCommentResponse;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class TopicDetailActivity extends BaseActionBarActivity {

    //正在回复的评论ID，默认为-1，表示不是回复
    private String parentCommentId = "-1";

    private TopicDetailAdapter mAdapter;
    /**
     * The adapter holds this same list. getComments refills it in place and then notifies the
     * adapter.
     */
    private List<TopicComment> commentsList;

    private ParentTopic topicContent;
    private ListView mListView;
    private EditText mEditText;

    @Override
    protected View setMyContentView() {
        return getLayoutInflater().inflate(R.layout.activity_topic_detail, null);
    }

    @Override
    protected void initParam() {
        super.initParam();
        // If the "parentTopic" extra is absent this is null, and the getId calls in
        // initContentView would throw.
        topicContent = (ParentTopic) getIntent().getSerializableExtra("parentTopic");
        commentsList = new ArrayList<TopicComment>();
        // The adapter's reply callback uses mEditText, which is assigned only in initContentView.
        // Reply taps can only come from rows shown after that.
        mAdapter = new TopicDetailAdapter(this, topicContent, commentsList) {
            @Override
            protected void onCommentClick(String commentId) {
                mEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
                mEditText.requestFocus();

                // The tapped comment id is stored so that the next uploadComment sends the post as
                // a reply to it.
                parentCommentId = commentId;
            }
        };
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getString(R.string.topic_detail));
        // Both requests are asynchronous; their results arrive later through their handlers, after
        // the list view is set up below.
        getComments(topicContent.getId());
        getTopicDetail(topicContent.getId());
        mListView = (ListView) findViewById(R.id.topic_detail_lv);
        mListView.setAdapter(mAdapter);
        mEditText = (EditText) findViewById(R.id.topic_detail_edit_et);

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME send action is handled. Returning false lets the editor go on with
                // its default handling.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    String commentStr = mEditText.getText().toString();
                    // TextUtils.isEmpty only checks for null or zero length, so text made only of
                    // spaces is still uploaded.
                    if (!TextUtils.isEmpty(commentStr)) {
                        uploadComment(topicContent.getId(), commentStr);
                    } else {
                        showToast(getString(R.string.super_talk_comment_null), Toast.LENGTH_LONG);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 请求话题详情
     *
     * @param topicId
     */
    private void getTopicDetail(String topicId) {
        RequestParams params = new RequestParams();
        params.put("topicId", topicId);
        httpPost(BizInterface.TOPIC_GET_TOPIC_DETAIL, params, new BaseRequestHandler<TopicCommentResponse>(TopicCommentResponse.class, this));
    }

    /**
     * 请求评论列表
     *
     * @param topicId
     */
    private void getComments(String topicId) {
        RequestParams params = new RequestParams();
        params.put("topicId", topicId);
        httpPost(BizInterface.TOPIC_GET_TOPIC_COMMENTS,
                params,
                new BaseRequestHandler<TopicCommentResponse>(TopicCommentResponse.class, this) {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        super.onSuccess(i, headers, bytes);
                        System.out.println("----getComments---onSuccess--------");
                        // The list is replaced only when a response was parsed and its success
                        // field is the string "true"; otherwise the rows shown stay as they were.
                        if (getResponse() != null) {
                            if ("true".equals(getResponse().getSuccess())){
                                commentsList.clear();
                                commentsList.addAll(getResponse().getRows());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void uploadComment(String topicId, String content) {
        RequestParams params = new RequestParams();
        params.put("topicId", topicId);
        params.put("content", content);
        // The reply id is added only when one was set. It is reset at once, so after any upload
        // attempt, whether it succeeds or fails, the next post is a top-level comment unless reply
        // is tapped again.
        if (!parentCommentId.equals("-1")) {
            params.put("parentCommentId", parentCommentId);
            parentCommentId = "-1";
        }
        httpPost(BizInterface.TOPIC_UPLOAD_COMMENT,
                params,
                new BaseRequestHandler<TopicCommentResponse>(TopicCommentResponse.class, this) {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        super.onSuccess(i, headers, bytes);
                        System.out.println("-----uploadComment------onSuccess-----");
                        // Anything but a parsed response with success "true" counts as a failure
                        // and shows the error toast.
                        if (getResponse() != null && "true".equals(getResponse().getSuccess())) {
                            uploadCommentSucceed(true);
                        } else {
                            uploadCommentSucceed(false);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        // Network or HTTP failures use the same error path as a rejected upload.
                        super.onFailure(i, headers, bytes, throwable);
                        uploadCommentSucceed(false);
                    }
                });
    }

    /**
     * 评论上传成功，清除界面或报提示
     *
     * @param result
     */
    private void uploadCommentSucceed(boolean result) {
        // On success the comment list is fetched again. The new comment total appears in the
        // header once the adapter rebinds row 0, for example after that fetch notifies it.
        if (result) {
            mEditText.setText("");
            getComments(topicContent.getId());
            mAdapter.onCommentUploadSuccess();
        } else {
            showToast(getString(R.string.super_talk_comment_error), Toast.LENGTH_LONG);
        }
    }
}
