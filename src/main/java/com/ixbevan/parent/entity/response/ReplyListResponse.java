/*
 * Adds a rows list of ReplyList entries to the fields inherited from BaseResponseParams. rows
 * stays null until it is set.
 */
package com.ixbevan.parent.entity.response;

import com.zenmevan.base.BaseResponseParams;

import java.util.List;

public class ReplyListResponse extends BaseResponseParams {
    private List<ReplyList> rows;

    public List<ReplyList> getRows() {
        return rows;
    }

    public void setRows(List<ReplyList> rows) {
        this.rows = rows;
    }

}
