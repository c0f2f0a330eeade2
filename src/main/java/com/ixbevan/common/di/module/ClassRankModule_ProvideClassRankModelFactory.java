/*
 * Factory that yields IClassRankModel by passing a ClassRankModelImp from its provider through
 * ClassRankModule.provideClassRankModel and rejecting a null result.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.kttest.ClassRankModelImp;
import com.ixbevan.common.mvp.model.api.kttest.IClassRankModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassRankModule_ProvideClassRankModelFactory implements Factory<IClassRankModel> {
    private final ClassRankModule module;
    private final Provider<ClassRankModelImp> modelProvider;

    public ClassRankModule_ProvideClassRankModelFactory(ClassRankModule module, Provider<ClassRankModelImp> modelProvider) {
        // Checked only when JVM assertions are enabled; otherwise a null module or provider is
        // stored and fails with a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public IClassRankModel get() {
        // modelProvider.get() runs every call, so sharing of the model depends on that provider; a
        // null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideClassRankModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }



    public static Factory<IClassRankModel> create(ClassRankModule module, Provider<ClassRankModelImp> modelProvider) {
        return new ClassRankModule_ProvideClassRankModelFactory(module, modelProvider);
    }

    /**
     * Calls the module method directly, skipping get()'s null check; the parameter named
     * bindKidModelImp carries a ClassRankModelImp.
     */
    public static IClassRankModel proxyProvideClassRankModel(ClassRankModule instance, ClassRankModelImp bindKidModelImp) {
        return instance.provideClassRankModel(bindKidModelImp);
    }
}
