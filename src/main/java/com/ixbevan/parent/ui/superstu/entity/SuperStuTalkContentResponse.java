/*
 * Adds a list of SuperStuTalkContent entries to BaseResponseParams. The list is stored by
 * reference, and each entry's isEmpty can be used to skip entries with no url or account name.
 */
package com.ixbevan.parent.ui.superstu.entity;

import com.zenmevan.base.BaseResponseParams;

import java.util.List;

/**
 *<br> ClassName:     SuperStuTalkContentResponse
 */
public class SuperStuTalkContentResponse extends BaseResponseParams {
    private List<SuperStuTalkContent> rows;

    public List<SuperStuTalkContent> getRows() {
        return rows;
    }

    public void setRows(List<SuperStuTalkContent> rows) {
        this.rows = rows;
    }
}
