/*
 * Carries one page of results: paging counters as primitive ints plus a dataList of
 * ClassTestPreviewListBean rows. Because the counters are ints, an unset one reads 0, so a missing
 * value and a real zero look the same. Comparing currentPage with totalPage shows whether more
 * pages remain: with numbering from 1, page 2 of 3 leaves one more, page 3 of 3 leaves none.
 */
package com.ixbevan.common.mvp.model.bean.superstudent;

import com.ixbevan.common.mvp.model.bean.BaseBean;
import com.ixbevan.common.mvp.model.bean.kttest.ClassTestPreviewListBean;
import java.util.List;

/**
 * A page of the list_xbs_exam reply.
 */
public class XbTestInfoDataBean extends BaseBean {
    private int currentPage;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    /**
     * Reuses ClassTestPreviewListBean from the kttest package, so any change to that class changes
     * the rows of this reply too.
     */
    private List<ClassTestPreviewListBean> dataList;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ClassTestPreviewListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ClassTestPreviewListBean> dataList) {
        this.dataList = dataList;
    }
}
