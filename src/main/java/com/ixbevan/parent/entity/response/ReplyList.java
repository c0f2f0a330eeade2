/*
 * Holds one reply to a comment: the replier's portrait path, name, category, class name, creation
 * time and text. The category is kept as a string, and nothing here interprets it.
 */
package com.ixbevan.parent.entity.response;

/**
 * 点评的回复
 */
public class ReplyList {
    private String portraitPath;
    private String name;
    private String category;
    private String className;
    private String createdtime;
    private String content;

    public String getPortraitPath() {
        return portraitPath;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getClassName() {
        return className;
    }

    public String getCreatedtime() {
        return createdtime;
    }

    public String getContent() {
        return content;
    }
}
