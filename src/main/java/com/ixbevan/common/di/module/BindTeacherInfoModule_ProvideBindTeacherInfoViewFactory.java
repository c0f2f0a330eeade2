/*
 * Factory that yields the IBindTeacherInfoView held by a BindTeacherInfoModule, throwing rather
 * than returning null.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.IBindTeacherInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindTeacherInfoModule_ProvideBindTeacherInfoViewFactory implements Factory<IBindTeacherInfoView> {
    private final BindTeacherInfoModule module;

    public BindTeacherInfoModule_ProvideBindTeacherInfoViewFactory(BindTeacherInfoModule module) {
        // Enforced only when JVM assertions are enabled; with them off, a null module instead
        // fails with a NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public IBindTeacherInfoView get() {
        // A module constructed with a null view makes this throw NullPointerException carrying the
        // message below.
        return Preconditions.checkNotNull(
                module.provideBindTeacherInfoView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }



    public static Factory<IBindTeacherInfoView> create(BindTeacherInfoModule module) {
        return new BindTeacherInfoModule_ProvideBindTeacherInfoViewFactory(module);
    }

    /**
     * Direct call to the module with no null check, unlike get().
     */
    public static IBindTeacherInfoView proxyProvideBindTeacherInfoView(BindTeacherInfoModule instance) {
        return instance.provideBindTeacherInfoView();
    }
}
