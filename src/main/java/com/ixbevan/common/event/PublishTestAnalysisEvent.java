/*
 * Event object holding one TestAnalysisInfoBean, set once in the constructor and never replaced.
 */
package com.ixbevan.common.event;

import com.ixbevan.common.mvp.model.bean.kttest.TestAnalysisInfoBean;

public class PublishTestAnalysisEvent {
    private final TestAnalysisInfoBean infoBean;

    public PublishTestAnalysisEvent(TestAnalysisInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public TestAnalysisInfoBean getInfoBean() {
        return infoBean;
    }
}
