/*
 * Declares no methods of its own beyond those of BaseLoadDataView.
 */
package com.ixbevan.common.mvp.view.volunteer;

import com.ixbevan.common.mvp.base.BaseLoadDataView;

public interface ISchoolAdmissionDetailView extends BaseLoadDataView {

}
