/*
 * One row of a grouped ranking: it tags a student with a groupId and groupName alongside rank,
 * rankCompare, atPoints and a reportId. Grouping is flat here, unlike the nested lists of
 * GroupCompareInfoBean: each row carries its own groupId, so any grouping of a list of these is
 * done by comparing that field.
 */
package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class GroupAnalysisListBean extends BaseBean {
    private String groupId;
    private String groupName;
    private String studentName;
    private String rank;
    private String rankCompare;
    private String atPoints;
    /**
     * Kept per row, so rows from different reports can sit in one list and still be told apart.
     */
    private String reportId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
