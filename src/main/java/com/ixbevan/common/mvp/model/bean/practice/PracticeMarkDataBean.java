/*
 * Wraps a list of PracticeMarkListBean questions, each an id with its attached resources; the list
 * stays null if never set.
 */
package com.ixbevan.common.mvp.model.bean.practice;

import com.ixbevan.common.mvp.model.bean.BaseBean;
import java.util.List;

public class PracticeMarkDataBean extends BaseBean {
    private List<PracticeMarkListBean> questions;

    public List<PracticeMarkListBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<PracticeMarkListBean> questions) {
        this.questions = questions;
    }
}
