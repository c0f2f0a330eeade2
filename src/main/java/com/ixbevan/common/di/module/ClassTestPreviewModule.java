/*
 * Binds the view passed in at construction and exposes ClassTestPreviewModelImp under its
 * interface, both under the PerActivity scope.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.kttest.IClassTestPreviewModel;
import com.ixbevan.common.mvp.model.api.kttest.ClassTestPreviewModelImp;
import com.ixbevan.common.mvp.view.kttest.IClassTestPreviewView;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassTestPreviewModule {
    private IClassTestPreviewView view;

    public ClassTestPreviewModule(IClassTestPreviewView view) {
        // Stored as given; a null view is only caught when the view factory's null check runs.
        this.view = view;
    }

    @PerActivity
    @Provides
    IClassTestPreviewView provideClassTestPreviewView() {
        return view;
    }

    @PerActivity
    @Provides
    IClassTestPreviewModel provideClassTestPreviewModel(ClassTestPreviewModelImp model) {
        return model;
    }
}
