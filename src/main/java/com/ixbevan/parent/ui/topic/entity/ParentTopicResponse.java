/*
 * Paged topic-list response that adds a queryStartId string and a list of ParentTopic rows to the
 * base response fields, both read through getters.
 */
package com.ixbevan.parent.ui.topic.entity;

import com.zenmevan.base.BaseResponseParams;

import java.util.List;

public class ParentTopicResponse extends BaseResponseParams {
    private String queryStartId;
    private List<ParentTopic> rows;

    public String getQueryStartId() {
        return queryStartId;
    }

    public List<ParentTopic> getRows() {
        return rows;
    }

}
