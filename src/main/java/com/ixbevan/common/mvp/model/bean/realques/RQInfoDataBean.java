/*
 * Wraps the top-level list of RQListBean entries; each entry can hold nested entries of the same
 * type.
 */
package com.ixbevan.common.mvp.model.bean.realques;

import com.ixbevan.common.mvp.model.bean.BaseBean;
import java.util.List;

public class RQInfoDataBean extends BaseBean {
    private List<RQListBean> dataList;

    public List<RQListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<RQListBean> dataList) {
        this.dataList = dataList;
    }
}
