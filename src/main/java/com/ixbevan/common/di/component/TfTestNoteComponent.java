/*
 * Dagger component scoped with @PerActivity that combines TfTestNoteModule with AppComponent's
 * exported bindings to fill TfTestNoteActivity's injected fields.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.TfTestNoteModule;
import com.ixbevan.common.ui.activity.volunteer.TfTestNoteActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = TfTestNoteModule.class)
public interface TfTestNoteComponent {
    void inject(TfTestNoteActivity activity);
}
