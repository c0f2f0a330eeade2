/*
 * Dagger module that supplies a presenter with the IBindPhoneView passed to its constructor and
 * with BindPhoneModelImp exposed as IBindPhoneModel, both scoped @PerActivity.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindPhoneModel;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindPhoneModelImp;
import com.ixbevan.common.mvp.view.IBindPhoneView;

import dagger.Module;
import dagger.Provides;

/**
 * 登录注册的Module
 * Module主要作用是给Presenter提供view和model
 * */
@Module
public class BindPhoneModule {
    private IBindPhoneView view;

    /**
     * The view comes from the caller at component build time; provideBindPhoneView returns it
     * unchanged.
     */
    public BindPhoneModule(IBindPhoneView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IBindPhoneView provideBindPhoneView() {
        return view;
    }

    @PerActivity
    @Provides
    IBindPhoneModel provideBindPhoneModel(BindPhoneModelImp bindKidModelImp) {
        return bindKidModelImp;
    }
}
