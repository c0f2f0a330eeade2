/*
 * Factory that yields IBindTeacherInfoModel by taking a BindTeacherInfoModelImp from its provider,
 * passing it to BindTeacherInfoModule.provideBindTeacherInfoModel, and rejecting a null result.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindTeacherInfoModel;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindTeacherInfoModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindTeacherInfoModule_ProvideBindTeacherInfoModelFactory implements Factory<IBindTeacherInfoModel> {
    private final BindTeacherInfoModule module;
    private final Provider<BindTeacherInfoModelImp> modelProvider;

    public BindTeacherInfoModule_ProvideBindTeacherInfoModelFactory(BindTeacherInfoModule module, Provider<BindTeacherInfoModelImp> modelProvider) {
        // These asserts only fire with JVM assertions enabled; when disabled, a null module or
        // provider is kept and causes a NullPointerException at the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public IBindTeacherInfoModel get() {
        // modelProvider.get() runs on every call, so whether callers share one model depends on
        // the provider supplied; a null from the module throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideBindTeacherInfoModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }



    public static Factory<IBindTeacherInfoModel> create(BindTeacherInfoModule module, Provider<BindTeacherInfoModelImp> modelProvider) {
        return new BindTeacherInfoModule_ProvideBindTeacherInfoModelFactory(module, modelProvider);
    }

    /**
     * Calls the module method directly; unlike get(), a null return is passed through unchecked.
     */
    public static IBindTeacherInfoModel proxyProvideBindTeacherInfoModel(BindTeacherInfoModule instance, BindTeacherInfoModelImp bindKidModelImp) {
        return instance.provideBindTeacherInfoModel(bindKidModelImp);
    }
}
