/*
 * Contract for a view that supplies a course id and two student ids and receives a
 * StudentCompareInfoBean through processCompareData.
 */
package com.ixbevan.common.mvp.view.kttest;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.kttest.StudentCompareInfoBean;

public interface IClassRankCompareView extends BaseLoadDataView {

    String getCourseId();
    String getStudentAId();
    String getStudentBId();
    void processCompareData(StudentCompareInfoBean data);

}
