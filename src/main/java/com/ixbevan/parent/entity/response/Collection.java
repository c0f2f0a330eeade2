/*
 * One collected item: its own id, the CollectionQuestion it refers to and the collection time. It
 * has plain getters and setters and validates nothing.
 */
package com.ixbevan.parent.entity.response;

public class Collection {

    private String id;
    private CollectionQuestion question;
    /**
     * The collection time is kept as a String, not a date type.
     */
    private String collect_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CollectionQuestion getQuestion() {
        return question;
    }

    public void setQuestion(CollectionQuestion question) {
        this.question = question;
    }

    public String getCollect_time() {
        return collect_time;
    }

    public void setCollect_time(String collect_time) {
        this.collect_time = collect_time;
    }
}
