/*
 * Dagger module that gives a presenter the IBindTeacherInfoView passed to its constructor and
 * exposes BindTeacherInfoModelImp as IBindTeacherInfoModel, both under the @PerActivity scope.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindTeacherInfoModel;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindTeacherInfoModelImp;
import com.ixbevan.common.mvp.view.IBindTeacherInfoView;

import dagger.Module;
import dagger.Provides;

@Module
public class BindTeacherInfoModule {
    private IBindTeacherInfoView view;

    /**
     * The view is fixed when the component is built; provideBindTeacherInfoView returns this same
     * instance.
     */
    public BindTeacherInfoModule(IBindTeacherInfoView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IBindTeacherInfoView provideBindTeacherInfoView() {
        return view;
    }

    @PerActivity
    @Provides
    IBindTeacherInfoModel provideBindTeacherInfoModel(BindTeacherInfoModelImp bindKidModelImp) {
        return bindKidModelImp;
    }
}
