/*
 * Supplies the IKidListModel binding. get() takes a KidListModelImp from modelProvider, passes it
 * through the module's provideKidListModel, and throws NullPointerException if the result is null.
 * create() builds the factory for a component, and proxyProvideKidListModel calls the module
 * directly with a given model.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.me.contact.IKidListModel;
import com.ixbevan.common.mvp.model.api.me.imp.KidListModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidListModule_ProvideKidListModelFactory implements Factory<IKidListModel> {
  private final KidListModule module;

  private final Provider<KidListModelImp> modelProvider;

  public KidListModule_ProvideKidListModelFactory(
      KidListModule module, Provider<KidListModelImp> modelProvider) {
    // Asserted only when assertions are enabled; otherwise nulls are stored and fail in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IKidListModel get() {
    // A null result from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideKidListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKidListModel> create(
      KidListModule module, Provider<KidListModelImp> modelProvider) {
    return new KidListModule_ProvideKidListModelFactory(module, modelProvider);
  }

  /** Proxies {@link KidListModule#provideKidListModel(KidListModelImp)}. */
  public static IKidListModel proxyProvideKidListModel(
      KidListModule instance, KidListModelImp model) {
    return instance.provideKidListModel(model);
  }
}
