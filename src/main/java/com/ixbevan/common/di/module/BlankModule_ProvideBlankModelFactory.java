/*
 * Factory that yields IBlankModel by passing a BlankModelImp from its provider into
 * BlankModule.provideBlankModel and rejecting a null result.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.blank.contact.IBlankModel;
import com.ixbevan.common.mvp.model.api.blank.imp.BlankModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlankModule_ProvideBlankModelFactory implements Factory<IBlankModel> {
    private final BlankModule module;
    private final Provider<BlankModelImp> modelProvider;

    public BlankModule_ProvideBlankModelFactory(BlankModule module, Provider<BlankModelImp> modelProvider) {
        // Effective only with JVM assertions enabled; otherwise a null module or provider is
        // stored and fails with a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public IBlankModel get() {
        // modelProvider.get() runs on every call, so sharing depends on the provider; a null from
        // the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideBlankModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }



    public static Factory<IBlankModel> create(BlankModule module, Provider<BlankModelImp> modelProvider) {
        return new BlankModule_ProvideBlankModelFactory(module, modelProvider);
    }

    /**
     * Direct call with no null check, unlike get().
     */
    public static IBlankModel proxyProvideBlankModel(BlankModule instance, BlankModelImp blankModelImp) {
        return instance.provideBlankModel(blankModelImp);
    }
}
