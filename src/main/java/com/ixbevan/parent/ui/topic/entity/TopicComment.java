/*
 * A read-only holder for one topic comment; floor is held as text. The parent field nests another
 * TopicComment, which can have its own parent, so code that walks the chain must stop at a null
 * parent.
 */
package com.ixbevan.parent.ui.topic.entity;

/**
 * 话题评论；parent 为被回复的评论
 */
public class TopicComment {
    private String id;
    private String accountName;
    private String accountSchoolName;
    private String createTime;
    private String floor;
    private String content;
    private TopicComment parent;

    public String getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountSchoolName() {
        return accountSchoolName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFloor() {
        return floor;
    }

    public String getContent() {
        return content;
    }

    public TopicComment getParent() {
        return parent;
    }
}
