/*
 * Push-message payload that can travel between Android components as a Parcelable. writeToParcel
 * writes the seven fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Adding, removing or reordering a field therefore has to
 * change both methods together, or values land in the wrong fields. The public no-argument
 * constructor and the setters build an instance by hand.
 */
package com.ixbevan.common.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message. messageType: 1 score detail, 2 super-student message to parents, 3 to students,
 * 4 analysis report, 5 custom link (linkType 1 whole URL, 2 topic id), 6 teacher's comment.
 */
public class NotificationBean implements Parcelable {
    private String title;
    private String content;
    private int messageType;
    private int linkType;
    private String linkPath;
    private String contentId;
    private String contentName;

    public NotificationBean() {
    }

    /**
     * Reads strings and ints in exactly the order writeToParcel wrote them: title, content,
     * messageType, linkType, linkPath, contentId, contentName.
     */
    protected NotificationBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        messageType = in.readInt();
        linkType = in.readInt();
        linkPath = in.readString();
        contentId = in.readString();
        contentName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(messageType);
        dest.writeInt(linkType);
        dest.writeString(linkPath);
        dest.writeString(contentId);
        dest.writeString(contentName);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract requires this static CREATOR; the platform uses it to rebuild single
     * instances and arrays when unparcelling.
     */
    public static final Creator<NotificationBean> CREATOR = new Creator<NotificationBean>() {
        @Override
        public NotificationBean createFromParcel(Parcel in) {
            return new NotificationBean(in);
        }

        @Override
        public NotificationBean[] newArray(int size) {
            return new NotificationBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkPath() {
        return linkPath;
    }

    public void setLinkPath(String linkPath) {
        this.linkPath = linkPath;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }
}
