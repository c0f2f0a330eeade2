/*
 * Factory that yields IBindPhoneModel by passing a BindPhoneModelImp obtained from its provider
 * through BindPhoneModule.provideBindPhoneModel and rejecting a null result.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindPhoneModel;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindPhoneModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPhoneModule_ProvideBindPhoneModelFactory implements Factory<IBindPhoneModel> {
    private final BindPhoneModule module;
    private final Provider<BindPhoneModelImp> modelProvider;

    public BindPhoneModule_ProvideBindPhoneModelFactory(BindPhoneModule module, Provider<BindPhoneModelImp> modelProvider) {
        // These asserts are checked only with JVM assertions enabled; when off, a null module or
        // provider is stored and fails with a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public IBindPhoneModel get() {
        // modelProvider.get() is called each time, so sharing of the model depends on that
        // provider; a null from the module throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideBindPhoneModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }



    public static Factory<IBindPhoneModel> create(BindPhoneModule module, Provider<BindPhoneModelImp> modelProvider) {
        return new BindPhoneModule_ProvideBindPhoneModelFactory(module, modelProvider);
    }

    /**
     * Invokes the module method directly and skips the null check made in get().
     */
    public static IBindPhoneModel proxyProvideBindPhoneModel(BindPhoneModule instance, BindPhoneModelImp bindPhoneModelImp) {
        return instance.provideBindPhoneModel(bindPhoneModelImp);
    }
}
