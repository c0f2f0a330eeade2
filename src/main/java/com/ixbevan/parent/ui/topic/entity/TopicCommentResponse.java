/*
 * Paged comment-list response that adds a queryStartId string and a list of TopicComment rows to
 * the base response fields, both read through getters.
 */
package com.ixbevan.parent.ui.topic.entity;

import com.zenmevan.base.BaseResponseParams;

import java.util.List;

public class TopicCommentResponse extends BaseResponseParams {

    private String queryStartId;
    private List<TopicComment> rows;

    public String getQueryStartId() {
        return queryStartId;
    }

    public List<TopicComment> getRows() {
        return rows;
    }
}
