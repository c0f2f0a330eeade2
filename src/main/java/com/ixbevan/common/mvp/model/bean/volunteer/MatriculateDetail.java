/*
 * One admission record: an int matriculateId with a school's code, name and minScore. The id is a
 * primitive int and reads 0 when never set; minScore stays text, like the scores in Majors.
 */
package com.ixbevan.common.mvp.model.bean.volunteer;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class MatriculateDetail extends BaseBean {
    /**
     * Unlike the String ids elsewhere in these beans, this is an int, so it holds only values
     * within the int range.
     */
    private int matriculateId;
    private String schoolCode;
    private String schoolName;
    private String minScore;

    public int getMatriculateId() {
        return matriculateId;
    }

    public void setMatriculateId(int matriculateId) {
        this.matriculateId = matriculateId;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getMinScore() {
        return minScore;
    }

    public void setMinScore(String minScore) {
        this.minScore = minScore;
    }
}
