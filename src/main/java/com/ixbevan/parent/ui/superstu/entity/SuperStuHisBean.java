/*
 * Carries a list of SuperHisSuject rows, extending BaseResponseParams and implementing IResponse.
 * The list reference is stored and returned as is, with no copying or null handling.
 */
package com.ixbevan.parent.ui.superstu.entity;

import com.zenmevan.base.BaseResponseParams;
import com.zenmevan.entity.IResponse;

import java.util.List;

/**
 *<br> ClassName:     SuperStuHisBean
 */
public class SuperStuHisBean extends BaseResponseParams implements IResponse {

    private List<SuperHisSuject> rows;

    public List<SuperHisSuject> getRows() {
        return rows;
    }

    public void setRows(List<SuperHisSuject> rows) {
        this.rows = rows;
    }
}
