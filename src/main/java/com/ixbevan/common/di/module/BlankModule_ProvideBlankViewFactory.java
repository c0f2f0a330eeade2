/*
 * Factory that yields the IBlankView held by a BlankModule, throwing rather than returning null.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.IBlankView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlankModule_ProvideBlankViewFactory implements Factory<IBlankView> {
    private final BlankModule module;

    public BlankModule_ProvideBlankViewFactory(BlankModule module) {
        // Checked only with JVM assertions enabled; a null module otherwise fails on the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public IBlankView get() {
        // A module built with a null view makes this throw NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideBlankView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }



    public static Factory<IBlankView> create(BlankModule module) {
        return new BlankModule_ProvideBlankViewFactory(module);
    }

    /**
     * Direct module call, no null check.
     */
    public static IBlankView proxyProvideBlankView(BlankModule instance) {
        return instance.provideBlankView();
    }
}
