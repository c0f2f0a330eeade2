/*
 * Supplies the IHistoryTestModel binding. Each get() asks modelProvider for a HistoryTestModelImp,
 * passes it to the module's provideHistoryTestModel, and rejects a null return. create() produces
 * the factory for a component, and proxyProvideHistoryTestModel invokes the module method directly
 * without the null check.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.superstudent.HistoryTestModelImp;
import com.ixbevan.common.mvp.model.api.superstudent.IHistoryTestModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryTestModule_ProvideHistoryTestModelFactory
    implements Factory<IHistoryTestModel> {
  private final HistoryTestModule module;

  private final Provider<HistoryTestModelImp> modelProvider;

  public HistoryTestModule_ProvideHistoryTestModelFactory(
      HistoryTestModule module, Provider<HistoryTestModelImp> modelProvider) {
    // Assertions guard these fields only when enabled at runtime; otherwise nulls are stored
    // silently.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IHistoryTestModel get() {
    // NullPointerException with this message results if the module returns null.
    return Preconditions.checkNotNull(
        module.provideHistoryTestModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHistoryTestModel> create(
      HistoryTestModule module, Provider<HistoryTestModelImp> modelProvider) {
    return new HistoryTestModule_ProvideHistoryTestModelFactory(module, modelProvider);
  }

  /** Proxies {@link HistoryTestModule#provideHistoryTestModel(HistoryTestModelImp)}. */
  public static IHistoryTestModel proxyProvideHistoryTestModel(
      HistoryTestModule instance, HistoryTestModelImp model) {
    return instance.provideHistoryTestModel(model);
  }
}
