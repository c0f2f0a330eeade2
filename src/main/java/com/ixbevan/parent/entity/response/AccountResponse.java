/*
 * Carries the parsed account response: the parent's Account, the linked child as a nested Student,
 * and an AccountInfoBean. There are only getters, so every field is null unless the object is
 * filled from the response.
 */
package com.ixbevan.parent.entity.response;

import com.ixbevan.common.mvp.model.bean.AccountInfoBean;
import com.zenmevan.entity.Account;
import com.zenmevan.entity.IResponse;

/**
 * 登录/查询账号的响应：家长账号和孩子
 */
public class AccountResponse implements IResponse {
    private Account account;
    private Student student;
    private AccountInfoBean accountInfo;

    public Account getAccount() {
        return account;
    }

    public AccountInfoBean getAccountInfo() {
        return accountInfo;
    }

    public Student getStudent() {
        return student;
    }

    /**
     * 孩子
     */
    public static class Student {
        private String accountid;
        private String studentno;

        public String getAccountid() {
            return accountid;
        }

        public String getStudentno() {
            return studentno;
        }
    }
}
