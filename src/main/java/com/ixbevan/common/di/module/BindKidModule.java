/*
 * Dagger module giving a presenter its view and model: the view is the instance handed to the
 * constructor, and BindKidModelImp is exposed as IBindKidModel.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindKidModel;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindKidModelImp;
import com.ixbevan.common.mvp.view.IBindKidView;

import dagger.Module;
import dagger.Provides;

/**
 * 登录注册的Module
 * Module主要作用是给Presenter提供view和model
 * */
@Module
public class BindKidModule {
    private IBindKidView view;

    /**
     * The caller supplies the view when building the component, so provideBindKidView returns that
     * exact instance.
     */
    public BindKidModule(IBindKidView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IBindKidView provideBindKidView() {
        return view;
    }

    @PerActivity
    @Provides
    IBindKidModel provideBindKidModel(BindKidModelImp bindKidModelImp) {
        return bindKidModelImp;
    }
}
