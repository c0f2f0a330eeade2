/*
 * Produces IClassTestCompareModel by taking a ClassTestCompareModelImp from its provider and
 * routing it through the module's provide method on every get. create is the wiring entry point
 * for a component. The proxy method calls the module directly with an implementation the caller
 * already has.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.kttest.IClassTestCompareModel;
import com.ixbevan.common.mvp.model.api.kttest.ClassTestCompareModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassTestCompareModule_ProvideClassTestCompareModelFactory implements Factory<IClassTestCompareModel> {
  private final ClassTestCompareModule module;

  private final Provider<ClassTestCompareModelImp> modelProvider;

  public ClassTestCompareModule_ProvideClassTestCompareModelFactory(
      ClassTestCompareModule module, Provider<ClassTestCompareModelImp> modelProvider) {
    // The asserts run only when assertions are enabled; otherwise a null is stored and fails later
    // in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IClassTestCompareModel get() {
    // Requests an implementation on each call unless the provider caches; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideClassTestCompareModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IClassTestCompareModel> create(
      ClassTestCompareModule module, Provider<ClassTestCompareModelImp> modelProvider) {
    return new ClassTestCompareModule_ProvideClassTestCompareModelFactory(module, modelProvider);
  }

  public static IClassTestCompareModel proxyProvideClassTestCompareModel(
      ClassTestCompareModule instance, ClassTestCompareModelImp model) {
    // No null check is applied here.
    return instance.provideClassTestCompareModel(model);
  }
}
