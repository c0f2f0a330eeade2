/*
 * A topic category held as id and name strings. It has setters, so callers can build one directly.
 */
package com.ixbevan.parent.ui.topic.entity;

/**
 * 话题类型
 */
public class TopicType {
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
