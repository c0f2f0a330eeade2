/*
 * Holds a teacher's score remark: exam and level, subject, author name and portrait, text, time,
 * and counts for satisfaction, comments, views and students, all as strings. Being Serializable,
 * it can be stored in an Intent or Bundle extra.
 */
package com.ixbevan.parent.ui.evaluate.entity;

import com.zenmevan.entity.IResponse;

import java.io.Serializable;

/**
 * 老师的成绩评语；详情接口把评语放在 scoreRemark 中
 */
public class ScoreRemarkBean implements Serializable, IResponse {
    private String remarkId;
    /**
     * Same type nested; serializing the outer object also serializes this inner remark.
     */
    private ScoreRemarkBean scoreRemark;
    private String examName;
    private String satisfactionDegree;
    private String commentTotal;
    private String viewTotal;
    private String studentNum;
    private String createTime;
    private String examLevel;
    private String accountName;
    private String subjectName;
    private String content;
    private String accountPortraitPath;

    public String getRemarkId() {
        return remarkId;
    }

    public ScoreRemarkBean getScoreRemark() {
        return scoreRemark;
    }

    public String getExamName() {
        return examName;
    }

    public String getSatisfactionDegree() {
        return satisfactionDegree;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public String getViewTotal() {
        return viewTotal;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExamLevel() {
        return examLevel;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getContent() {
        return content;
    }

    public String getAccountPortraitPath() {
        return accountPortraitPath;
    }
}
