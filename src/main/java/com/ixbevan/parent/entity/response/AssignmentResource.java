/*
 * Holds the URL of one file attached to an answer; MyAnswer keeps a list of these.
 */
package com.ixbevan.parent.entity.response;

/**
 * 作业资源
 */
public class AssignmentResource {
    private String url;

    public String getUrl() {
        return url;
    }
}
