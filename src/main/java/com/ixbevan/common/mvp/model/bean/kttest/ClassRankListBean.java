/*
 * Carries one student's ranking row: student id and name, rank, a rankCompare value and an
 * atPoints value, all held as strings exactly as supplied, with plain getters and setters and no
 * derived fields.
 */
package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class ClassRankListBean extends BaseBean {
    private String studentId;
    private String studentName;
    /**
     * rank, rankCompare and atPoints are strings, so ordering or arithmetic on them needs parsing
     * first; compared as text, "10" sorts before "9".
     */
    private String rank;
    private String rankCompare;
    private String atPoints;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRankCompare() {
        return rankCompare;
    }

    public void setRankCompare(String rankCompare) {
        this.rankCompare = rankCompare;
    }

    public String getAtPoints() {
        return atPoints;
    }

    public void setAtPoints(String atPoints) {
        this.atPoints = atPoints;
    }
}
