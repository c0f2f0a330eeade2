/*
 * Plain schoolCode/schoolName pair; MatriculateDetail carries the same two fields, and no shared
 * type links them, so entries of the two types can only be matched by comparing schoolCode text.
 */
package com.ixbevan.common.mvp.model.bean.volunteer;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class FamousUniversities extends BaseBean {
    private String schoolCode;
    private String schoolName;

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
}
