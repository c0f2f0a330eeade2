/*
 * Produces IClassTestPreviewModel by taking a ClassTestPreviewModelImp from its provider and
 * routing it through the module's provide method on every get. create is the wiring entry point
 * for a component. The proxy method calls the module directly with an implementation the caller
 * already has.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.kttest.IClassTestPreviewModel;
import com.ixbevan.common.mvp.model.api.kttest.ClassTestPreviewModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassTestPreviewModule_ProvideClassTestPreviewModelFactory implements Factory<IClassTestPreviewModel> {
  private final ClassTestPreviewModule module;

  private final Provider<ClassTestPreviewModelImp> modelProvider;

  public ClassTestPreviewModule_ProvideClassTestPreviewModelFactory(
      ClassTestPreviewModule module, Provider<ClassTestPreviewModelImp> modelProvider) {
    // The asserts run only when assertions are enabled; otherwise a null is stored and fails later
    // in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IClassTestPreviewModel get() {
    // Requests an implementation on each call unless the provider caches; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideClassTestPreviewModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IClassTestPreviewModel> create(
      ClassTestPreviewModule module, Provider<ClassTestPreviewModelImp> modelProvider) {
    return new ClassTestPreviewModule_ProvideClassTestPreviewModelFactory(module, modelProvider);
  }

  public static IClassTestPreviewModel proxyProvideClassTestPreviewModel(
      ClassTestPreviewModule instance, ClassTestPreviewModelImp model) {
    // No null check is applied here.
    return instance.provideClassTestPreviewModel(model);
  }
}
