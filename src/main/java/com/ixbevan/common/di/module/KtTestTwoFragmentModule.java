/*
 * Binds the view passed in at construction and exposes KtTestTwoModelImp under its interface, both
 * under the PerActivity scope.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.kttest.IKtTestTwoModel;
import com.ixbevan.common.mvp.model.api.kttest.KtTestTwoModelImp;
import com.ixbevan.common.mvp.view.kttest.IKtTestTwoView;

import dagger.Module;
import dagger.Provides;

@Module
public class KtTestTwoFragmentModule {
    private IKtTestTwoView view;

    public KtTestTwoFragmentModule(IKtTestTwoView view) {
        // Stored as given, with no null check in this class.
        this.view = view;
    }

    @PerActivity
    @Provides
    IKtTestTwoView provideKtTestTwoView() {
        return view;
    }

    @PerActivity
    @Provides
    IKtTestTwoModel provideKtTestTwoModel(KtTestTwoModelImp model) {
        return model;
    }
}
