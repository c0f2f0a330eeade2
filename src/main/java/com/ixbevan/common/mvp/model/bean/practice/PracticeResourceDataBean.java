/*
 * Holds two independent lists: questions as plain strings and resources as AttachmentBean entries.
 * Nothing links an entry in one list to an entry in the other by index or key, and nothing
 * requires the two lists to be the same length.
 */
package com.ixbevan.common.mvp.model.bean.practice;

import com.ixbevan.common.mvp.model.bean.AttachmentBean;
import com.ixbevan.common.mvp.model.bean.BaseBean;
import java.util.List;

public class PracticeResourceDataBean extends BaseBean {
    private List<String> questions;
    private List<AttachmentBean> resources;

    public List<String> getQuestions() {
        return questions;
    }

    public void setQuestions(List<String> questions) {
        this.questions = questions;
    }

    public List<AttachmentBean> getResources() {
        return resources;
    }

    public void setResources(List<AttachmentBean> resources) {
        this.resources = resources;
    }
}
