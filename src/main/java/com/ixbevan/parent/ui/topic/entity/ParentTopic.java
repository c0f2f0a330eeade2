/*
 * Serializable, so a whole topic can be put into an Intent extra or a Bundle. The view and comment
 * counts are strings. They are the only fields with setters, so a caller can update the shown
 * counts after the topic is read.
 */
package com.ixbevan.parent.ui.topic.entity;

import java.io.Serializable;

/**
 * 家长话题
 */
public class ParentTopic implements Serializable {
    private String id;
    private String title;
    private String topicProgramaName;
    private String createTime;
    private String seeTotal;
    private String commentTotal;
    private String coverPictureUrl;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicProgramaName() {
        return topicProgramaName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSeeTotal() {
        return seeTotal;
    }

    /**
     * The count is text, so a caller that changes it must parse and reformat it.
     */
    public void setSeeTotal(String seeTotal) {
        this.seeTotal = seeTotal;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

    public String getCoverPictureUrl() {
        return coverPictureUrl;
    }

    public String getContent() {
        return content;
    }
}
