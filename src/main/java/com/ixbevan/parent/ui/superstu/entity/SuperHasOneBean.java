/*
 * Holds one SuperHasOneExam and a boolean hasOne flag, set and read through paired accessors. It
 * implements IResponse and adds no logic of its own.
 */
package com.ixbevan.parent.ui.superstu.entity;

import com.zenmevan.entity.IResponse;

/**
 *<br> ClassName:     SuperHasOneBean
 */
public class SuperHasOneBean implements IResponse {
    private SuperHasOneExam exam;

    public SuperHasOneExam getExam() {
        return exam;
    }

    public void setExam(SuperHasOneExam exam) {
        this.exam = exam;
    }

    public boolean isHasOne() {
        return hasOne;
    }

    public void setHasOne(boolean hasOne) {
        this.hasOne = hasOne;
    }

    /**
     * Declared after its accessors, which Java allows. It is false until setHasOne(true) is
     * called.
     */
    private boolean hasOne;
}
