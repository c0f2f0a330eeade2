/*
 * Holds one child entry of the parent's list: id, name, className, portraitUrl and a defaultChild
 * flag. KidListPresenter sends getId() as the childId parameter when unbinding a child or setting
 * the default, and hands the same bean back to the view on success.
 */
package com.ixbevan.common.mvp.model.bean.me;

import com.ixbevan.common.mvp.model.bean.BaseBean;

/**
 * A child bound to the parent account.
 */
public class KidListBean extends BaseBean {
    private String id;
    private String name;
    private String className;
    private String portraitUrl;
    /**
     * Primitive boolean, so it reads false when never set; nothing here ensures that only one
     * entry in a list is marked true.
     */
    private boolean defaultChild;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public boolean isDefaultChild() {
        return defaultChild;
    }

    public void setDefaultChild(boolean defaultChild) {
        this.defaultChild = defaultChild;
    }
}
