/*
 * Factory that yields the IBindTeacherView stored in a BindTeacherModule and refuses a null
 * result.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.IBindTeacherView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindTeacherModule_ProvideBindTeacherViewFactory implements Factory<IBindTeacherView> {
    private final BindTeacherModule module;

    public BindTeacherModule_ProvideBindTeacherViewFactory(BindTeacherModule module) {
        // Only enforced with JVM assertions enabled; a null module otherwise fails with a
        // NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public IBindTeacherView get() {
        // If the module holds a null view, this throws NullPointerException with the message below
        // instead of returning null.
        return Preconditions.checkNotNull(
                module.provideBindTeacherView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }



    public static Factory<IBindTeacherView> create(BindTeacherModule module) {
        return new BindTeacherModule_ProvideBindTeacherViewFactory(module);
    }

    /**
     * Direct module call without the null check.
     */
    public static IBindTeacherView proxyProvideBindTeacherView(BindTeacherModule instance) {
        return instance.provideBindTeacherView();
    }
}
