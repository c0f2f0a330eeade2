/*
 * Holds the basic profile of an account: its id, display name and school name, readable only
 * through getters.
 */
package com.ixbevan.parent.entity.response;

/**
 * 个人信息
 */
public class MyInfo {
    private String accountId;
    private String accountName;
    private String schoolName;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
