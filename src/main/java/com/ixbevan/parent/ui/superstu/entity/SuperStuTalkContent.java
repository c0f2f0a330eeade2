/*
 * Describes one video entry in a list. It holds ids, media and first-frame urls, creator and
 * school details, counts, String status flags, and programa and subject names. Only isEmpty has
 * logic: it treats an entry with no url or no accountName as empty, so callers can skip such
 * entries with one check. It implements Serializable, and all its fields are primitives or
 * Strings.
 */
package com.ixbevan.parent.ui.superstu.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 视频列表的bean
 */

public class SuperStuTalkContent implements Serializable {

    /**
     * A long here, while SuperStuSpeak holds speakId as a String, so matching the two needs a
     * conversion.
     */
    private long speakId;
    private String duration;
    private int type;
    private String url;
    private String firstFrameUrl;
    private String createTime;
    /**
     * accountId and schoolId are ints while the other ids are longs. Values outside the int range
     * cannot be held in these two.
     */
    private int accountId;
    private String accountName;
    private String portraitPath;
    private int schoolId;
    private String schoolName;
    /**
     * The counts start at 0, and their setters store whatever is passed, including negative
     * numbers.
     */
    private int thumbsUpTotal;
    private int commentTotal;
    private int playTotal;
    /**
     * isDelete, isPass and isThumbsUp are Strings, so their meaning rests on text comparisons made
     * by callers.
     */
    private String isDelete;
    private String isPass;
    private long programaId;
    private String programaName;
    private long subjectId;
    private String subjectName;
    private String isThumbsUp;
    private int reportTotal;

    public long getSpeakId() {
        return speakId;
    }

    public String getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getFirstFrameUrl() {
        return firstFrameUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getThumbsUpTotal() {
        return thumbsUpTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getPlayTotal() {
        return playTotal;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getIsPass() {
        return isPass;
    }

    public long getProgramaId() {
        return programaId;
    }

    public String getProgramaName() {
        return programaName;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getIsThumbsUp() {
        return isThumbsUp;
    }

    public int getReportTotal() {
        return reportTotal;
    }

    /*如果视频url或帐户名为空,则认为是空对象*/
    public boolean isEmpty(){
        // For example, url "v.mp4" with accountName "" is empty, while a whitespace-only name is
        // not, since TextUtils.isEmpty checks only null and length. No other field, such as
        // speakId, is consulted.
        return TextUtils.isEmpty(url) || TextUtils.isEmpty(accountName);
    }

    public void setSpeakId(long speakId) {
        this.speakId = speakId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFirstFrameUrl(String firstFrameUrl) {
        this.firstFrameUrl = firstFrameUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Takes an int to match the field, unlike setSpeakId, setProgramaId and setSubjectId, which
     * take longs.
     */
    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setThumbsUpTotal(int thumbsUpTotal) {
        this.thumbsUpTotal = thumbsUpTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setPlayTotal(int playTotal) {
        this.playTotal = playTotal;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public void setProgramaId(long programaId) {
        this.programaId = programaId;
    }

    public void setProgramaName(String programaName) {
        this.programaName = programaName;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setIsThumbsUp(String isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public void setReportTotal(int reportTotal) {
        this.reportTotal = reportTotal;
    }
}
