/*
 * Adds a rows list of MessageList entries to the fields inherited from BaseResponseParams. rows
 * stays null until it is set.
 */
package com.ixbevan.parent.entity.response;

import com.zenmevan.base.BaseResponseParams;

import java.util.List;

public class MessageListResponse extends BaseResponseParams {
    private List<MessageList> rows;

    public List<MessageList> getRows() {
        return rows;
    }

    public void setRows(List<MessageList> rows) {
        this.rows = rows;
    }
}
