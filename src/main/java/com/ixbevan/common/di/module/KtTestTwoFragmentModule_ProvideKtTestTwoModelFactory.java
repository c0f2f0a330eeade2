/*
 * Supplies the IKtTestTwoModel binding for injection. Each get pulls a KtTestTwoModelImp from
 * modelProvider, passes it to the module's provideKtTestTwoModel, and throws a
 * NullPointerException with the given message if that returns null. create only wraps a module and
 * provider in a new factory. proxyProvideKtTestTwoModel calls the module method directly and skips
 * the null check.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.kttest.IKtTestTwoModel;
import com.ixbevan.common.mvp.model.api.kttest.KtTestTwoModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KtTestTwoFragmentModule_ProvideKtTestTwoModelFactory implements Factory<IKtTestTwoModel> {
  private final KtTestTwoFragmentModule module;

  private final Provider<KtTestTwoModelImp> modelProvider;

  public KtTestTwoFragmentModule_ProvideKtTestTwoModelFactory(
      KtTestTwoFragmentModule module, Provider<KtTestTwoModelImp> modelProvider) {
    // Java asserts run only when enabled for the JVM, so without them a null module is stored and
    // only fails, with a NullPointerException, when get calls it.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IKtTestTwoModel get() {
    // The provider is asked again on every call, so any reuse of one model instance comes from the
    // provider's own scope, not from this factory.
    return Preconditions.checkNotNull(
        module.provideKtTestTwoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKtTestTwoModel> create(
      KtTestTwoFragmentModule module, Provider<KtTestTwoModelImp> modelProvider) {
    return new KtTestTwoFragmentModule_ProvideKtTestTwoModelFactory(module, modelProvider);
  }

  public static IKtTestTwoModel proxyProvideKtTestTwoModel(
      KtTestTwoFragmentModule instance, KtTestTwoModelImp model) {
    return instance.provideKtTestTwoModel(model);
  }
}
