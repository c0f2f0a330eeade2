/*
 * Hands out whatever IKtReportInfoView a held KtReportInfoModule returns, asking the module again
 * on each get.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.kttest.IKtReportInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KtReportInfoModule_ProvideKtReportInfoViewFactory implements Factory<IKtReportInfoView> {
  private final KtReportInfoModule module;

  public KtReportInfoModule_ProvideKtReportInfoViewFactory(KtReportInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IKtReportInfoView get() {
    // A null from the module throws a NullPointerException with this message; nothing is cached
    // here.
    return Preconditions.checkNotNull(
        module.provideKtReportInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKtReportInfoView> create(KtReportInfoModule module) {
    return new KtReportInfoModule_ProvideKtReportInfoViewFactory(module);
  }

  /**
   * Skips the null check that get applies.
   */
  public static IKtReportInfoView proxyProvideKtReportInfoView(KtReportInfoModule instance) {
    return instance.provideKtReportInfoView();
  }
}
