/*
 * Middle level of the practice nesting: a list of PracticeQuesListBean questions, held inside
 * PracticeInfoBean.
 */
package com.ixbevan.common.mvp.model.bean.work;

import com.ixbevan.common.mvp.model.bean.BaseBean;
import java.util.List;

public class PracticeResQuesListBean extends BaseBean {
    private List<PracticeQuesListBean> questions;

    public List<PracticeQuesListBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<PracticeQuesListBean> questions) {
        this.questions = questions;
    }
}
