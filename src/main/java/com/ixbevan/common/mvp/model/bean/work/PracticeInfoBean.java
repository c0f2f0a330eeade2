/*
 * Top of a three-level nesting: questions holds PracticeResQuesListBean groups, and each group
 * holds PracticeQuesListBean entries.
 */
package com.ixbevan.common.mvp.model.bean.work;

import com.ixbevan.common.mvp.model.bean.BaseBean;
import java.util.List;

public class PracticeInfoBean extends BaseBean {
    private List<PracticeResQuesListBean> questions;

    public List<PracticeResQuesListBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<PracticeResQuesListBean> questions) {
        this.questions = questions;
    }
}
