/*
 * Builds the rows of a list of replies and likes, choosing one of four row layouts for each
 * SuperMsgBean from its speak type and its comment target type. getItemViewType classifies an
 * item. getView calls it, reuses the recycled row only when that row's tag holds the matching
 * holder class, and otherwise inflates the layout for the type and tags it with a new holder. It
 * then fills the holder's views, taking name, school, text and portrait from the comment fields
 * and falling back to the thumbs-up fields when a comment field is empty. Voice and video rows
 * also show the speak's author, video rows show its first frame, and commented and topic rows show
 * the parent comment when there is one.
 */
package com.ixbevan.parent.ui.superstu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevan.imageselector.adapter.BaseAdapter;
import com.zenmevan.util.ImageLoaderUtil;
import com.ixbevan.parent.widgets.image.SYNCCircleImageView;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.superstu.entity.SuperMsgBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级学员 回复或赞列表的适配器，支持语音和视频
 */
public class CommentOrLikeAdapter extends BaseAdapter<SuperMsgBean> {
    /**
     * Used to create the inflater and to read the student suffix string while binding rows.
     */
    Context mContext;
    /**
     * Holds the last value computed by getItemViewType; getView classifies into its own local
     * variable instead of reading this field.
     */
    int type = 0;
    /**
     * Created once in the constructor from mContext and used for every inflate in getView.
     */
    LayoutInflater mInflater;
    /**
     * The constructor replaces this with the list it receives, so getItemViewType and getView read
     * items by index from that same list object; the empty ArrayList is only the value before the
     * constructor body runs.
     */
    List<SuperMsgBean> listData = new ArrayList<SuperMsgBean>();

    /**
     * Row type codes returned by getItemViewType; the list view needs each one to lie from 0 up to
     * getViewTypeCount() - 1, which is why they run 0 to 3.
     */
    private static final int type_voice = 0;
    private static final int type_vedio = 1;
    private static final int type_commented = 2;
    private static final int type_topic = 3;
    /**
     * Shared image loader instance, used only for the video first frame; portraits load through
     * the circle image view's own loadImageFromURL.
     */
    private ImageLoader imgLoader = ImageLoader.getInstance();

