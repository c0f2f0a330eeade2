/*
 * Adds a list of SuperStuComment rows to BaseResponseParams. rows is null until setRows is called,
 * and the getter returns the same list reference that was set.
 */
package com.ixbevan.parent.ui.superstu.entity;

import com.zenmevan.base.BaseResponseParams;

import java.util.List;

/**
 *<br> ClassName:     SuperStuCommentResponse
 */
public class SuperStuCommentResponse extends BaseResponseParams {
    private List<SuperStuComment> rows;

    public List<SuperStuComment> getRows() {
        return rows;
    }

    public void setRows(List<SuperStuComment> rows) {
        this.rows = rows;
    }
}
