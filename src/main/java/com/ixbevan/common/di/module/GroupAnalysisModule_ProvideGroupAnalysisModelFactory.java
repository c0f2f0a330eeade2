/*
 * Supplies the IGroupAnalysisModel binding to Dagger. Each get() pulls a GroupAnalysisModelImp
 * from modelProvider, passes it through the module's provideGroupAnalysisModel, and returns the
 * result. create() builds the factory for a component, while proxyProvideGroupAnalysisModel calls
 * the module method directly with a model the caller already holds.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.kttest.GroupAnalysisModelImp;
import com.ixbevan.common.mvp.model.api.kttest.IGroupAnalysisModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupAnalysisModule_ProvideGroupAnalysisModelFactory implements Factory<IGroupAnalysisModel> {
  private final GroupAnalysisModule module;

  private final Provider<GroupAnalysisModelImp> modelProvider;

  public GroupAnalysisModule_ProvideGroupAnalysisModelFactory(
      GroupAnalysisModule module, Provider<GroupAnalysisModelImp> modelProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null module or
    // provider is stored and only fails once get() dereferences it.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IGroupAnalysisModel get() {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // method returns null.
    return Preconditions.checkNotNull(
        module.provideGroupAnalysisModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGroupAnalysisModel> create(
      GroupAnalysisModule module, Provider<GroupAnalysisModelImp> modelProvider) {
    return new GroupAnalysisModule_ProvideGroupAnalysisModelFactory(module, modelProvider);
  }

  /** Proxies {@link GroupAnalysisModule#provideGroupAnalysisModel(GroupAnalysisModelImp)}. */
  public static IGroupAnalysisModel proxyProvideGroupAnalysisModel(
      GroupAnalysisModule instance, GroupAnalysisModelImp model) {
    return instance.provideGroupAnalysisModel(model);
  }
}
