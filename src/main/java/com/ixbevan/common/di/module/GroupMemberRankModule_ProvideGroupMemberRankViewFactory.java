/*
 * Supplies the IGroupMemberRankView binding. get() delegates to the module's
 * provideGroupMemberRankView and throws NullPointerException with the message below on a null
 * result. create() builds a factory around a module, and the static proxy forwards the same call
 * unchecked.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.kttest.IGroupMemberRankView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupMemberRankModule_ProvideGroupMemberRankViewFactory
    implements Factory<IGroupMemberRankView> {
  private final GroupMemberRankModule module;

  public GroupMemberRankModule_ProvideGroupMemberRankViewFactory(GroupMemberRankModule module) {
    // Enforced only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public IGroupMemberRankView get() {
    return Preconditions.checkNotNull(
        module.provideGroupMemberRankView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGroupMemberRankView> create(GroupMemberRankModule module) {
    return new GroupMemberRankModule_ProvideGroupMemberRankViewFactory(module);
  }

  /** Proxies {@link GroupMemberRankModule#provideGroupMemberRankView()}. */
  public static IGroupMemberRankView proxyProvideGroupMemberRankView(
      GroupMemberRankModule instance) {
    return instance.provideGroupMemberRankView();
  }
}
