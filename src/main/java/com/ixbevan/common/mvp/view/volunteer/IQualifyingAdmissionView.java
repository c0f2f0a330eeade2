/*
 * Contract for a paged MatriculateDetail list view with load-more, refresh and clear controls,
 * where onRequestSuccess separately delivers a list with a noProvince flag.
 */
package com.ixbevan.common.mvp.view.volunteer;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.volunteer.MatriculateDetail;

import java.util.List;

//合格录取率
public interface IQualifyingAdmissionView extends BaseLoadDataView {

    void processListData(List<MatriculateDetail> list);
    void setRecyclerViewLoadmore(boolean isLoadMore);
    void setRefreshing();
    void clearRecyclerView();
    void onRequestSuccess(List<MatriculateDetail> list,boolean noProvince);

}
