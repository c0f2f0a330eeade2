/*
 * Supplies the IGroupRankCompareView binding. get() returns the module's
 * provideGroupRankCompareView result, raising NullPointerException with the message below when it
 * is null. create() constructs the factory, and the static proxy reaches the module method with no
 * null check.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.kttest.IGroupRankCompareView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupRankCompareModule_ProvideGroupRankCompareViewFactory
    implements Factory<IGroupRankCompareView> {
  private final GroupRankCompareModule module;

  public GroupRankCompareModule_ProvideGroupRankCompareViewFactory(GroupRankCompareModule module) {
    // Only active when assertions are enabled; a null module otherwise fails later, on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public IGroupRankCompareView get() {
    return Preconditions.checkNotNull(
        module.provideGroupRankCompareView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGroupRankCompareView> create(GroupRankCompareModule module) {
    return new GroupRankCompareModule_ProvideGroupRankCompareViewFactory(module);
  }

  /** Proxies {@link GroupRankCompareModule#provideGroupRankCompareView()}. */
  public static IGroupRankCompareView proxyProvideGroupRankCompareView(
      GroupRankCompareModule instance) {
    return instance.provideGroupRankCompareView();
  }
}
