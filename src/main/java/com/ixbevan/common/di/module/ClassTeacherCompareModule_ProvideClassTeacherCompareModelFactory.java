/*
 * Produces IClassTeacherCompareModel by pulling a ClassTeacherCompareModelImp from its provider
 * and passing it through the module's provide method on every get. create builds an instance for
 * wiring a component. The static proxy method calls the module directly with an implementation
 * that is already built.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.kttest.IClassTeacherCompareModel;
import com.ixbevan.common.mvp.model.api.kttest.ClassTeacherCompareModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassTeacherCompareModule_ProvideClassTeacherCompareModelFactory implements Factory<IClassTeacherCompareModel> {
  private final ClassTeacherCompareModule module;

  private final Provider<ClassTeacherCompareModelImp> modelProvider;

  public ClassTeacherCompareModule_ProvideClassTeacherCompareModelFactory(
      ClassTeacherCompareModule module, Provider<ClassTeacherCompareModelImp> modelProvider) {
    // These asserts run only when assertions are enabled; otherwise nulls are stored and fail
    // later in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IClassTeacherCompareModel get() {
    // An implementation is requested on each call unless the provider itself caches; a null from
    // the module throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideClassTeacherCompareModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IClassTeacherCompareModel> create(
      ClassTeacherCompareModule module, Provider<ClassTeacherCompareModelImp> modelProvider) {
    return new ClassTeacherCompareModule_ProvideClassTeacherCompareModelFactory(module, modelProvider);
  }

  public static IClassTeacherCompareModel proxyProvideClassTeacherCompareModel(
      ClassTeacherCompareModule instance, ClassTeacherCompareModelImp model) {
    // Unlike get, no null check is applied to the result.
    return instance.provideClassTeacherCompareModel(model);
  }
}
