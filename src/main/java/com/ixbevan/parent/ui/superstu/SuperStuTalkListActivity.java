/*
 * Shows a pull-to-refresh list of voice and video posts for one exam, either for one student or
 * filtered by subject, chosen by the "type" intent extra. initContentView reads the extras and
 * sets up the list, the shared MediaPlayer and, in subject mode, the spinner. It then loads
 * through getOneStudentTalkList or getSuperTalks, which refill talkContents and notify
 * SuperTalkAdapter. The adapter plays voice rows through the one MediaPlayer, tracking the playing
 * row in currentPlayingPosition and animDrawable, and reports plays through uploadPlayRecord.
 * onPause stops playback and sets needRefresh, so onResume reloads the same mode.
 */
package com.ixbevan.parent.ui.superstu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevan.BizInterface;
import com.zenmevan.CommonConfig;
import com.zenmevan.base.AdapterBase;
import com.zenmevan.base.BaseRequestHandler;
import com.zenmevan.base.BaseUIActivity;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.ImageLoaderUtil;
import com.ixbevan.parent.widgets.image.SYNCCircleImageView;
import com.zenmevan.widgets.nicespinner.NiceSpinnerWhite;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixbevan.parent.MyApplication;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.superstu.entity.Student;
import com.ixbevan.parent.ui.superstu.entity.Subject;
import com.ixbevan.parent.ui.superstu.entity.SuperStuTalkContent;
import com.ixbevan.parent.ui.superstu.entity.SuperStuTalkContentResponse;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.JCUserAction;
import fm.jiecao.jcvideoplayer_lib.JCUserActionStandard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class SuperStuTalkListActivity extends BaseUIActivity {

    /**
     * Values of the "type" intent extra; currentType holds one of them and decides which request a
     * load or refresh sends. Any other value, including the -1 default when the extra is missing,
     * leaves the list unloaded.
     */
    public static final int SUPER_STU_TYPE_SUBJECT = 1;
    public static final int SUPER_STU_TYPE_PERSONAL = 0;
    private NiceSpinnerWhite subjectSpinner;
    private TextView titleTv;
    private long examId; //考试ID
    private long subjectId = -1; //科目id 全部为-1
    private List<Subject> subjectsList; //科目列表
    private List<String> subjectStringList;
    private ArrayAdapter<String> mSpinnerAdapter;
    private PullToRefreshListView listView;
    private List<SuperStuTalkContent> talkContents;
    private SuperTalkAdapter mSuperTalkAdapter;

    /**
     * One player is shared by every voice row, so only one voice plays at a time; its row and icon
     * animation are tracked by currentPlayingPosition and animDrawable.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Set once any voice has been prepared; after that, a tap on a different row stops and resets
     * the player before a new source is loaded.
     */
    private boolean isVoicePlaying = false;
    /**
     * Row index of the voice loaded in the player, or -1 when none; a tap on this row toggles
     * pause, and a tap on any other row loads anew.
     */
    private int currentPlayingPosition = -1;
    /**
     * Animated voice icon of the row being played; it starts when preparation ends and stops on
     * completion, error, pause or a switch to another row.
     */
    private AnimationDrawable animDrawable;

    /**
     * Starts false so the first onResume does not repeat the load done in initContentView; onPause
     * sets it so that returning to the screen reloads.
     */
    private boolean needRefresh = false; //onPause onResume 控制刷新
    /**
     * Account whose posts are shown in personal mode; pull-down and resume reloads reuse it.
     */
    private String currentAccountId; //记录当前列表的accountId
    private int currentType = SUPER_STU_TYPE_PERSONAL; //个人或科目

    @Override
    protected View setMyContentView() {
        return getLayoutInflater().inflate(R.layout.activity_personal_super_talk_list, null);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        listView = (PullToRefreshListView) findViewById(R.id.personal_super_talk_lv);
        // The listeners are set before any data source, because prepareAsync reports readiness
        // only through the OnPreparedListener.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // On completion only the animation stops; currentPlayingPosition is kept, so the next tap
        // on that row goes to the toggle branch, where start() on a completed MediaPlayer plays
        // again from the beginning.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放完成,取消动画
                if (animDrawable != null) {
                    animDrawable.stop();
                }

            }
        });
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                if (animDrawable != null) {
                    animDrawable.start();
                }
            }
        });
        // reset() returns the player to idle so a later setDataSource is allowed, and clearing
        // currentPlayingPosition makes the next tap, even on the same row, load the source again.
        // Returning true marks the error as handled, so the completion listener is not called as
        // well.
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.reset();
                currentPlayingPosition = -1;
                if (animDrawable != null) {
                    animDrawable.stop();
                }
                return true;
            }
        });
        // The adapter wraps this same list object, so the request handlers clear and refill it in
        // place and then notify the adapter.
        talkContents = new ArrayList<SuperStuTalkContent>();
        mSuperTalkAdapter = new SuperTalkAdapter(talkContents, this);
        listView.getRefreshableView().setAdapter(mSuperTalkAdapter);
        // Only pull-down is enabled; each pull reloads the whole list for the current mode rather
        // than fetching more pages.
        listView.setPullLoadEnabled(false);
        listView.setHasMoreData(true);
        listView.setPullRefreshEnabled(true);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //listView 刷新
                if (currentType == SUPER_STU_TYPE_PERSONAL) {
                    getOneStudentTalkList(currentAccountId);
                } else if (currentType == SUPER_STU_TYPE_SUBJECT) {
                    getSuperTalks();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        Intent intent = getIntent();
        currentType = intent.getIntExtra("type", -1);
        //个人
        if (currentType == SUPER_STU_TYPE_PERSONAL) {
            examId = Integer.parseInt(intent.getStringExtra("examId"));
            Student student = (Student) intent.getExtras().getSerializable("student");
            String studentName = intent.getStringExtra("studentName");
            titleTv.setVisibility(View.VISIBLE);
            subjectSpinner.setVisibility(View.GONE);
            if (student != null) {
                getOneStudentTalkList(student.getAccountId());
                currentAccountId = student.getAccountId();
                titleTv.setText(String.format(getString(R.string.super_talk_detail_title), student.getAccountName()));
            } else {
                //本人
                currentAccountId = MyApplication.getInstance().getUserInfo().getId();
                getOneStudentTalkList(currentAccountId);
                titleTv.setText(String.format(getString(R.string.super_talk_detail_title), studentName));
            }
        } else if (currentType == SUPER_STU_TYPE_SUBJECT) {
            titleTv.setVisibility(View.GONE);
            subjectSpinner.setVisibility(View.VISIBLE);
            examId = Integer.parseInt(intent.getStringExtra("examId"));
            subjectId = Integer.parseInt(intent.getStringExtra("subjectId"));
            subjectsList = (List<Subject>) intent.getExtras().getSerializable("list");
            getSubject();
            if (subjectStringList != null && subjectStringList.size() > 0) {
                mSpinnerAdapter = new ArrayAdapter<String>(this,
                        R.layout.spinner_list_item, subjectStringList);
            }
            subjectSpinner.setAdapter(mSpinnerAdapter);
            subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The chosen subject's id replaces subjectId, and the list reloads filtered by
                    // it.
                    subjectId = Long.parseLong(subjectsList.get(position).getSubjectId());
                    getSuperTalks();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            //默认选中当前科目
            int currentSubjectPosition = 0;
            for (int i = 0; i < subjectsList.size(); i++) {
                if (subjectId == Long.parseLong(subjectsList.get(i).getSubjectId())) {
                    currentSubjectPosition = i;
                    break;
                }
            }
            subjectSpinner.setSelectedIndex(currentSubjectPosition);
            //刷新列表
            getSuperTalks();
        }
    }

    @Override
    protected View setMyActionBarView() {
        // Builds the custom action bar and keeps the spinner and title views, which
        // initContentView then shows or hides by mode; the left image closes the screen.
        View actionBarView = getLayoutInflater().inflate(R.layout.super_talk_list_actionbar, null);
        subjectSpinner = (NiceSpinnerWhite) actionBarView.findViewById(R.id.super_list_actionbar_spinner);
        titleTv = (TextView) actionBarView.findViewById(R.id.super_list_actionbar_title_tv);
        ImageView leftImg = (ImageView) actionBarView.findViewById(R.id.super_list_actionbar_left_img);
        leftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return actionBarView;
    }

    /**
     * Copies the subject names into subjectStringList, one per subject and in order, for the
     * spinner adapter.
     */
    private void getSubject() {
        subjectStringList = new ArrayList<>();
        int size = subjectsList.size();
        for (int i = 0; i < size; i++) {
            subjectStringList.add(subjectsList.get(i).getSubjectName());
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only runs after a pause, and sends the same request as a pull-down, chosen by
        // currentType.
        if (needRefresh) {
            needRefresh = false;
            if (currentType == SUPER_STU_TYPE_PERSONAL) {
                getOneStudentTalkList(currentAccountId);
            } else if (currentType == SUPER_STU_TYPE_SUBJECT) {
                getSuperTalks();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMediaPlayer.stop();
        if (animDrawable != null) {
            animDrawable.stop();
        }
        // A stopped player can't start again: the next tap prepares the row anew.
        currentPlayingPosition = -1;
        needRefresh = true;
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped only while it is playing, then released and nulled; no playback
        // code may run on it after this.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    /**
     * 超星习列表
     */
    private void getSuperTalks() {
        // Posts examId, plus subjectId unless it is -1 (all subjects). When the response's success
        // field is the string "true", talkContents is replaced with the non-empty rows. Any other
        // response leaves the list as it was.
        RequestParams params = new RequestParams();
        params.put("examId", examId);
        if (subjectId != -1) {
            params.put("subjectId", subjectId);
        }
        httpPost(BizInterface.SUPER_GET_LIST_BY_ONE_EXAM, params, new BaseRequestHandler<SuperStuTalkContentResponse>(SuperStuTalkContentResponse.class, this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                super.onSuccess(statusCode, headers, bytes);
                if ("true".equals(this.getResponse().getSuccess())) {
                    talkContents.clear();
                    List<SuperStuTalkContent> results = this.getResponse().getRows();
                    for (int i = 0; i < results.size(); i++) {
                        SuperStuTalkContent content = results.get(i);
                        // Rows whose isEmpty() reports true are dropped before display.
                        if (!content.isEmpty()) {
                            talkContents.add(content);
                        }
                    }
                    mSuperTalkAdapter.notifyDataSetChanged();
                } else {
                    System.out.println("---------not onSuccess-------");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows success and failure alike, so the pull-down indicator is closed
                // for every load, including those started by initContentView and onResume.
                listView.onPullDownRefreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                super.onFailure(statusCode, headers, bytes, throwable);
                System.out.println("-----onFailure------");
            }
        });
    }

    /**
     * Same flow as getSuperTalks, but it posts examId with one accountId instead of a subject
     * filter.
     */
    private void getOneStudentTalkList(String accountId) {
        RequestParams params = new RequestParams();
        params.put("examId", examId);
        params.put("accountId", accountId);
        httpPost(BizInterface.SUPER_GET_ONE_STUDENT_SPEAK, params, new BaseRequestHandler<SuperStuTalkContentResponse>(SuperStuTalkContentResponse.class, this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                super.onSuccess(statusCode, headers, bytes);
                if ("true".equals(this.getResponse().getSuccess())) {
                    talkContents.clear();
                    List<SuperStuTalkContent> results = this.getResponse().getRows();
                    for (int i = 0; i < results.size(); i++) {
                        SuperStuTalkContent content = results.get(i);
                        if (!content.isEmpty()) {
                            talkContents.add(content);
                        }
                    }
                    mSuperTalkAdapter.notifyDataSetChanged();
                } else {
                    System.out.println("-----getOneStudentTalkList----not onSuccess-------");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                listView.onPullDownRefreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                super.onFailure(statusCode, headers, bytes, throwable);
                System.out.println("---getOneStudentTalkList--onFailure------");
            }
        });
    }


    /**
     * 上传某条说说的浏览次数
     */
    private void uploadPlayRecord(final long speakId, final int position) {
        RequestParams params = new RequestParams();
        params.put("speakId", speakId);
        // The response is checked only for its success flag; the rows it may carry are not used.
        httpPost(BizInterface.SUPER_UPLOAD_PLAY_RECORD, params, new BaseRequestHandler<SuperStuTalkContentResponse>(SuperStuTalkContentResponse.class, this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                super.onSuccess(statusCode, headers, bytes);
                if ("true".equals(this.getResponse().getSuccess())) {
                    // On success the shown count is bumped locally by one, so the list does not
                    // need reloading. The row is looked up again by speakId, since the list may
                    // have been reloaded meanwhile.
                    for (SuperStuTalkContent content : talkContents) {
                        if (content.getSpeakId() == speakId) {
                            content.setPlayTotal(content.getPlayTotal() + 1);
                            mSuperTalkAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }


    /**
     * talk 列表的Adapter
     */
    private class SuperTalkAdapter extends AdapterBase<SuperStuTalkContent> {

        /**
         * Called with talkContents, which the request handlers refill in place.
         */
        protected SuperTalkAdapter(List<SuperStuTalkContent> dataList, Context context) {
            super(dataList, context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when no recycled view is given. Every listener below is set
            // again on each bind, since a recycled row must act on its new position and item.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_super_talk, parent, false);
            }
            final SYNCCircleImageView headImg = obtainViewFromViewHolder(convertView, R.id.super_talk_head_img);
            TextView nameTv = obtainViewFromViewHolder(convertView, R.id.super_talk_name_tv);
            TextView schoolTv = obtainViewFromViewHolder(convertView, R.id.super_talk_school_tv);
            TextView createTimeTv = obtainViewFromViewHolder(convertView, R.id.super_talk_create_time_tv);
            RelativeLayout voiceLayout = obtainViewFromViewHolder(convertView, R.id.super_talk_voice_rl);
            final ImageView voiceImg = obtainViewFromViewHolder(convertView, R.id.super_talk_voice_img);
            TextView voiceTimeTv = obtainViewFromViewHolder(convertView, R.id.super_talk_voice_time_tv);
            RelativeLayout videoLayout = obtainViewFromViewHolder(convertView, R.id.super_talk_video_rl);
            JCVideoPlayerStandard videoPlayer = obtainViewFromViewHolder(convertView, R.id.super_talk_video_player);
            TextView browseTv = obtainViewFromViewHolder(convertView, R.id.super_talk_browse_tv);
            TextView commentTv = obtainViewFromViewHolder(convertView, R.id.super_talk_comment_tv);
            TextView likeTv = obtainViewFromViewHolder(convertView, R.id.super_talk_like_tv);

            final SuperStuTalkContent item = getItem(position);
            // Without a portrait URL, the avatar is drawn from the name: names under three
            // characters are used whole, and longer ones by their last two characters, so "ABCD"
            // gives "CD".
            if (!TextUtils.isEmpty(item.getPortraitPath())) {
                headImg.loadImageFromURL(item.getPortraitPath());
            } else {
                //头像为空
                int length = item.getAccountName().length();
                if (length < 3) {
                    headImg.loadImageFromURLWithUserName(SuperStuTalkListActivity.this, ImageLoaderUtil
                            .getServerImagePath(item.getPortraitPath()), null, item.getAccountName());
                } else {
                    String name = item.getAccountName().substring(length - 2, length);
                    headImg.loadImageFromURLWithUserName(SuperStuTalkListActivity.this, ImageLoaderUtil
                            .getServerImagePath(item.getPortraitPath()), null, name);
                }
            }
            nameTv.setText(item.getAccountName());
            schoolTv.setText(item.getSchoolName());
            createTimeTv.setText(item.getCreateTime());
            // Browse and comment counts fill format strings, while the like count is appended to
            // its label text.
            browseTv.setText(getString(R.string.super_talk_browse, item.getPlayTotal()));
            commentTv.setText(getString(R.string.super_talk_comment, item.getCommentTotal()));
            likeTv.setText(getString(R.string.super_talk_like) + item.getThumbsUpTotal());
            // Rows of type 3 show the voice player; every other type is shown as a video.
            if (item.getType() == 3) {
                //语音
                videoLayout.setVisibility(View.GONE);
                voiceLayout.setVisibility(View.VISIBLE);

                // A present duration is parsed as an int and formatted by DateUtil; a blank one
                // hides the duration text.
                if (item.getDuration() != null && !TextUtils.isEmpty(item.getDuration())) {
                    int duration = Integer.parseInt(item.getDuration());
                    voiceTimeTv.setVisibility(View.VISIBLE);
                    voiceTimeTv.setText(DateUtil.formatDuration(duration));
                } else {
                    voiceTimeTv.setVisibility(View.GONE);
                }
                voiceImg.setOnClickListener(new View.OnClickListener() {//播放声音
                    @Override
                    public void onClick(View v) {//播放录音
                        // A tap on a new row stops and resets a player that has been used, so
                        // setDataSource is allowed again. It also stops the previous row's
                        // animation and makes this row's icon animDrawable. The source is the
                        // item's url after a fixed prefix, passed through CommonConfig.serverUrl.
                        if (currentPlayingPosition != position) {
                            if (isVoicePlaying) {
                                mMediaPlayer.stop();
                                mMediaPlayer.reset();//停止之前的播放重新播放新录制的内容
                            }
                            if (animDrawable != null) {
                                animDrawable.stop();
                            }
                            animDrawable = (AnimationDrawable) (voiceImg.getDrawable());
                            Uri uri = Uri.parse(CommonConfig.serverUrl("http://resources.example/" + item.getUrl()));
                            try {
                                mMediaPlayer.setDataSource(SuperStuTalkListActivity.this, uri);
                                // prepareAsync() returns at once; playback and the animation
                                // start in the OnPreparedListener once the stream is ready.
                                mMediaPlayer.prepareAsync();
                                // The position is recorded and a play is uploaded as soon as
                                // preparation is requested, before the audio has started.
                                isVoicePlaying = true;
                                currentPlayingPosition = position;
                                //播放次数加1
                                uploadPlayRecord(item.getSpeakId(), position);
                            } catch (IOException e) {
                                // After a failed setDataSource the player is reset to idle, and
                                // currentPlayingPosition keeps its earlier value.
                                e.printStackTrace();
                                mMediaPlayer.reset();
                            }
                        } else {
                            //同一个item
                            isVoicePlaying = true;
                            if (mMediaPlayer.isPlaying()) {//如果当前正在播放，点击暂停
                                mMediaPlayer.pause();
                                animDrawable.stop();
                            } else {//如果当前没播放，点击继续播放
                                mMediaPlayer.start();
                                animDrawable.start();
                            }
                        }

                    }
                });

            } else {
                //视频
                voiceLayout.setVisibility(View.GONE);
                // Video rows use the same prefixed url, in list screen layout, titled with the
                // account name. If a first-frame path is given, it is loaded as the thumbnail with
                // memory and disk caching.
                videoLayout.setVisibility(View.VISIBLE);
                videoPlayer.setUp(CommonConfig.serverUrl("http://resources.example/" + item.getUrl()), JCVideoPlayer.SCREEN_LAYOUT_LIST, item.getAccountName());
                if (!TextUtils.isEmpty(item.getFirstFrameUrl())) {
                    //视频封面一帧图
                    String videoPicUrl = CommonConfig.serverUrl("http://resources.example/" + item.getFirstFrameUrl());
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisc(true)
                            .build();
                    ImageLoader.getInstance().displayImage(videoPicUrl, videoPlayer.thumbImageView, options, null);

                }
                // Each time a video starts, one play is uploaded for the row that holds its url.
                JCVideoPlayer.setJcUserAction(new JCUserAction() {
                    @Override
                    public void onEvent(int type, String url, int screen, Object... objects) {
                        if (type == JCUserAction.ON_CLICK_START_ICON || type == JCUserActionStandard.ON_CLICK_START_THUMB) {
                            //播放视频数据加1
                            for (int i = 0; i < talkContents.size(); i++) {
                                if ((CommonConfig.serverUrl("http://resources.example/" + talkContents.get(i).getUrl())).equals(url)) {
                                    uploadPlayRecord(talkContents.get(i).getSpeakId(), i);
                                    break;
                                }
                            }
                        }
                    }
                });
            }
            // A tap elsewhere on the row opens SuperStuTalkDetailActivity, with the item passed as
            // the "SuperStuTalkContent" extra.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SuperStuTalkListActivity.this,
                            SuperStuTalkDetailActivity.class);
                    intent.putExtra("SuperStuTalkContent", item);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }

}
