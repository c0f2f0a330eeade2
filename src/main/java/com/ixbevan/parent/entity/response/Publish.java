/*
 * Describes one newly published item, either an exam or an assignment, by id, name, source name,
 * type and exam level, all kept as strings with no interpretation here.
 */
package com.ixbevan.parent.entity.response;

/**
 * 最新发布（考试/作业）
 */
public class Publish {
    private String id;
    private String name;
    private String from_name;
    private String type;
    private String examlevel;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFrom_name() {
        return from_name;
    }

    public String getType() {
        return type;
    }

    public String getExamlevel() {
        return examlevel;
    }
}
