/*
 * Factory that yields IBindKidModel by feeding a BindKidModelImp from its provider into
 * BindKidModule.provideBindKidModel and refusing a null result.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindKidModel;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindKidModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindKidModule_ProvideBindKidModelFactory implements Factory<IBindKidModel> {
    private final BindKidModule module;
    private final Provider<BindKidModelImp> modelProvider;

    public BindKidModule_ProvideBindKidModelFactory(BindKidModule module, Provider<BindKidModelImp> modelProvider) {
        // These asserts run only when JVM assertions are on; otherwise a null argument is stored
        // and surfaces as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public IBindKidModel get() {
        // modelProvider.get() runs on every call, so whether the model is shared depends on the
        // provider passed in; a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideBindKidModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }



    public static Factory<IBindKidModel> create(BindKidModule module, Provider<BindKidModelImp> modelProvider) {
        return new BindKidModule_ProvideBindKidModelFactory(module, modelProvider);
    }

    /**
     * Calls the module method directly, without the null check done in get().
     */
    public static IBindKidModel proxyProvideBindKidModel(BindKidModule instance, BindKidModelImp bindKidModelImp) {
        return instance.provideBindKidModel(bindKidModelImp);
    }
}
