/*
 * Per-activity Dagger component that serves AvatarClipActivity, combining AppComponent bindings
 * with ClipAvatarModule and injecting them when inject is called.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.ClipAvatarModule;
import com.ixbevan.common.ui.activity.AvatarClipActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ClipAvatarModule.class)
public interface ClipAvatarComponent {
    void inject(AvatarClipActivity activity);

}
