/*
 * One bean type serves several roles. It carries unread counts as strings, a paging queryStartId,
 * a list of nested SuperMsgBean rows, an attached SuperStuSpeak, a group of comment fields, a
 * group of thumbs-up fields and a ParentTopic. Both rows and parent are typed as SuperMsgBean
 * itself, so one instance can hold child entries of the same shape, and each child can point to
 * another SuperMsgBean, with no depth limit. It extends BaseResponseParams, implements IResponse
 * and adds only accessors. Which field groups are filled on a given instance is left to the code
 * that sets them.
 */
package com.ixbevan.parent.ui.superstu.entity;

import com.zenmevan.base.BaseResponseParams;
import com.zenmevan.entity.IResponse;
import com.ixbevan.parent.ui.topic.entity.ParentTopic;

import java.util.List;

/**
 *<br> ClassName:     SuperMsgBean
 */
public class SuperMsgBean extends BaseResponseParams implements IResponse {

    /**
     * The unread counts are Strings, not ints. Callers must parse them and handle null or
     * non-numeric text themselves, because nothing here converts or sums them.
     */
    String thumbsUpUnReadNumber;
    String commentUnReadNumber;
    /**
     * This total is not computed from the thumbs-up, comment or score-remark counts. It holds
     * whatever was set, so it can differ from their sum.
     */
    String unReadTotalNumber;
    String number;
    String scoreRemarkUnReadNumber;
    /**
     * Unlike the other fields, this name uses underscores, so its accessors are
     * getComment_target_type and setComment_target_type.
     */
    String comment_target_type;

    public String getQueryStartId() {
        return queryStartId;
    }

    public void setQueryStartId(String queryStartId) {
        this.queryStartId = queryStartId;
    }

    /**
     * Declared below its accessors, which Java permits. Because it is a String, a numeric start id
     * is passed through as text.
     */
    String queryStartId;
    String parentReceivedScoreRemarkUnReadNumber;
    /**
     * The setter stores the given SuperStuSpeak by reference, so later changes to that object are
     * visible through getSpeak.
     */
    SuperStuSpeak speak;

    public List<SuperMsgBean> getRows() {
        return rows;
    }

    public void setRows(List<SuperMsgBean> rows) {
        this.rows = rows;
    }

    /**
     * Each element is a full SuperMsgBean with its own rows and parent fields. The field stays
     * null until setRows is called.
     */
    List<SuperMsgBean> rows;

    public String getThumbsUpUnReadNumber() {
        return thumbsUpUnReadNumber;
    }

    public void setThumbsUpUnReadNumber(String thumbsUpUnReadNumber) {
        this.thumbsUpUnReadNumber = thumbsUpUnReadNumber;
    }

    public String getCommentUnReadNumber() {
        return commentUnReadNumber;
    }

    public void setCommentUnReadNumber(String commentUnReadNumber) {
        this.commentUnReadNumber = commentUnReadNumber;
    }

    public String getUnReadTotalNumber() {
        return unReadTotalNumber;
    }

