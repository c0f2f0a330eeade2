/*
 * Shows a talk post and its comments in one Android list. Row 0 is always the post, with voice or
 * video playback and counts of plays, comments and likes. Rows 1 and up show `commentsList`
 * shifted by one, each with its optional parent comment. The caller's `MediaPlayer`, the animation
 * drawable and `contentViewHolder` are shared between `getView`, `onClick` and the success
 * callbacks, so row 0 must be bound before any `on...Success` method runs. Subclasses do the
 * actual network work through the abstract hooks and report back through `onLikeClickSuccess`,
 * `onCommentClickSuccess` and `onContentPlaySuccess`.
 */
package com.ixbevan.parent.ui.superstu.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmevan.CommonConfig;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.ImageLoaderUtil;
import com.ixbevan.parent.widgets.image.SYNCCircleImageView;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.superstu.entity.SuperStuComment;
import com.ixbevan.parent.ui.superstu.entity.SuperStuTalkContent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.JCUserAction;
import fm.jiecao.jcvideoplayer_lib.JCUserActionStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.IOException;
import java.util.List;

/**
 * 超级学员说说详情适配器（只支持两层评论结构:一级评论、二级评论）
 */
public abstract class SuperStuTalkDetailAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * 超级学员评论类型：评论
     */
    public static final int SUPER_TALK_TYPE_COMMENT = 0;

    /**
     * 超级学员评论类型：回复
     */
    public static final int SUPER_TALK_TYPE_REPLY = 1;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 说说内容
     */
    private SuperStuTalkContent talkContent;

    /**
     * 说说评论列表
     */
    private List<SuperStuComment> commentsList;

    /**
     * 音频播放器
     */
    private MediaPlayer mediaPlayer;

    /**
     * 动画
     */
    private AnimationDrawable animDrawable;

    /**
     * 是否点赞
     */
    private boolean isLiked = false;

    /**
     * 音频是否已准备好
     */
    private boolean isVoicePrepared = false;

    /**
     * ViewHolder
     */
    private TalkContentViewHolder contentViewHolder;

    /**
     * The constructor needs a non-null post and a non-null player, since it reads
     * `getIsThumbsUp()` and sets a listener on the player at once; the player is held, not
     * created, so its reset and release stay with the caller.
     */
    public SuperStuTalkDetailAdapter(Context context, SuperStuTalkContent talkContent, List<SuperStuComment>
            commentsList, MediaPlayer mediaPlayer) {
        this.context = context;
        this.talkContent = talkContent;
        this.commentsList = commentsList;
        this.mediaPlayer = mediaPlayer;
        // The like flag is true only when the post's flag string equals "true" exactly; any other
        // value, including null, starts as not liked.
        this.isLiked = "true".equals(talkContent.getIsThumbsUp());
        // When a voice clip plays to the end, the speaker animation stops, so the icon does not
        // keep moving after the sound ends.
        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // `animDrawable` is only set once a voice post has been bound, so completion
                // before that, or for a video post, does nothing.
                if (animDrawable != null) {
                    animDrawable.stop();
                }
            }
        });
    }

    @Override
    public int getCount() {
        // One extra row for the post itself; with three comments the list has four rows, and an
        // empty comment list still shows the post.
        return commentsList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the post, and every later position maps to comment index position - 1, the
        // same shift `getView` uses.
        if (position == 0) {
            return talkContent;
        } else {
            // 第0项为说说内容，评论从第1项开始
            return commentsList.get(position - 1);
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change if comments are inserted before a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The post row is inflated fresh on every call and never tagged, so `convertView` is
        // ignored here and `contentViewHolder` always points at the most recently built post row.
        if (position == 0) {
            // 说说内容布局
            convertView = LayoutInflater.from(context).inflate(R.layout.item_super_talk, parent, false);
            contentViewHolder = new TalkContentViewHolder();
            contentViewHolder.headImg = (SYNCCircleImageView) convertView.findViewById(R.id.super_talk_head_img);
            contentViewHolder.nameTv = (TextView) convertView.findViewById(R.id.super_talk_name_tv);
            contentViewHolder.schoolTv = (TextView) convertView.findViewById(R.id.super_talk_school_tv);
            contentViewHolder.createTimeTv = (TextView) convertView.findViewById(R.id.super_talk_create_time_tv);
            contentViewHolder.voiceLayout = (RelativeLayout) convertView.findViewById(R.id.super_talk_voice_rl);
            contentViewHolder.voiceImg = (ImageView) convertView.findViewById(R.id.super_talk_voice_img);
            contentViewHolder.voiceTimeTv = (TextView) convertView.findViewById(R.id.super_talk_voice_time_tv);
            contentViewHolder.videoLayout = (RelativeLayout) convertView.findViewById(R.id.super_talk_video_rl);
            contentViewHolder.videoPlayer = (JCVideoPlayerStandard) convertView.findViewById(R.id.super_talk_video_player);
            contentViewHolder.browseTv = (TextView) convertView.findViewById(R.id.super_talk_browse_tv);
            contentViewHolder.commentTv = (TextView) convertView.findViewById(R.id.super_talk_comment_tv);
            contentViewHolder.likeTv = (TextView) convertView.findViewById(R.id.super_talk_like_tv);
            contentViewHolder.reportTv = (TextView) convertView.findViewById(R.id.super_talk_report_tv);

            // 数据设置
            if (!TextUtils.isEmpty(talkContent.getPortraitPath())) {
                // 显示头像
                contentViewHolder.headImg.loadImageFromURL(talkContent.getPortraitPath());
            } else {
                // 获取头像的唯一标识
                int nameLength = talkContent.getAccountName().length();
                // Names shorter than three characters are drawn whole on the default avatar;
                // longer ones use their last two characters, so a five-character name ABCDE gives
                // DE via `substring(3, 5)`.
                if (nameLength < 3) {
                    // 生成默认的头像
                    contentViewHolder.headImg.loadImageFromURLWithUserName(context, ImageLoaderUtil
                            .getServerImagePath(talkContent.getPortraitPath()), null, talkContent.getAccountName());
                } else {
                    // 生成默认的头像
                    String iconName = talkContent.getAccountName().substring(nameLength - 2, nameLength);
                    contentViewHolder.headImg.loadImageFromURLWithUserName(context, ImageLoaderUtil
                            .getServerImagePath(talkContent.getPortraitPath()), null, iconName);
                }
            }
            contentViewHolder.nameTv.setText(talkContent.getAccountName());
            contentViewHolder.schoolTv.setText(talkContent.getSchoolName());
            contentViewHolder.createTimeTv.setText(talkContent.getCreateTime());
            // Type 3 means a voice post; every other type takes the video branch.
            if (talkContent.getType() == 3) {
                //语音类型
                contentViewHolder.voiceLayout.setVisibility(View.VISIBLE);
                contentViewHolder.videoLayout.setVisibility(View.GONE);
                // 语音时长
                if (talkContent.getDuration() != null && !TextUtils.isEmpty(talkContent.getDuration())) {
                    // The duration string is parsed as an int before formatting; a null or empty
                    // duration hides the time label instead.
                    int duration = Integer.parseInt(talkContent.getDuration());
                    contentViewHolder.voiceTimeTv.setText(DateUtil.formatDuration(duration));
                } else {
                    contentViewHolder.voiceTimeTv.setVisibility(View.GONE);
                }
                // A row bound again while the voice plays keeps it playing.
                if (!mediaPlayer.isPlaying()) {
                    try {
                        // 重置媒体播放器
                        isVoicePrepared = false;
                        // `reset()` returns the player to idle, which `setDataSource` needs before
                        // a new source can be set.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(context, Uri.parse(CommonConfig.serverUrl("http://media.example/" +
                                talkContent.getUrl())));
                        // prepare() is synchronous, so the player is ready before the voice button's
                        // start() runs. An IOException is printed, the row is still shown and the
                        // voice button does not start the player.
                        mediaPlayer.prepare();// 准备播放音频
                        isVoicePrepared = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Clicks on the speaker icon go to this adapter's `onClick`, which toggles the
                // shared player.
                contentViewHolder.voiceImg.setOnClickListener(this);
                // 语音播放动画
                animDrawable = (AnimationDrawable) contentViewHolder.voiceImg.getDrawable();
            } else {
                // 视频类型
                contentViewHolder.voiceLayout.setVisibility(View.GONE);
                contentViewHolder.videoLayout.setVisibility(View.VISIBLE);
                // The video URL is built from the post's media path through
                // `CommonConfig.serverUrl`, with the account name as the extra `setUp` argument;
                // the same expression is rebuilt below to match click events.
                contentViewHolder.videoPlayer.setUp(CommonConfig.serverUrl("http://media.example/" + talkContent.getUrl()),
                        JCVideoPlayer.SCREEN_LAYOUT_LIST, talkContent.getAccountName());
                // The thumbnail is loaded only when a first-frame path exists, cached in memory
                // and on disc so rebinding the row does not refetch it.
                if (!TextUtils.isEmpty(talkContent.getFirstFrameUrl())) {
                    String path = CommonConfig.serverUrl("http://media.example/" + talkContent.getFirstFrameUrl());
                    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                            .cacheOnDisc(true).build();
                    ImageLoader.getInstance().displayImage(path, contentViewHolder.videoPlayer
                            .thumbImageView, options, null);
                }
                // 监听视频播放
                JCVideoPlayer.setJcUserAction(new JCUserAction() {
                    @Override
                    public void onEvent(int type, String url, int screen, Object... objects) {
                        // Only start-icon or thumbnail-start clicks whose URL equals this post's
                        // video URL count as a play, so other events such as pause or seek do not
                        // call `onContentPlay`.
                        if ((type == JCUserAction.ON_CLICK_START_ICON || type == JCUserActionStandard.ON_CLICK_START_THUMB)
                                && (CommonConfig.serverUrl("http://media.example/" + talkContent.getUrl())).equals(url)) {
                            onContentPlay();
                        }
                    }
                });
            }
            // 浏览量、评论总数和点赞数
            contentViewHolder.browseTv.setText(context.getString(R.string.super_talk_browse,
                    talkContent.getPlayTotal()));
            contentViewHolder.commentTv.setText(context.getString(R.string.super_talk_comment,
                    talkContent.getCommentTotal()));
            contentViewHolder.likeTv.setText(context.getString(R.string.super_talk_like) + talkContent
                    .getThumbsUpTotal());
            // The liked icon is set only when liked; otherwise the freshly inflated row keeps its
            // layout's default icon. `setBounds` is required because `setCompoundDrawables` uses
            // the drawable's own bounds.
            if (isLiked) {
                Drawable likedDrawable = context.getResources().getDrawable(R.mipmap.ic_super_liked_already);
                likedDrawable.setBounds(0, 0, likedDrawable.getMinimumWidth(), likedDrawable.getMinimumHeight());
                contentViewHolder.likeTv.setCompoundDrawables(likedDrawable, null, null, null);
            }

            // 点击事件
            contentViewHolder.commentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 评论当前说说的
                    onCommentClick(SUPER_TALK_TYPE_COMMENT, talkContent.getSpeakId());
                }
            });
            contentViewHolder.likeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点赞事件
                    onLikeClick(!isLiked);
                }
            });
            // The report button shares this adapter's `onClick` with the speaker icon, and the
            // view id decides the branch.
            contentViewHolder.reportTv.setOnClickListener(this);
        } else {
            // 说说评论布局
            final TalkCommentViewHolder viewHolder;
            // A recycled view is reused only when its tag is a comment holder; post rows carry no
            // tag, so a recycled post row is inflated anew as a comment row.
            if (convertView == null || convertView.getTag() == null || !convertView.getTag().getClass().equals
                    (TalkCommentViewHolder.class)) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_super_talk_comment, parent,
                        false);
                viewHolder = new TalkCommentViewHolder();
                viewHolder.headImg = (SYNCCircleImageView) convertView.findViewById(R.id.super_comment_head_img);
                viewHolder.nameTv = (TextView) convertView.findViewById(R.id.super_comment_name_tv);
                viewHolder.schoolTv = (TextView) convertView.findViewById(R.id.super_comment_school_tv);
                viewHolder.timeTv = (TextView) convertView.findViewById(R.id.super_comment_time_tv);
                viewHolder.floorTv = (TextView) convertView.findViewById(R.id.super_comment_floor_tv);
                viewHolder.replyTv = (TextView) convertView.findViewById(R.id.super_comment_reply_tv);
                viewHolder.contentTv = (TextView) convertView.findViewById(R.id.super_comment_content_tv);
                viewHolder.secContentTv = (TextView) convertView.findViewById(R.id.super_comment_to_content_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (TalkCommentViewHolder) convertView.getTag();
            }
            // 相关数据
            final SuperStuComment comment = commentsList.get(position - 1);
            String accountName = comment.getAccountName();
            // Account type 1 gets a suffix from `super_talk_account_type_student` appended to the
            // displayed name; the plain name is still used for the avatar below.
            if (comment.getAccountType() == 1) {
                // 超级学员
                accountName += context.getString(R.string.super_talk_account_type_student);
            }
            // Comment portraits are passed through `CommonConfig.serverUrl` before loading, unlike
            // the post portrait, which is loaded from its path as given.
            if (!TextUtils.isEmpty(comment.getPortraitPath())) {
                // 显示头像
                viewHolder.headImg.loadImageFromURL(CommonConfig.serverUrl("http://media.example/" + comment.getPortraitPath()));
            } else {
                // 获取头像的唯一标识
                int nameLength = comment.getAccountName().length();
                // For names of three or more characters, type 1 accounts use their last two
                // characters, and all other types show the fixed parent label string.
                if (nameLength < 3) {
                    // 生成默认的头像
                    viewHolder.headImg.loadImageFromURLWithUserName(context, ImageLoaderUtil
                            .getServerImagePath(comment.getPortraitPath()), null, comment.getAccountName());
                } else {
                    // 生成默认的头像
                    String iconName;
                    if (comment.getAccountType() == 1) {
                        // 发布者是超级学员
                        iconName = comment.getAccountName().substring(nameLength - 2, nameLength);
                    } else {
                        // 发布者是家长
                        iconName = context.getString(R.string.super_talk_account_type_parent);
                    }
                    viewHolder.headImg.loadImageFromURLWithUserName(context, ImageLoaderUtil
                            .getServerImagePath(comment.getPortraitPath()), null, iconName);
                }
            }
            viewHolder.nameTv.setText(accountName);
            viewHolder.schoolTv.setText(comment.getAccountSchoolName());
            viewHolder.timeTv.setText(comment.getCreateTime());
            viewHolder.floorTv.setText(context.getString(R.string.super_talk_comment_floor, comment.getFloor()));
            viewHolder.contentTv.setText(comment.getContent());

            // Whether the parent quote shows is decided by `isSecCommentEmpty()`; when it is
            // false, `getParent()` must be non-null for the lines below.
            if (comment.isSecCommentEmpty()) {
                // 隐藏二级评论
                viewHolder.secContentTv.setVisibility(View.GONE);
            } else {
                // 显示二级评论
                viewHolder.secContentTv.setVisibility(View.VISIBLE);
                // The quote text is @, then the parent's name, a separator string and the parent's
                // content.
                String secCommentContent = "@" + comment.getParent().getAccountName() + context.getString(R
                        .string.super_talk_sec_comment2) + comment.getParent().getContent();
                int nameLength = comment.getParent().getAccountName().length();
                SpannableStringBuilder spannable = new SpannableStringBuilder(secCommentContent);
                // Opaque ARGB colour, with alpha ff.
                ForegroundColorSpan span = new ForegroundColorSpan(0xff348dee);
                // The span covers the @ plus the name; for the name Amy, length 3, it spans
                // indices 0 to 4 exclusive, so "@Amy" is coloured and the separator is not.
                spannable.setSpan(span, 0, nameLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.secContentTv.setText(spannable);
            }

            // 点击事件
            viewHolder.replyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommentClick(SUPER_TALK_TYPE_REPLY, comment.getCommentId());
                }
            });
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only the speaker icon and the report button are routed here; clicks from any other view
        // fall through with no effect.
        switch (v.getId()) {
            case R.id.super_talk_voice_img:
                // 媒体播放控制
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    animDrawable.stop();
                } else if (isVoicePrepared) {
                    onContentPlay();
                    mediaPlayer.start();
                    animDrawable.start();
                }
                break;
            case R.id.super_talk_report_tv:
                // 弹窗举报
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.super_talk_report);
                // Inflating with a null parent is needed because the dialog supplies its own
                // container.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_report, null);
                builder.setView(dialogView);
                final Spinner spinner = (Spinner) dialogView.findViewById(R.id.super_report_spinner);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen report reason is passed as the spinner item's `toString()`;
                        // the spinner must have a selected item when confirm is pressed.
                        onReportClick(spinner.getSelectedItem().toString());
                    }
                });
                // A null listener makes cancel just dismiss the dialog without calling any hook.
                builder.setNegativeButton(R.string.cancel, null);
                builder.create().show();
                break;
        }
    }

    /**
     * 点赞成功
     *
     * @param isLiked 是否是点赞
     */
    public void onLikeClickSuccess(boolean isLiked) {
        // The like state changes only once the server has accepted it. A like raises the stored
        // count and the label; an unlike lowers them.
        this.isLiked = isLiked;
        // This relies on row 0 having been bound, since it writes into `contentViewHolder`; with a
        // stored total of 10, a like gives 11 and an unlike gives 9.
        if (isLiked) {
            // 点赞成功
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_super_liked_already);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            contentViewHolder.likeTv.setCompoundDrawables(drawable, null, null, null);
            talkContent.setThumbsUpTotal(talkContent.getThumbsUpTotal() + 1);
            contentViewHolder.likeTv.setText(context.getString(R.string.super_talk_like) + talkContent
                    .getThumbsUpTotal());
        } else {
            // 取消点赞
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_super_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            contentViewHolder.likeTv.setCompoundDrawables(drawable, null, null, null);
            talkContent.setThumbsUpTotal(talkContent.getThumbsUpTotal() - 1);
            contentViewHolder.likeTv.setText(context.getString(R.string.super_talk_like) + talkContent
                    .getThumbsUpTotal());
        }
    }

    /**
     * 评论成功
     */
    public void onCommentClickSuccess() {
        // Adds one to the stored comment total and updates the label in place; it needs
        // `contentViewHolder` from a prior bind of row 0, and a list refresh rebuilds the row from
        // the same updated total.
        talkContent.setCommentTotal(talkContent.getCommentTotal() + 1);
        contentViewHolder.commentTv.setText(context.getString(R.string.super_talk_comment, talkContent
                .getCommentTotal()));
    }

    /**
     * 播放事件
     */
    protected abstract void onContentPlay();

    /**
     * 播放成功
     */
    public void onContentPlaySuccess() {
        // Adds one to the stored play total and refreshes the label; it follows `onContentPlay`,
        // which for voice posts also fires on each resume.
        talkContent.setPlayTotal(talkContent.getPlayTotal() + 1);
        contentViewHolder.browseTv.setText(context.getString(R.string.super_talk_browse, talkContent
                .getPlayTotal()));
    }

    /**
     * 评论事件
     */
    protected abstract void onCommentClick(int type, long id);

    /**
     * 举报事件
     */
    protected abstract void onReportClick(String type);

    /**
     * 点赞事件
     */
    protected abstract void onLikeClick(boolean isLiked);

    /**
     * ViewHolder：说说内容布局模块
     */
    private class TalkContentViewHolder {
        /**
         * 头像
         */
        public SYNCCircleImageView headImg;

        /**
         * 名字
         */
        public TextView nameTv;

        /**
         * 学校名字
         */
        public TextView schoolTv;

        /**
         * 创建时间
         */
        public TextView createTimeTv;

        /**
         * 语音模块
         */
        public RelativeLayout voiceLayout;

        /**
         * 语音播放按钮
         */
        public ImageView voiceImg;

        /**
         * 语音的时长
         */
        public TextView voiceTimeTv;

        /**
         * 视频模块
         */
        public RelativeLayout videoLayout;

        /**
         * 视频播放控制器
         */
        public JCVideoPlayerStandard videoPlayer;

        /**
         * 浏览次数
         */
        public TextView browseTv;

        /**
         * 评论次数
         */
        public TextView commentTv;

        /**
         * 点赞次数
         */
        public TextView likeTv;

        /**
         * 举报
         */
        public TextView reportTv;
    }

    /**
     * ViewHolder:评论模块
     */
    private class TalkCommentViewHolder {
        /**
         * 头像
         */
        public SYNCCircleImageView headImg;

        /**
         * 姓名
         */
        public TextView nameTv;

        /**
         * 学校名字
         */
        public TextView schoolTv;

        /**
         * 时间
         */
        public TextView timeTv;

        /**
         * 楼层
         */
        public TextView floorTv;

        /**
         * 回复
         */
        public TextView replyTv;

        /**
         * 文本评论内容
         */
        public TextView contentTv;

        /**
         * 二级评论
         */
        public TextView secContentTv;
    }
}
