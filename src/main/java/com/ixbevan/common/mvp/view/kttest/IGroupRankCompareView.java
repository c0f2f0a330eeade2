/*
 * Contract for a view that supplies a course id, a class id and two group ids and receives the
 * GroupCompareInfoBean result.
 */
package com.ixbevan.common.mvp.view.kttest;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.kttest.GroupCompareInfoBean;

public interface IGroupRankCompareView extends BaseLoadDataView {

    String getCourseId();
    String getClassId();
    String getGroupAId();
    String getGroupBId();
    void processCompareData(GroupCompareInfoBean data);

}
