/*
 * One subject as an id and a name; it has setters as well as getters, so instances can also be
 * built in code.
 */
package com.ixbevan.parent.entity.response;

/**
 * 科目
 */
public class Subjects {
    private String id;
    private String name;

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
}
