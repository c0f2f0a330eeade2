/*
 * Contract for a paged FamousUniversities list view with load-more, refresh and clear controls,
 * where onRequestSuccess separately delivers Provinces items with an isRefresh flag.
 */
package com.ixbevan.common.mvp.view.volunteer;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.volunteer.FamousUniversities;
import com.ixbevan.common.mvp.model.bean.volunteer.Provinces;

import java.util.List;

public interface ISchoolAdmissionView extends BaseLoadDataView {

    void processListData(List<FamousUniversities> listBeens);
    void setRecyclerViewLoadmore(boolean isLoadMore);

    void setRefreshing();
    void clearRecyclerView();
    void onRequestSuccess(List<Provinces> provinces,boolean isRefresh);

}
