/*
 * Contract for a list view that receives Majors items and toggles load-more, without refresh or
 * clear methods of its own.
 */
package com.ixbevan.common.mvp.view.volunteer;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.volunteer.Majors;

import java.util.List;

public interface IMajorAdmitionFragmentView extends BaseLoadDataView {

    void processListData(List<Majors> listBeens);
    void setRecyclerViewLoadmore(boolean isLoadMore);
}
