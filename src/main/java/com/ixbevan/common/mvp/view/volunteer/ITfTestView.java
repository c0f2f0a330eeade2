/*
 * Extends BaseView with one callback that receives a read_report_id string.
 */
package com.ixbevan.common.mvp.view.volunteer;

import com.ixbevan.common.mvp.base.BaseView;

public interface ITfTestView extends BaseView {

    void submitSuccess(String read_report_id);


}
