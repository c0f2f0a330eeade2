/*
 * Plain bean for one homework entry. Every field is a String with a getter and setter, so times
 * and states are kept as text and are never parsed or checked here.
 */
package com.ixbevan.parent.entity.response;

public class Assignment {

    /**
     * startTime and endTime are raw strings; any comparison or formatting is left to callers.
     */
    private String startTime;
    private String studentstate;
    private String name;
    private String endTime;
    /**
     * workstate and studentstate are two separate state values, both stored as text exactly as
     * received.
     */
    private String base_coursename;
    private String workstate;
    private String id;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStudentstate() {
        return studentstate;
    }

    public void setStudentstate(String studentstate) {
        this.studentstate = studentstate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBase_coursename() {
        return base_coursename;
    }

    public void setBase_coursename(String base_coursename) {
        this.base_coursename = base_coursename;
    }

    public String getWorkstate() {
        return workstate;
    }

    public void setWorkstate(String workstate) {
        this.workstate = workstate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
