/*
 * View contract whose single callback, bindSuccess, reports that binding a child finished.
 */
package com.ixbevan.common.mvp.view;

import com.ixbevan.common.mvp.base.BaseView;

public interface IBindKidView extends BaseView {
    void bindSuccess();
}
