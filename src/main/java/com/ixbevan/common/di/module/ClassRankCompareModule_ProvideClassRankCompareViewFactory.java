/*
 * Factory that yields the IClassRankCompareView held by a ClassRankCompareModule, throwing rather
 * than returning null.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.kttest.IClassRankCompareView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassRankCompareModule_ProvideClassRankCompareViewFactory implements Factory<IClassRankCompareView> {
    private final ClassRankCompareModule module;

    public ClassRankCompareModule_ProvideClassRankCompareViewFactory(ClassRankCompareModule module) {
        // Enforced only with JVM assertions enabled; with them disabled, a null module fails with
        // a NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public IClassRankCompareView get() {
        // If the module was constructed with a null view, this throws NullPointerException
        // carrying the message below instead of returning null.
        return Preconditions.checkNotNull(
                module.provideClassRankCompareView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }



    public static Factory<IClassRankCompareView> create(ClassRankCompareModule module) {
        return new ClassRankCompareModule_ProvideClassRankCompareViewFactory(module);
    }

    /**
     * Direct call to the module method, without the null check done in get().
     */
    public static IClassRankCompareView proxyProvideClassRankCompareView(ClassRankCompareModule instance) {
        return instance.provideClassRankCompareView();
    }
}
