/*
 * Plain value holder for one entry: a time string, two long ids, a name, a takeInNum count and an
 * int type. Each setter stores its argument unchanged, with no validation, and each getter returns
 * the stored value.
 */
package com.ixbevan.parent.ui.superstu.entity;

public class SuperHisSuject {

    /**
     * Kept as a String, so no date parsing or format check happens here.
     */
    private String examTime;
    private long id;
    private String name;
    /**
     * scoreExamId is a separate field from id, and nothing in this class links or compares the
     * two.
     */
    private long scoreExamId;
    private int takeInNum;
    private int type;

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getScoreExamId() {
        return scoreExamId;
    }

    public void setScoreExamId(long scoreExamId) {
        this.scoreExamId = scoreExamId;
    }

    public int getTakeInNum() {
        return takeInNum;
    }

    public void setTakeInNum(int takeInNum) {
        this.takeInNum = takeInNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
