package com.ixbevan.parent.ui.superstu.entity;

import java.io.Serializable;

/**
 * A student in the super-student board: the child in the is-XB reply, and each student who spoke
 * in a subject.
 */
public class Student implements Serializable {
    private String accountId;
    private String accountName;
    private String portraitPath;
    private String schoolName;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
