/*
 * Pairs a question id with a list of AttachmentBean resources. The list is stored and returned as
 * the same reference, so changes made through getResList affect this bean directly.
 */
package com.ixbevan.common.mvp.model.bean.practice;

import com.ixbevan.common.mvp.model.bean.AttachmentBean;
import com.ixbevan.common.mvp.model.bean.BaseBean;
import java.util.List;

public class PracticeMarkListBean extends BaseBean {
    private String id;
    private List<AttachmentBean> resList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AttachmentBean> getResList() {
        return resList;
    }

    public void setResList(List<AttachmentBean> resList) {
        this.resList = resList;
    }
}
