/*
 * Declares nothing of its own beyond what BaseView provides.
 */
package com.ixbevan.common.mvp.view.volunteer;

import com.ixbevan.common.mvp.base.BaseView;

public interface IVolunteerView extends BaseView {

}
