/*
 * Supplies the IKtTestTwoView binding. get returns the module's provideKtTestTwoView and throws a
 * NullPointerException if it is null. create wraps a module in a new factory, and
 * proxyProvideKtTestTwoView calls the module without the null check.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.kttest.IKtTestTwoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KtTestTwoFragmentModule_ProvideKtTestTwoViewFactory implements Factory<IKtTestTwoView> {
  private final KtTestTwoFragmentModule module;

  public KtTestTwoFragmentModule_ProvideKtTestTwoViewFactory(KtTestTwoFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IKtTestTwoView get() {
    // No other provider is involved, so the view comes straight from the module on each call.
    return Preconditions.checkNotNull(
        module.provideKtTestTwoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKtTestTwoView> create(KtTestTwoFragmentModule module) {
    return new KtTestTwoFragmentModule_ProvideKtTestTwoViewFactory(module);
  }

  public static IKtTestTwoView proxyProvideKtTestTwoView(KtTestTwoFragmentModule instance) {
    return instance.provideKtTestTwoView();
  }
}
