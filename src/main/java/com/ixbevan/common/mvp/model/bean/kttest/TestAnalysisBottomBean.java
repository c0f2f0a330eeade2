package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class TestAnalysisBottomBean extends BaseBean {
    /**
     * Kept as text, so no number range or percent format is imposed here.
     */
    private String optionRatio;//选择率
    private String option;//选项
    /**
     * Text as well, so it must be parsed before any sum or comparison.
     */
    private String optionNumber;//人数
    /**
     * All names share one string, and this class does not split them.
     */
    private String studentNames;//学生姓名
    private String ceId;
    private String tenantId;

    public String getOptionRatio() {
        return optionRatio;
    }

    public void setOptionRatio(String optionRatio) {
        this.optionRatio = optionRatio;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getOptionNumber() {
        return optionNumber;
    }

    public void setOptionNumber(String optionNumber) {
        this.optionNumber = optionNumber;
    }

    public String getStudentNames() {
        return studentNames;
    }

    public void setStudentNames(String studentNames) {
        this.studentNames = studentNames;
    }

    public String getCeId() {
        return ceId;
    }

    public void setCeId(String ceId) {
        this.ceId = ceId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
