/*
 * Holds one node of a tree of id/name entries: each ChapterListBean can carry a list of further
 * ChapterListBean children, so a whole hierarchy nests inside the root object and is walked
 * recursively.
 */
package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;
import java.util.List;

public class ChapterListBean extends BaseBean {
    private String id;
    private String name;
    /**
     * Same type as the enclosing class, so depth is unbounded; it stays null when never set, since
     * nothing here substitutes an empty list, and callers walking the tree must check for it.
     */
    private List<ChapterListBean> children;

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

    public List<ChapterListBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChapterListBean> children) {
        this.children = children;
    }
}
