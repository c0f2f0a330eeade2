/*
 * Factory that yields IBindTeacherModel by passing a BindTeacherModelImp from its provider through
 * BindTeacherModule.provideBindTeacherModel and rejecting a null result.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindTeacherModel;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindTeacherModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindTeacherModule_ProvideBindTeacherModelFactory implements Factory<IBindTeacherModel> {
    private final BindTeacherModule module;
    private final Provider<BindTeacherModelImp> modelProvider;

    public BindTeacherModule_ProvideBindTeacherModelFactory(BindTeacherModule module, Provider<BindTeacherModelImp> modelProvider) {
        // Checked only when JVM assertions are enabled; otherwise a null module or provider is
        // stored and surfaces as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public IBindTeacherModel get() {
        // modelProvider.get() is called every time, so sharing of the model depends on that
        // provider; a null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideBindTeacherModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }



    public static Factory<IBindTeacherModel> create(BindTeacherModule module, Provider<BindTeacherModelImp> modelProvider) {
        return new BindTeacherModule_ProvideBindTeacherModelFactory(module, modelProvider);
    }

    /**
     * Invokes the module method directly, bypassing the null check get() performs.
     */
    public static IBindTeacherModel proxyProvideBindTeacherModel(BindTeacherModule instance, BindTeacherModelImp bindKidModelImp) {
        return instance.provideBindTeacherModel(bindKidModelImp);
    }
}
