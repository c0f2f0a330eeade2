/*
 * Factory that yields IClassRankCompareModel by taking a ClassRankCompareModelImp from its
 * provider, passing it to ClassRankCompareModule.provideClassRankCompareModel, and rejecting a
 * null result.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.kttest.ClassRankCompareModelImp;
import com.ixbevan.common.mvp.model.api.kttest.IClassRankCompareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassRankCompareModule_ProvideClassRankCompareModelFactory implements Factory<IClassRankCompareModel> {
    private final ClassRankCompareModule module;
    private final Provider<ClassRankCompareModelImp> modelProvider;

    public ClassRankCompareModule_ProvideClassRankCompareModelFactory(ClassRankCompareModule module, Provider<ClassRankCompareModelImp> modelProvider) {
        // These asserts fire only when JVM assertions are enabled; with them off, a null module or
        // provider is kept and triggers a NullPointerException at the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public IClassRankCompareModel get() {
        // modelProvider.get() is called on every get(), so whether one model is shared depends on
        // the provider supplied; a null from the module throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideClassRankCompareModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }



    public static Factory<IClassRankCompareModel> create(ClassRankCompareModule module, Provider<ClassRankCompareModelImp> modelProvider) {
        return new ClassRankCompareModule_ProvideClassRankCompareModelFactory(module, modelProvider);
    }

    /**
     * The parameter named bindKidModelImp carries a ClassRankCompareModelImp; the module method is
     * called directly, with no null check on its result.
     */
    public static IClassRankCompareModel proxyProvideClassRankCompareModel(ClassRankCompareModule instance, ClassRankCompareModelImp bindKidModelImp) {
        return instance.provideClassRankCompareModel(bindKidModelImp);
    }
}
