/*
 * Topic-type response that adds only a list of TopicType rows to the base response fields.
 */
package com.ixbevan.parent.ui.topic.entity;

import com.zenmevan.base.BaseResponseParams;

import java.util.List;

public class TopicTypeResponse extends BaseResponseParams {
    private List<TopicType> rows;

    public List<TopicType> getRows() {
        return rows;
    }

}
