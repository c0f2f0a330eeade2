/*
 * One major with its name and two score values, minScore and avgScore. Both scores are strings, so
 * ordering majors by score needs parsing first: compared as text, "98" sorts after "600".
 */
package com.ixbevan.common.mvp.model.bean.volunteer;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class Majors extends BaseBean {
    private String majorName;
    private String minScore;
    private String avgScore;

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMinScore() {
        return minScore;
    }

    public void setMinScore(String minScore) {
        this.minScore = minScore;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }
}
