/*
 * Supplies the IHistoryTestView binding. get() forwards to the module's provideHistoryTestView and
 * throws NullPointerException with the message below if it returns null. create() builds the
 * factory, and the static proxy forwards without checking.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.IHistoryTestView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryTestModule_ProvideHistoryTestViewFactory
    implements Factory<IHistoryTestView> {
  private final HistoryTestModule module;

  public HistoryTestModule_ProvideHistoryTestViewFactory(HistoryTestModule module) {
    // Effective only with assertions enabled; otherwise a null module fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public IHistoryTestView get() {
    return Preconditions.checkNotNull(
        module.provideHistoryTestView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHistoryTestView> create(HistoryTestModule module) {
    return new HistoryTestModule_ProvideHistoryTestViewFactory(module);
  }

  /** Proxies {@link HistoryTestModule#provideHistoryTestView()}. */
  public static IHistoryTestView proxyProvideHistoryTestView(HistoryTestModule instance) {
    return instance.provideHistoryTestView();
  }
}
