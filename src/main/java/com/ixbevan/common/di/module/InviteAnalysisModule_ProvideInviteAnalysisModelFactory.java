/*
 * Supplies the IInviteAnalysisModel binding. Each get() obtains an InviteAnalysisModelImp from
 * modelProvider, passes it into the module's provideInviteAnalysisModel, and throws
 * NullPointerException on a null result. create() is the entry point a component uses.
 * proxyProvideInviteAnalysisModel bypasses both the provider and the null check.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.analysis.IInviteAnalysisModel;
import com.ixbevan.common.mvp.model.api.analysis.InviteAnalysisModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteAnalysisModule_ProvideInviteAnalysisModelFactory
    implements Factory<IInviteAnalysisModel> {
  private final InviteAnalysisModule module;

  private final Provider<InviteAnalysisModelImp> modelProvider;

  public InviteAnalysisModule_ProvideInviteAnalysisModelFactory(
      InviteAnalysisModule module, Provider<InviteAnalysisModelImp> modelProvider) {
    // These asserts do nothing unless assertions are enabled, so null arguments otherwise surface
    // only when get() runs.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IInviteAnalysisModel get() {
    // The provider is queried on every get(); this factory itself caches nothing.
    return Preconditions.checkNotNull(
        module.provideInviteAnalysisModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInviteAnalysisModel> create(
      InviteAnalysisModule module, Provider<InviteAnalysisModelImp> modelProvider) {
    return new InviteAnalysisModule_ProvideInviteAnalysisModelFactory(module, modelProvider);
  }

  /** Proxies {@link InviteAnalysisModule#provideInviteAnalysisModel(InviteAnalysisModelImp)}. */
  public static IInviteAnalysisModel proxyProvideInviteAnalysisModel(
      InviteAnalysisModule instance, InviteAnalysisModelImp model) {
    return instance.provideInviteAnalysisModel(model);
  }
}
