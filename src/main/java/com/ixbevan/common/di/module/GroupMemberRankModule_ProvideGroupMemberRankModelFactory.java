/*
 * Supplies the IGroupMemberRankModel binding. Each get() takes a fresh value from modelProvider,
 * hands it to the module's provideGroupMemberRankModel, and refuses a null result. create() is how
 * a component obtains this factory. proxyProvideGroupMemberRankModel skips the provider and the
 * null check, passing the given model straight to the module.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.kttest.GroupMemberRankModelImp;
import com.ixbevan.common.mvp.model.api.kttest.IGroupMemberRankModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupMemberRankModule_ProvideGroupMemberRankModelFactory
    implements Factory<IGroupMemberRankModel> {
  private final GroupMemberRankModule module;

  private final Provider<GroupMemberRankModelImp> modelProvider;

  public GroupMemberRankModule_ProvideGroupMemberRankModelFactory(
      GroupMemberRankModule module, Provider<GroupMemberRankModelImp> modelProvider) {
    // Assert checks apply only with assertions enabled; without them nulls are accepted here and
    // break later in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IGroupMemberRankModel get() {
    // modelProvider.get() runs before the module method, so whatever the provider returns is what
    // the module receives and returns.
    return Preconditions.checkNotNull(
        module.provideGroupMemberRankModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGroupMemberRankModel> create(
      GroupMemberRankModule module, Provider<GroupMemberRankModelImp> modelProvider) {
    return new GroupMemberRankModule_ProvideGroupMemberRankModelFactory(module, modelProvider);
  }

  /** Proxies {@link GroupMemberRankModule#provideGroupMemberRankModel(GroupMemberRankModelImp)}. */
  public static IGroupMemberRankModel proxyProvideGroupMemberRankModel(
      GroupMemberRankModule instance, GroupMemberRankModelImp model) {
    return instance.provideGroupMemberRankModel(model);
  }
}
