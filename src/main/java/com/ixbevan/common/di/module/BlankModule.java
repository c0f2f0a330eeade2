/*
 * Dagger module that hands a presenter the IBlankView passed to its constructor and exposes
 * BlankModelImp as IBlankModel, both under @PerActivity.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.blank.contact.IBlankModel;
import com.ixbevan.common.mvp.model.api.blank.imp.BlankModelImp;
import com.ixbevan.common.mvp.view.IBlankView;

import dagger.Module;
import dagger.Provides;

/**
 * Module主要作用是给Presenter提供view和model
 * */
@Module
public class BlankModule {
    private IBlankView view;

    /**
     * The view is fixed at component build time and returned as is.
     */
    public BlankModule(IBlankView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IBlankView provideBlankView() {
        return view;
    }

    @PerActivity
    @Provides
    IBlankModel provideBlankModel(BlankModelImp blankModelImp) {
        return blankModelImp;
    }
}