    /**
     * Keeps the list in listData as well as passing it to the base adapter, so the row code
     * indexes the same list object the base adapter received.
     */
    public CommentOrLikeAdapter(Context mContext, ArrayList<SuperMsgBean> list) {
        super(mContext, list);
        this.mContext = mContext;
        this.listData = list;
        mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * getCount, getItem and getItemId add nothing and only delegate to the base adapter.
     */
    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    // 有语音、视频、评论和话题四种类型
    @Override
    public int getViewTypeCount() {
        // The list view keeps a separate pool of recycled rows for each type, and getItemViewType
        // must return a value below this count; the four constants 0 to 3 satisfy that.
        return 4;
    }

    /**
     * Starts from the commented type, lets the speak type pick voice ("3") or video ("2"), then
     * lets the comment target type override: "xb_speak" with a parent forces commented,
     * "parent_topic" forces topic. For example speak type "2" with target "xb_speak" and a parent
     * gives 2 (commented), while speak type "3" with target "xb_speak" and no parent stays 0
     * (voice). Voice and video can only be chosen when getSpeak() is non-null.
     */
    @Override
    public int getItemViewType(int position) {
        // Reset first because the field still holds the previous item's result.
        type = type_commented;
        SuperMsgBean info = listData.get(position);
        if (info != null && info.getSpeak() != null) {
            if (info.getSpeak().getSpeakType().equals("3")) {
                type = type_voice;
            } else if (info.getSpeak().getSpeakType().equals("2")) {
                type = type_vedio;
            }
        }
        // Runs after the speak check so the target type wins over it; an empty target type keeps
        // the speak-based result.
        if (!TextUtils.isEmpty(info.getComment_target_type())) {
            if (info.getParent() != null && info.getComment_target_type().equals("xb_speak")) {
                type = type_commented;
            } else if (info.getComment_target_type().equals("parent_topic")) {
                type = type_topic;
            }
        }
        return type;
    }


    /**
     * Builds a row in three steps: drop a recycled view whose tag is not the holder class for this
     * item's type, inflate and tag a new view when none is left, then bind the item's fields into
     * the holder for that type. Only the holder variable for the current type is assigned, and the
     * binding switch touches only that one.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is read from listData by position, the list given to the constructor.
        final SuperMsgBean info = listData.get(position);
        ViewHolder holder = null;
        ViewHolderVoice holderVoice = null;
        ViewHolderVideo holderVideo = null;
        ViewHolderTopic holderTopic = null;
        // Local result, so the binding below does not depend on the shared type field.
        int type = getItemViewType(position);

        // The tag's class is checked before reuse so that a view built from another layout is
        // never bound as this type; on a mismatch convertView becomes null and the next block
        // inflates a fresh row.
        if (convertView != null) {
            switch (type) {
                case type_voice:
                    if (!(convertView.getTag() instanceof ViewHolderVoice)) {
                        convertView = null;
                    }
                    break;
                case type_vedio:
                    if (!(convertView.getTag() instanceof ViewHolderVideo)) {
                        convertView = null;
                    }
                    break;
                case type_commented:
                    if (!(convertView.getTag() instanceof ViewHolder)) {
                        convertView = null;
                    }
                    break;
                case type_topic:
                    if (!(convertView.getTag() instanceof ViewHolderTopic)) {
                        convertView = null;
                    }
                    break;
            }
        }
        // Each layout is inflated without a parent view, and its holder is stored as the tag,
        // which is both how later calls reach the views without findViewById and how the check
        // above recognises the layout.
        if (convertView == null) {
            switch (type) {
                case type_voice:
                    convertView = mInflater.inflate(R.layout.item_superstu_comment_voice, null);
                    holderVoice = new ViewHolderVoice(convertView);
                    convertView.setTag(holderVoice);
                    break;
                case type_vedio:
                    convertView = mInflater.inflate(R.layout.item_superstu_comment_vedio, null);
                    holderVideo = new ViewHolderVideo(convertView);
                    convertView.setTag(holderVideo);
                    break;
                case type_commented:
                    convertView = mInflater.inflate(R.layout.item_superstu_comment, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                    break;
                case type_topic:
                    convertView = mInflater.inflate(R.layout.item_msg_topic, null);
                    holderTopic = new ViewHolderTopic(convertView);
                    convertView.setTag(holderTopic);
                    break;
            }
        } else {
            // The tag check above guarantees each of these casts matches the type.
            switch (type) {
                case type_voice:
                    holderVoice = (ViewHolderVoice) convertView.getTag();
                    break;
                case type_vedio:
                    holderVideo = (ViewHolderVideo) convertView.getTag();
                    break;
                case type_commented:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case type_topic:
                    holderTopic = (ViewHolderTopic) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case type_voice:
                // The name is the commenter's name, or the liker's name when the comment name is
                // empty. The student string is appended when a category is "1", and "3" appends
                // nothing. The two categories are checked independently, so if both are "1" the
                // suffix is appended twice.
                StringBuffer sb = new StringBuffer();
                if (TextUtils.isEmpty(info.getCommentName())) {
                    sb.append(info.getThumbsUpName());
                } else {
                    sb.append(info.getCommentName());
                }
                if (!TextUtils.isEmpty(info.getCommentCatagory())) {
                    if (info.getCommentCatagory().equals("1")) {
                        sb.append(mContext.getResources().getString(R.string.student));
                    } else if (info.getCommentCatagory().equals("3")) {

                    }
                }
                if (!TextUtils.isEmpty(info.getThumbsUpCatagory())) {
                    if (info.getThumbsUpCatagory().equals("1")) {
                        sb.append(mContext.getResources().getString(R.string.student));
                    } else if (info.getThumbsUpCatagory().equals("3")) {

                    }
                }
                holderVoice.tv_name.setText(sb.toString());
                // Keeps the first ten characters of the create time, so a non-empty value must be
                // at least ten characters long or substring throws. When the time is empty the
                // date is not set and a recycled row keeps the date it showed before.
                if (!TextUtils.isEmpty(info.getCommentCreateTime())) {
                    holderVoice.tv_date.setText(info.getCommentCreateTime().substring(0, 10));
                }
                // The school falls back to the liker's school when the commenter's is empty;
                // setText is called even if that one is empty as well.
                if (TextUtils.isEmpty(info.getCommentSchoolName())) {
                    holderVoice.tv_school.setText(info.getThumbsUpSchoolName());
                } else {
                    holderVoice.tv_school.setText(info.getCommentSchoolName());
                }
                // The text falls back to the thumbs-up message; when both are empty nothing is set
                // here, whereas the commented and topic rows clear the field.
                if (TextUtils.isEmpty(info.getCommentContent())) {
                    if (!TextUtils.isEmpty(info.getThumbsUpMsg())) {
                        holderVoice.tv_comment.setText(info.getThumbsUpMsg());
                    }
                } else {
                    holderVoice.tv_comment.setText(info.getCommentContent());
                }
                // getSpeak() is non-null here because getItemViewType only returns the voice type
                // when a speak exists; the speak's name and school are shown in the form "@name
                // (school):".
                holderVoice.tv_blogger_info.setText("@" + info.getSpeak().getSpeakName() + " (" + info.getSpeak().getSpeakSchoolName() + "):"); // 原发言人的信息
                // The portrait path is resolved through ImageLoaderUtil.getServerImagePath, using
                // the liker's portrait when the commenter has none.
                if (TextUtils.isEmpty(info.getCommentPortraitPath())) {
                    holderVoice.iv_portrait.loadImageFromURL(ImageLoaderUtil.getServerImagePath(info.getThumbsUpPortraitPath()));
                } else {
                    holderVoice.iv_portrait.loadImageFromURL(ImageLoaderUtil.getServerImagePath(info.getCommentPortraitPath()));
                }

                break;
            case type_vedio:
                // Video rows use the same name, date, school, text and portrait rules as voice
                // rows, written into the video holder, and also show the speak's first frame.
                StringBuffer sb1 = new StringBuffer();
                if (TextUtils.isEmpty(info.getCommentName())) {
                    sb1.append(info.getThumbsUpName());
                } else {
                    sb1.append(info.getCommentName());
                }
                if (!TextUtils.isEmpty(info.getCommentCatagory())) {
                    if (info.getCommentCatagory().equals("1")) {
                        sb1.append(mContext.getResources().getString(R.string.student));
                    } else if (info.getCommentCatagory().equals("3")) {

                    }
                }
                if (!TextUtils.isEmpty(info.getThumbsUpCatagory())) {
                    if (info.getThumbsUpCatagory().equals("1")) {
                        sb1.append(mContext.getResources().getString(R.string.student));
                    } else if (info.getThumbsUpCatagory().equals("3")) {

                    }
                }
                holderVideo.tv_name.setText(sb1.toString());
                if (!TextUtils.isEmpty(info.getCommentCreateTime())) {
                    holderVideo.tv_date.setText(info.getCommentCreateTime().substring(0, 10));
                }
                if (TextUtils.isEmpty(info.getCommentSchoolName())) {
                    holderVideo.tv_school.setText(info.getThumbsUpSchoolName());
                } else {
                    holderVideo.tv_school.setText(info.getCommentSchoolName());
                }
                if (TextUtils.isEmpty(info.getCommentContent())) {
                    if (!TextUtils.isEmpty(info.getThumbsUpMsg())) {
                        holderVideo.tv_comment.setText(info.getThumbsUpMsg());
                    }
                } else {
                    holderVideo.tv_comment.setText(info.getCommentContent());
                }
                holderVideo.tv_blogger_info.setText("@" + info.getSpeak().getSpeakName() + " (" + info.getSpeak().getSpeakSchoolName() + "):"); // 原发言人的信息
                if (TextUtils.isEmpty(info.getCommentPortraitPath())) {
                    holderVideo.iv_portrait.loadImageFromURL(ImageLoaderUtil.getServerImagePath(info.getThumbsUpPortraitPath()));
                } else {
                    holderVideo.iv_portrait.loadImageFromURL(ImageLoaderUtil.getServerImagePath(info.getCommentPortraitPath()));
                }
                // The first frame is loaded through the shared image loader into iv_first_frame;
                // the speak is non-null for the same reason as in the voice row.
                imgLoader.displayImage(ImageLoaderUtil.getServerImagePath(info.getSpeak().getSpeakFirstFrameUrl()), holderVideo.iv_first_frame);

                break;
            case type_commented:
                // Commented rows follow the same name, date, school and portrait fallbacks, but
                // clear the comment text when both sources are empty, so a recycled row shows no
                // leftover text.
                StringBuffer sb2 = new StringBuffer();
                if (TextUtils.isEmpty(info.getCommentName())) {
                    sb2.append(info.getThumbsUpName());
                } else {
                    sb2.append(info.getCommentName());
                }
                if (!TextUtils.isEmpty(info.getCommentCatagory())) {
                    if (info.getCommentCatagory().equals("1")) {
                        sb2.append(mContext.getResources().getString(R.string.student));
                    } else if (info.getCommentCatagory().equals("3")) {

                    }
                }
                if (!TextUtils.isEmpty(info.getThumbsUpCatagory())) {
                    if (info.getThumbsUpCatagory().equals("1")) {
                        sb2.append(mContext.getResources().getString(R.string.student));
                    } else if (info.getThumbsUpCatagory().equals("3")) {

                    }
                }
                holder.tv_name.setText(sb2.toString());
                if (!TextUtils.isEmpty(info.getCommentCreateTime())) {
                    holder.tv_date.setText(info.getCommentCreateTime().substring(0, 10));
                }
                if (TextUtils.isEmpty(info.getCommentSchoolName())) {
                    holder.tv_school.setText(info.getThumbsUpSchoolName());
                } else {
                    holder.tv_school.setText(info.getCommentSchoolName());
                }
                if (TextUtils.isEmpty(info.getCommentContent())) {
                    if (!TextUtils.isEmpty(info.getThumbsUpMsg())) {
                        holder.tv_comment.setText(info.getThumbsUpMsg());
                    } else {
                        holder.tv_comment.setText("");
                    }
                } else {
                    holder.tv_comment.setText(info.getCommentContent());
                }
                // Commented rows show the parent comment as the target, instead of the speak, when
                // there is one.
                if (info.getParent() != null) {
                    // Shows the parent comment's author and school as "@name (school):" and puts
                    // the parent's own text in tv_comment_content.
                    holder.tv_blogger_info.setText("@" + info.getParent().getCommentName() + " (" + info.getParent().getCommentSchoolName() + "):"); // parent为被评论入的信息
                    holder.tv_comment_content.setText(info.getParent().getCommentContent());
                } else {
                    // Both views are blanked rather than left alone because the view may have been
                    // recycled from a row that had a parent.
                    holder.tv_blogger_info.setText("");
                    holder.tv_comment_content.setText("");
                }
                if (TextUtils.isEmpty(info.getCommentPortraitPath())) {
                    holder.iv_portrait.loadImageFromURL(ImageLoaderUtil.getServerImagePath(info.getThumbsUpPortraitPath()));
                } else {
                    holder.iv_portrait.loadImageFromURL(ImageLoaderUtil.getServerImagePath(info.getCommentPortraitPath()));
                }
                break;

            case type_topic:
                // Topic rows use the same name, date, text and portrait rules but have no school
                // field, and they show the parent comment in its own block with portrait, name,
                // date and text.
                StringBuffer sbTopic = new StringBuffer();
                if (TextUtils.isEmpty(info.getCommentName())) {
                    sbTopic.append(info.getThumbsUpName());
                } else {
                    sbTopic.append(info.getCommentName());
                }
                if (!TextUtils.isEmpty(info.getCommentCatagory())) {
                    if (info.getCommentCatagory().equals("1")) {
                        sbTopic.append(mContext.getResources().getString(R.string.student));
                    } else if (info.getCommentCatagory().equals("3")) {

                    }
                }
                if (!TextUtils.isEmpty(info.getThumbsUpCatagory())) {
                    if (info.getThumbsUpCatagory().equals("1")) {
                        sbTopic.append(mContext.getResources().getString(R.string.student));
                    } else if (info.getThumbsUpCatagory().equals("3")) {

                    }
                }
                holderTopic.tv_name.setText(sbTopic.toString());
                if (!TextUtils.isEmpty(info.getCommentCreateTime())) {
                    holderTopic.tv_date.setText(info.getCommentCreateTime().substring(0, 10));
                }
                if (TextUtils.isEmpty(info.getCommentContent())) {
                    if (!TextUtils.isEmpty(info.getThumbsUpMsg())) {
                        holderTopic.tv_comment.setText(info.getThumbsUpMsg());
                    } else {
                        holderTopic.tv_comment.setText("");
                    }
                } else {
                    holderTopic.tv_comment.setText(info.getCommentContent());
                }
                if (TextUtils.isEmpty(info.getCommentPortraitPath())) {
                    holderTopic.iv_portrait.loadImageFromURL(ImageLoaderUtil.getServerImagePath(info.getThumbsUpPortraitPath()));
                } else {
                    holderTopic.iv_portrait.loadImageFromURL(ImageLoaderUtil.getServerImagePath(info.getCommentPortraitPath()));
                }
                // With a parent, the parent portrait is made visible again, since a recycled row
                // may have hidden it. The parent's date and portrait are set only when non-empty,
                // so a recycled row can keep the previous parent's date or picture. Without a
                // parent the texts are cleared and the portrait is taken out of the layout with
                // GONE.
                if (info.getParent() != null) {
                    holderTopic.iv_portrait_parent.setVisibility(View.VISIBLE);
                    holderTopic.tv_name_parent.setText(info.getParent().getCommentName());
                    if (!TextUtils.isEmpty(info.getParent().getCommentCreateTime())) {
                        holderTopic.tv_date_parent.setText(info.getParent().getCommentCreateTime().substring(0, 10));
                    }
                    if (!TextUtils.isEmpty(info.getParent().getCommentPortraitPath())) {
                        holderTopic.iv_portrait_parent.loadImageFromURL(ImageLoaderUtil.getServerImagePath(info.getParent().getCommentPortraitPath()));
                    }
                    holderTopic.tv_comment_parent.setText(info.getParent().getCommentContent());
                } else {
                    holderTopic.tv_name_parent.setText("");
                    holderTopic.tv_date_parent.setText("");
                    holderTopic.iv_portrait_parent.setVisibility(View.GONE);
                    holderTopic.tv_comment_parent.setText("");
                }
                break;

        }
        return convertView;
    }


    /**
     * Holds the views of the voice layout, looked up once by id, so a recycled row is rebound
     * without findViewById; its class also marks the row as a voice row in the tag check.
     */
    public static class ViewHolderVoice {

        public View rootView;
        public SYNCCircleImageView iv_portrait;
        public TextView tv_name;
        public ImageView iv_gender;
        public TextView tv_zodiac;
        public TextView tv_school;
        public TextView tv_date;
        public TextView tv_comment;
        public TextView tv_blogger_info;

        /**
         * Each field is null if the inflated layout has no view with that id, because findViewById
         * returns null for a missing id.
         */
        public ViewHolderVoice(View rootView) {
            this.rootView = rootView;
            this.iv_portrait = (SYNCCircleImageView) rootView.findViewById(R.id.iv_portrait);
            this.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
            this.iv_gender = (ImageView) rootView.findViewById(R.id.iv_gender);
            this.tv_zodiac = (TextView) rootView.findViewById(R.id.tv_zodiac);
            this.tv_school = (TextView) rootView.findViewById(R.id.tv_school);
            this.tv_date = (TextView) rootView.findViewById(R.id.tv_date);
            this.tv_comment = (TextView) rootView.findViewById(R.id.tv_comment);
            this.tv_blogger_info = (TextView) rootView.findViewById(R.id.tv_blogger_info);
        }
    }

    /**
     * Holds the same views as the voice holder plus iv_first_frame, which getView fills with the
     * speak's first frame.
     */
    public static class ViewHolderVideo {

        public View rootView;
        public SYNCCircleImageView iv_portrait;
        public TextView tv_name;
        public ImageView iv_gender;
        public TextView tv_zodiac;
        public TextView tv_school;
        public TextView tv_date;
        public TextView tv_comment;
        public TextView tv_blogger_info;
        public ImageView iv_first_frame;

        public ViewHolderVideo(View rootView) {
            this.rootView = rootView;
            this.iv_portrait = (SYNCCircleImageView) rootView.findViewById(R.id.iv_portrait);
            this.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
            this.iv_gender = (ImageView) rootView.findViewById(R.id.iv_gender);
            this.tv_zodiac = (TextView) rootView.findViewById(R.id.tv_zodiac);
            this.tv_school = (TextView) rootView.findViewById(R.id.tv_school);
            this.tv_date = (TextView) rootView.findViewById(R.id.tv_date);
            this.tv_comment = (TextView) rootView.findViewById(R.id.tv_comment);
            this.tv_blogger_info = (TextView) rootView.findViewById(R.id.tv_blogger_info);
            this.iv_first_frame = (ImageView) rootView.findViewById(R.id.iv_first_frame);
        }
    }

    /**
     * Holder for commented rows; tv_blogger_info and tv_comment_content carry the parent comment's
     * author line and text.
     */
    public static class ViewHolder {

        public View rootView;
        public SYNCCircleImageView iv_portrait;
        public TextView tv_name;
        public ImageView iv_gender;
        public TextView tv_zodiac;
        public TextView tv_school;
        public TextView tv_date;
        public TextView tv_comment;
        public TextView tv_blogger_info;
        public TextView tv_comment_content;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.iv_portrait = (SYNCCircleImageView) rootView.findViewById(R.id.iv_portrait);
            this.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
            this.iv_gender = (ImageView) rootView.findViewById(R.id.iv_gender);
            this.tv_zodiac = (TextView) rootView.findViewById(R.id.tv_zodiac);
            this.tv_school = (TextView) rootView.findViewById(R.id.tv_school);
            this.tv_date = (TextView) rootView.findViewById(R.id.tv_date);
            this.tv_comment = (TextView) rootView.findViewById(R.id.tv_comment);
            this.tv_blogger_info = (TextView) rootView.findViewById(R.id.tv_blogger_info);
            this.tv_comment_content = (TextView) rootView.findViewById(R.id.tv_comment_content);
        }
    }

