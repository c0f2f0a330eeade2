/*
 * Binds the view passed in at construction and exposes KtTestOneModelImp under its interface, both
 * under the PerActivity scope.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.kttest.IKtTestOneModel;
import com.ixbevan.common.mvp.model.api.kttest.KtTestOneModelImp;
import com.ixbevan.common.mvp.view.kttest.IKtTestOneView;

import dagger.Module;
import dagger.Provides;

@Module
public class KtTestOneFragmentModule {
    private IKtTestOneView view;

    public KtTestOneFragmentModule(IKtTestOneView view) {
        // Stored as given; a null view is only caught when the view factory's null check runs.
        this.view = view;
    }

    @PerActivity
    @Provides
    IKtTestOneView provideKtTestOneView() {
        return view;
    }

    @PerActivity
    @Provides
    IKtTestOneModel provideKtTestOneModel(KtTestOneModelImp model) {
        return model;
    }
}
