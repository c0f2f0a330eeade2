/*
 * Holds one comment: account details, content, a floor number and String status flags. An optional
 * quoted comment is kept as parent, of the inner SecComment type. SecComment repeats the outer
 * fields but has only getters, and its commentId is a String where the outer one is a long.
 * isSecCommentEmpty combines a null check with SecComment.isEmpty, so one call tells whether a
 * usable quoted comment is present.
 */
package com.ixbevan.parent.ui.superstu.entity;

import android.text.TextUtils;

/**
 *<br> ClassName:     SuperStuComment
 */
public class SuperStuComment {

    private long accountId;
    private String accountName;
    private String portraitPath;
    private int accountType;
    private String accountSchoolName;
    private long commentId;
    private String content;
    private String createTime;
    /**
     * An int with no range check. It stays 0 if never set.
     */
    private int floor;
    /**
     * isDelete, isPass and isSee are Strings rather than booleans, so any test on them is a text
     * comparison made by callers.
     */
    private String isDelete;
    private String isPass;
    private String isSee;
    /**
     * Null until setParent is called. isSecCommentEmpty treats null the same as an empty
     * SecComment.
     */
    private SecComment parent;


    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }


    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getAccountSchoolName() {
        return accountSchoolName;
    }

    public void setAccountSchoolName(String accountSchoolName) {
        this.accountSchoolName = accountSchoolName;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public String getIsSee() {
        return isSee;
    }

    public void setIsSee(String isSee) {
        this.isSee = isSee;
    }

    public SecComment getParent() {
        return parent;
    }

    public void setParent(SecComment parent) {
        this.parent = parent;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing SuperStuComment
     * instance. It declares no setters or constructor parameters, and nothing in this file assigns
     * its fields.
     */
    public class SecComment {
        private long accountId;
        private String accountName;
        private String portraitPath;
        private int accountType;
        private String accountSchoolName;
        /**
         * A String here but a long in the outer class. Comparing a quoted comment's id with an
         * outer commentId therefore needs a conversion.
         */
        private String commentId;
        private String content;
        private String createTime;
        private int floor;
        private String isDelete;
        private String isPass;
        private String isSee;

        /**
         * Empty when accountName or content is null or has length zero. For example, name "A" with
         * content "" is empty. Content " " is not empty, because TextUtils.isEmpty checks only
         * null and length.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(accountName) || TextUtils.isEmpty(content);
        }

        public long getAccountId() {
            return accountId;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountSchoolName() {
            return accountSchoolName;
        }

        public int getAccountType() {
            return accountType;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getFloor() {
            return floor;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public String getIsPass() {
            return isPass;
        }

        public String getIsSee() {
            return isSee;
        }

        public String getPortraitPath() {
            return portraitPath;
        }


    }

    /**
     * True when parent is null, or when it exists but lacks a name or content. The null test comes
     * first, so parent.isEmpty() only runs on a non-null object.
     */
    public boolean isSecCommentEmpty() {
        return parent == null || parent.isEmpty();
    }


}
