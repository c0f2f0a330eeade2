/*
 * Produces IKtReportInfoModel by taking a KtReportInfoModelImp from its provider and passing it to
 * the module's provide method on every get. create is used for wiring, and the proxy method calls
 * the module directly with an implementation that is already built.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.kttest.IKtReportInfoModel;
import com.ixbevan.common.mvp.model.api.kttest.KtReportInfoModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KtReportInfoModule_ProvideKtReportInfoModelFactory implements Factory<IKtReportInfoModel> {
  private final KtReportInfoModule module;

  private final Provider<KtReportInfoModelImp> modelProvider;

  public KtReportInfoModule_ProvideKtReportInfoModelFactory(
      KtReportInfoModule module, Provider<KtReportInfoModelImp> modelProvider) {
    // The asserts run only when assertions are enabled; otherwise a null is stored and fails later
    // in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IKtReportInfoModel get() {
    // Requests an implementation on each call unless the provider caches; a null from the module
    // throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideKtReportInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKtReportInfoModel> create(
      KtReportInfoModule module, Provider<KtReportInfoModelImp> modelProvider) {
    return new KtReportInfoModule_ProvideKtReportInfoModelFactory(module, modelProvider);
  }

  public static IKtReportInfoModel proxyProvideKtReportInfoModel(
      KtReportInfoModule instance, KtReportInfoModelImp model) {
    // No null check is applied here.
    return instance.provideKtReportInfoModel(model);
  }
}
