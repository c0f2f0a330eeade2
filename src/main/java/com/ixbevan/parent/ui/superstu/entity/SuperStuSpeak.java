/*
 * Describes one speak record: creator name, class and school, a media url with a first-frame url,
 * and totals for thumbs-up, comments and plays. It implements Serializable as well as IResponse,
 * and every field is a String or an int. The class has only accessors and no logic.
 */
package com.ixbevan.parent.ui.superstu.entity;

import com.zenmevan.entity.IResponse;

import java.io.Serializable;

/**
 * 说说的 bean
 */

public class SuperStuSpeak implements IResponse, Serializable {

    /**
     * Time, id, type, category and delete flag are all Strings. So speakId here is text, while
     * SuperStuTalkContent keeps its speakId as a long.
     */
    String speakCreateTime;
    String speakId;
    String speakType;
    String speakCatagory;
    String speakIsDelete;
    String speakClassName;
    String speakSchoolName;
    String speakName;
    String speakUrl;
    /**
     * Kept separately from speakUrl, so either can be set without the other, and both may be null.
     */
    String speakFirstFrameUrl;
    /**
     * The three totals are ints that start at 0. They are stored exactly as set, with no check
     * against negative values.
     */
    private int speakThumbsUpTotal;
    private int speakCommentTotal;
    private int speakPlayTotal;
    /**
     * Text, so no unit or format is imposed. A plain seconds count and a formatted time both pass
     * through unchanged.
     */
    private String speakDuration;


    public String getSpeakCreateTime() {
        return speakCreateTime;
    }

    public void setSpeakCreateTime(String speakCreateTime) {
        this.speakCreateTime = speakCreateTime;
    }

    public String getSpeakId() {
        return speakId;
    }

    public void setSpeakId(String speakId) {
        this.speakId = speakId;
    }

    public String getSpeakType() {
        return speakType;
    }

    public void setSpeakType(String speakType) {
        this.speakType = speakType;
    }

    public String getSpeakCatagory() {
        return speakCatagory;
    }

    public void setSpeakCatagory(String speakCatagory) {
        this.speakCatagory = speakCatagory;
    }

    public String getSpeakIsDelete() {
        return speakIsDelete;
    }

    public void setSpeakIsDelete(String speakIsDelete) {
        this.speakIsDelete = speakIsDelete;
    }

    public String getSpeakClassName() {
        return speakClassName;
    }

    public void setSpeakClassName(String speakClassName) {
        this.speakClassName = speakClassName;
    }

    public String getSpeakSchoolName() {
        return speakSchoolName;
    }

    public void setSpeakSchoolName(String speakSchoolName) {
        this.speakSchoolName = speakSchoolName;
    }

    public String getSpeakName() {
        return speakName;
    }

    public void setSpeakName(String speakName) {
        this.speakName = speakName;
    }

    public String getSpeakUrl() {
        return speakUrl;
    }

    public void setSpeakUrl(String speakUrl) {
        this.speakUrl = speakUrl;
    }


    public String getSpeakFirstFrameUrl() {
        return speakFirstFrameUrl;
    }

    public void setSpeakFirstFrameUrl(String speakFirstFrameUrl) {
        this.speakFirstFrameUrl = speakFirstFrameUrl;
    }

    public int getSpeakThumbsUpTotal() {
        return speakThumbsUpTotal;
    }

    public void setSpeakThumbsUpTotal(int speakThumbsUpTotal) {
        this.speakThumbsUpTotal = speakThumbsUpTotal;
    }

    public int getSpeakCommentTotal() {
        return speakCommentTotal;
    }

    public void setSpeakCommentTotal(int speakCommentTotal) {
        this.speakCommentTotal = speakCommentTotal;
    }

    public int getSpeakPlayTotal() {
        return speakPlayTotal;
    }

    public void setSpeakPlayTotal(int speakPlayTotal) {
        this.speakPlayTotal = speakPlayTotal;
    }

    public String getSpeakDuration() {
        return speakDuration;
    }

    public void setSpeakDuration(String speakDuration) {
        this.speakDuration = speakDuration;
    }
}
