/*
 * Describes comments on a teacher's remark, on top of BaseResponseParams. As a page it uses
 * queryStartId and rows, and as a row it uses portrait, name, floor, time and content. The fields
 * of the other role stay null.
 */
package com.ixbevan.parent.ui.evaluate.entity;

import com.zenmevan.base.BaseResponseParams;

import java.util.List;

/**
 * 评语的评论：列表应答（queryStartId、rows）与每一行共用此类
 */
public class RemarkCommentBean extends BaseResponseParams {
    private String queryStartId;
    private List<RemarkCommentBean> rows;
    private String portraitPath;
    private String accountName;
    private String floor;
    private String createTime;
    private String content;

    public String getQueryStartId() {
        return queryStartId;
    }

    public List<RemarkCommentBean> getRows() {
        return rows;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getFloor() {
        return floor;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
