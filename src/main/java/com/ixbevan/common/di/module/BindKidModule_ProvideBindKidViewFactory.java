/*
 * Factory that yields the IBindKidView held by a BindKidModule, throwing if the module returns
 * null.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.IBindKidView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindKidModule_ProvideBindKidViewFactory implements Factory<IBindKidView> {
    private final BindKidModule module;

    public BindKidModule_ProvideBindKidViewFactory(BindKidModule module) {
        // Checked only when JVM assertions are enabled; a null module otherwise fails on the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public IBindKidView get() {
        // A module built with a null view makes this throw NullPointerException with the message
        // below instead of passing null on.
        return Preconditions.checkNotNull(
                module.provideBindKidView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }



    public static Factory<IBindKidView> create(BindKidModule module) {
        return new BindKidModule_ProvideBindKidViewFactory(module);
    }

    /**
     * Direct call with no null check, unlike get().
     */
    public static IBindKidView proxyProvideBindKidView(BindKidModule instance) {
        return instance.provideBindKidView();
    }
}
