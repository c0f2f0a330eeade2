/*
 * A node with an id and a list of further RQListBean entries under sunQuestionDTOS, so entries
 * nest to any depth and are read recursively.
 */
package com.ixbevan.common.mvp.model.bean.realques;

import com.ixbevan.common.mvp.model.bean.BaseBean;
import java.util.List;

public class RQListBean extends BaseBean {
    private String id;
    /**
     * Stays null when never set; check it before recursing.
     */
    private List<RQListBean> sunQuestionDTOS;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<RQListBean> getSunQuestionDTOS() {
        return sunQuestionDTOS;
    }

    public void setSunQuestionDTOS(List<RQListBean> sunQuestionDTOS) {
        this.sunQuestionDTOS = sunQuestionDTOS;
    }
}