    public void setUnReadTotalNumber(String unReadTotalNumber) {
        this.unReadTotalNumber = unReadTotalNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getScoreRemarkUnReadNumber() {
        return scoreRemarkUnReadNumber;
    }

    public void setScoreRemarkUnReadNumber(String scoreRemarkUnReadNumber) {
        this.scoreRemarkUnReadNumber = scoreRemarkUnReadNumber;
    }

    public String getComment_target_type() {
        return comment_target_type;
    }

    public void setComment_target_type(String comment_target_type) {
        this.comment_target_type = comment_target_type;
    }

    public String getParentReceivedScoreRemarkUnReadNumber() {
        return parentReceivedScoreRemarkUnReadNumber;
    }

    public void setParentReceivedScoreRemarkUnReadNumber(String parentReceivedScoreRemarkUnReadNumber) {
        this.parentReceivedScoreRemarkUnReadNumber = parentReceivedScoreRemarkUnReadNumber;
    }

    public SuperStuSpeak getSpeak() {
        return speak;
    }

    public void setSpeak(SuperStuSpeak speak) {
        this.speak = speak;
    }

    ////////////////////////以下是对应的评论和点赞的实体类

    String commentIsDelete;
    /**
     * The comment fields here, including commentIsDelete above, are independent Strings. Even the
     * create time is text, so sorting comments by time needs parsing outside this class.
     */
    String commentCatagory;
    String commentSchoolName;
    String commentCreateTime;
    String commentName;
    String commentPortraitPath;
    String commentContent;

    public String getCommentIsDelete() {
        return commentIsDelete;
    }

    public void setCommentIsDelete(String commentIsDelete) {
        this.commentIsDelete = commentIsDelete;
    }

    public String getCommentCatagory() {
        return commentCatagory;
    }

    public void setCommentCatagory(String commentCatagory) {
        this.commentCatagory = commentCatagory;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentSchoolName() {
        return commentSchoolName;
    }

    public void setCommentSchoolName(String commentSchoolName) {
        this.commentSchoolName = commentSchoolName;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public String getCommentCreateTime() {
        return commentCreateTime;
    }

    public void setCommentCreateTime(String commentCreateTime) {
        this.commentCreateTime = commentCreateTime;
    }

    public String getCommentPortraitPath() {
        return commentPortraitPath;
    }

    public void setCommentPortraitPath(String commentPortraitPath) {
        this.commentPortraitPath = commentPortraitPath;
    }

    public SuperMsgBean getParent() {
        return parent;
    }

    public void setParent(SuperMsgBean parent) {
        this.parent = parent;
    }

    /**
     * Lets one entry refer to another of the same type. The setter keeps the reference as given
     * and does not copy it.
     */
    SuperMsgBean parent;

    //////////////////////////以下都是对点赞的实体类的属性///////////////////////

    public String getThumbsIsAgree() {
        return thumbsIsAgree;
    }

    public void setThumbsIsAgree(String thumbsIsAgree) {
        this.thumbsIsAgree = thumbsIsAgree;
    }

    /*thumbsIsAgree	是否点赞*/
    String thumbsIsAgree;

    public String getThumbsUpName() {
        return thumbsUpName;
    }

    public void setThumbsUpName(String thumbsUpName) {
        this.thumbsUpName = thumbsUpName;
    }

    public String getThumbsUpSchoolName() {
        return thumbsUpSchoolName;
    }

    public void setThumbsUpSchoolName(String thumbsUpSchoolName) {
        this.thumbsUpSchoolName = thumbsUpSchoolName;
    }

    public String getThumbsUpCatagory() {
        return thumbsUpCatagory;
    }

    public void setThumbsUpCatagory(String thumbsUpCatagory) {
        this.thumbsUpCatagory = thumbsUpCatagory;
    }

    public String getThumbsUpPortraitPath() {
        return thumbsUpPortraitPath;
    }

    public void setThumbsUpPortraitPath(String thumbsUpPortraitPath) {
        this.thumbsUpPortraitPath = thumbsUpPortraitPath;
    }

    public String getThumbsUpCreateTime() {
        return thumbsUpCreateTime;
    }

    public void setThumbsUpCreateTime(String thumbsUpCreateTime) {
        this.thumbsUpCreateTime = thumbsUpCreateTime;
    }

    public String getThumbsUpMsg() {
        return thumbsUpMsg;
    }

    public void setThumbsUpMsg(String thumbsUpMsg) {
        this.thumbsUpMsg = thumbsUpMsg;
    }

    /*thumbsUpName	点赞帐户名称*/
    String thumbsUpName;
    /*thumbsUpSchoolName	点赞学校名称*/
    String thumbsUpSchoolName;
    /**
     * A plain String like the other thumbs-up fields. No set of allowed values is enforced here.
     */
    String thumbsUpCatagory;
    /*thumbsUpPortraitPath	点赞帐户头像*/
    String thumbsUpPortraitPath;
    /*thumbsUpCreateTime	点赞帐户点赞创建时间*/
    String thumbsUpCreateTime;
    /*thumbsUpMsg	点赞帐户点赞消息*/
    String thumbsUpMsg;
    /**
     * The field is named topic, but its accessors are getTopicBean and setTopicBean. The name
     * exposed through the accessors is therefore topicBean, not topic, which matters when renaming
     * either.
     */
    ParentTopic topic;

    public ParentTopic getTopicBean() {
        return topic;
    }

    public void setTopicBean(ParentTopic topicBean) {
        this.topic = topicBean;
    }
}
