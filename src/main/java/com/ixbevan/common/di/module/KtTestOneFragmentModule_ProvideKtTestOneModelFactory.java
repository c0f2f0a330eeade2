/*
 * Produces IKtTestOneModel by taking a KtTestOneModelImp from its provider and passing it to the
 * module's provide method on every get. create is used for wiring, and the proxy method calls the
 * module directly with an implementation that is already built.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.kttest.IKtTestOneModel;
import com.ixbevan.common.mvp.model.api.kttest.KtTestOneModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KtTestOneFragmentModule_ProvideKtTestOneModelFactory implements Factory<IKtTestOneModel> {
  private final KtTestOneFragmentModule module;

  private final Provider<KtTestOneModelImp> modelProvider;

  public KtTestOneFragmentModule_ProvideKtTestOneModelFactory(
      KtTestOneFragmentModule module, Provider<KtTestOneModelImp> modelProvider) {
    // The asserts run only when assertions are enabled; otherwise a null is stored and fails later
    // in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IKtTestOneModel get() {
    // Requests an implementation on each call unless the provider caches; a null from the module
    // throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideKtTestOneModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKtTestOneModel> create(
      KtTestOneFragmentModule module, Provider<KtTestOneModelImp> modelProvider) {
    return new KtTestOneFragmentModule_ProvideKtTestOneModelFactory(module, modelProvider);
  }

  public static IKtTestOneModel proxyProvideKtTestOneModel(
      KtTestOneFragmentModule instance, KtTestOneModelImp model) {
    // No null check is applied here.
    return instance.provideKtTestOneModel(model);
  }
}