    /**
     * Holder for topic rows, with a second set of portrait, name, date and text views for the
     * parent comment and no school view.
     */
    public static class ViewHolderTopic {

        public View rootView;
        public SYNCCircleImageView iv_portrait;
        public TextView tv_name;
        public ImageView iv_gender;
        public TextView tv_zodiac;
        public TextView tv_exam_name;
        public TextView tv_date;
        public TextView tv_comment;
        // 父评论的数据
        public SYNCCircleImageView iv_portrait_parent;
        public TextView tv_name_parent;
        public TextView tv_date_parent;
        public TextView tv_comment_parent;


        /**
         * Binds both the row's own views and the parent block's views by id, so getView can fill
         * or clear each block.
         */
        public ViewHolderTopic(View rootView) {
            this.rootView = rootView;
            this.iv_portrait = (SYNCCircleImageView) rootView.findViewById(R.id.iv_portrait);
            this.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
            this.iv_gender = (ImageView) rootView.findViewById(R.id.iv_gender);
            this.tv_zodiac = (TextView) rootView.findViewById(R.id.tv_zodiac);
            this.tv_exam_name = (TextView) rootView.findViewById(R.id.tv_exam_name);
            this.tv_date = (TextView) rootView.findViewById(R.id.tv_date);
            this.tv_comment = (TextView) rootView.findViewById(R.id.tv_comment);
            this.iv_portrait_parent = (SYNCCircleImageView) rootView.findViewById(R.id.iv_portrait_parent);
            this.tv_name_parent = (TextView) rootView.findViewById(R.id.tv_name_parent);
            this.tv_date_parent = (TextView) rootView.findViewById(R.id.tv_date_parent);
            this.tv_comment_parent = (TextView) rootView.findViewById(R.id.tv_comment_parent);

        }
    }


}
