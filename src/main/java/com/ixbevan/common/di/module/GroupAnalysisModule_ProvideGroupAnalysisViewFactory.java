/*
 * Supplies the IGroupAnalysisView binding. get() returns whatever the module's
 * provideGroupAnalysisView yields, and throws NullPointerException with the message below if that
 * is null. create() wraps a module in a new factory, and the static proxy calls the module method
 * without any null check.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.kttest.IGroupAnalysisView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupAnalysisModule_ProvideGroupAnalysisViewFactory
    implements Factory<IGroupAnalysisView> {
  private final GroupAnalysisModule module;

  public GroupAnalysisModule_ProvideGroupAnalysisViewFactory(GroupAnalysisModule module) {
    // Checked only when assertions are enabled; a null module otherwise surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public IGroupAnalysisView get() {
    return Preconditions.checkNotNull(
        module.provideGroupAnalysisView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGroupAnalysisView> create(GroupAnalysisModule module) {
    return new GroupAnalysisModule_ProvideGroupAnalysisViewFactory(module);
  }

  /** Proxies {@link GroupAnalysisModule#provideGroupAnalysisView()}. */
  public static IGroupAnalysisView proxyProvideGroupAnalysisView(GroupAnalysisModule instance) {
    return instance.provideGroupAnalysisView();
  }
}
