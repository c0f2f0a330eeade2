/*
 * Supplies the IGroupRankCompareModel binding. get() first obtains a GroupRankCompareModelImp from
 * modelProvider, then passes it through the module's provideGroupRankCompareModel. It throws
 * NullPointerException if the result is null. create() makes the factory a component uses, and
 * proxyProvideGroupRankCompareModel calls the module method directly with a caller-supplied model.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.kttest.GroupRankCompareModelImp;
import com.ixbevan.common.mvp.model.api.kttest.IGroupRankCompareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupRankCompareModule_ProvideGroupRankCompareModelFactory
    implements Factory<IGroupRankCompareModel> {
  private final GroupRankCompareModule module;

  private final Provider<GroupRankCompareModelImp> modelProvider;

  public GroupRankCompareModule_ProvideGroupRankCompareModelFactory(
      GroupRankCompareModule module, Provider<GroupRankCompareModelImp> modelProvider) {
    // These null checks only fire with assertions enabled; otherwise a null argument goes
    // unnoticed until get() is called.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IGroupRankCompareModel get() {
    // The message below becomes the NullPointerException text if the module returns null.
    return Preconditions.checkNotNull(
        module.provideGroupRankCompareModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGroupRankCompareModel> create(
      GroupRankCompareModule module, Provider<GroupRankCompareModelImp> modelProvider) {
    return new GroupRankCompareModule_ProvideGroupRankCompareModelFactory(module, modelProvider);
  }

  /** Proxies {@link GroupRankCompareModule#provideGroupRankCompareModel(GroupRankCompareModelImp)}. */
  public static IGroupRankCompareModel proxyProvideGroupRankCompareModel(
      GroupRankCompareModule instance, GroupRankCompareModelImp model) {
    return instance.provideGroupRankCompareModel(model);
  }
}
