/*
 * Contract for a view that exposes a TeacherLookReportDataBean and receives a ClassRankZoushiBean
 * through processCompareData.
 */
package com.ixbevan.common.mvp.view.kttest;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.kttest.ClassRankZoushiBean;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherLookReportDataBean;

public interface IClassTestCompareView extends BaseLoadDataView {

    TeacherLookReportDataBean getTeacherLookReportDataBean();
    void processCompareData(ClassRankZoushiBean data);

}
