/*
 * Immutable: the constructor sets all five ids once and they are only read afterward.
 * LoginHelper.setWebUserInfo stores an instance on the app context, and LoginHelper.clearLoginInfo
 * resets it to null.
 */
package com.zenmevan.entity;

/**
 * 传给网页的用户信息
 */
public class UserInfoToWeb {
    private String id;
    private String studentid;
    private String orgid;
    private String tenantid;
    private String roletype;

    public UserInfoToWeb(String id, String studentid, String orgid, String tenantid, String roletype) {
        this.id = id;
        this.studentid = studentid;
        this.orgid = orgid;
        this.tenantid = tenantid;
        this.roletype = roletype;
    }

    public String getId() {
        return id;
    }

    public String getStudentid() {
        return studentid;
    }

    public String getOrgid() {
        return orgid;
    }

    public String getTenantid() {
        return tenantid;
    }

    public String getRoletype() {
        return roletype;
    }
}
