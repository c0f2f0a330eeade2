/*
 * Hands out the IKtTestOneView held by a KtTestOneFragmentModule, reading it from the module again
 * on each get.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.kttest.IKtTestOneView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KtTestOneFragmentModule_ProvideKtTestOneViewFactory implements Factory<IKtTestOneView> {
  private final KtTestOneFragmentModule module;

  public KtTestOneFragmentModule_ProvideKtTestOneViewFactory(KtTestOneFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IKtTestOneView get() {
    // The module returns its constructor's view, so a null view surfaces here as a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideKtTestOneView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKtTestOneView> create(KtTestOneFragmentModule module) {
    return new KtTestOneFragmentModule_ProvideKtTestOneViewFactory(module);
  }

  /**
   * Skips the null check that get applies.
   */
  public static IKtTestOneView proxyProvideKtTestOneView(KtTestOneFragmentModule instance) {
    return instance.provideKtTestOneView();
  }
}
