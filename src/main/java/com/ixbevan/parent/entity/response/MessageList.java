/*
 * Holds one teacher's comment on the child as shown in a GradeCommentListActivity row: portrait,
 * teacher, subject, time, exam, text, and reply and thanks counts, all as strings.
 */
package com.ixbevan.parent.entity.response;

/**
 * 老师的成绩点评
 */
public class MessageList {
    private String id;
    private String portraitPath;
    private String teachername;
    private String subjectname;
    private String createdtime;
    private String examname;
    private String content;
    private String replyCount;
    /**
     * Shown unchanged as the row's thanks count.
     */
    private String goodcount;
    private String teacherid;
    /**
     * The list screen compares this with "0": only then does the thanks area get
     * ThanksClickListener; any other value, null included, gets LikedClickListener.
     */
    private String up;

    public String getId() {
        return id;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public String getTeachername() {
        return teachername;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public String getCreatedtime() {
        return createdtime;
    }

    public String getExamname() {
        return examname;
    }

    public String getContent() {
        return content;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getGoodcount() {
        return goodcount;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public String getUp() {
        return up;
    }
}
