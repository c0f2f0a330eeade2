/*
 * Factory that yields the IBindPhoneView stored in a BindPhoneModule and refuses a null result.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.IBindPhoneView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhoneModule_ProvideBindPhoneViewFactory implements Factory<IBindPhoneView> {
    private final BindPhoneModule module;

    public BindPhoneModule_ProvideBindPhoneViewFactory(BindPhoneModule module) {
        // Enforced only when JVM assertions are enabled; otherwise a null module fails on the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public IBindPhoneView get() {
        // If the module was built with a null view, this throws NullPointerException with the
        // message below rather than returning null.
        return Preconditions.checkNotNull(
                module.provideBindPhoneView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }



    public static Factory<IBindPhoneView> create(BindPhoneModule module) {
        return new BindPhoneModule_ProvideBindPhoneViewFactory(module);
    }

    /**
     * Direct module call with no null check.
     */
    public static IBindPhoneView proxyProvideBindPhoneView(BindPhoneModule instance) {
        return instance.provideBindPhoneView();
    }
}
