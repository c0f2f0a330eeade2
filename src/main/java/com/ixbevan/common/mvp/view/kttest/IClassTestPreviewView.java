/*
 * Contract for a paged list of ClassTestPreviewListBean items, with methods to toggle load-more,
 * signal refreshing and clear the list.
 */
package com.ixbevan.common.mvp.view.kttest;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.kttest.ClassTestPreviewListBean;

import java.util.List;

public interface IClassTestPreviewView extends BaseLoadDataView {

    void processPreviewListData(List<ClassTestPreviewListBean> listBeens);
    void setRecyclerViewLoadmore(boolean isLoadMore);
    void setRefreshing();
    void clearRecyclerView();
}
