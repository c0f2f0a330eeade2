/*
 * Contract for a paged KtTestListBean list view with load-more, refresh and clear controls. It
 * also exposes a subject id and receives SubjectListBean items together with a separate list of
 * subject strings.
 */
package com.ixbevan.common.mvp.view.kttest;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.SubjectListBean;
import com.ixbevan.common.mvp.model.bean.kttest.KtTestListBean;

import java.util.List;

public interface IKtTestOneView extends BaseLoadDataView {

    void processData(List<KtTestListBean> listBeens);
    void processSubjectList(List<SubjectListBean> listBeens, List<String> subjects);
    String getSubjectId();
    void setRecyclerViewLoadmore(boolean isLoadMore);
    void setRefreshing();
    void clearRecyclerView();
}
