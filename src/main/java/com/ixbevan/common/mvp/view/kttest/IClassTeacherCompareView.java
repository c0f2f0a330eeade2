/*
 * Contract for a view that supplies its comparison inputs as a single TeacherCompareParms object
 * and receives the TeacherCompareInfoBean result.
 */
package com.ixbevan.common.mvp.view.kttest;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherCompareInfoBean;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherCompareParms;

public interface IClassTeacherCompareView extends BaseLoadDataView {

    TeacherCompareParms getTeacherCompareParms();
    void processCompareData(TeacherCompareInfoBean data);

}
