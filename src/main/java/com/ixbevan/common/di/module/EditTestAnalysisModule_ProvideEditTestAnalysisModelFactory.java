/*
 * Produces IEditTestAnalysisModel by taking an EditTestAnalysisModelImp from its provider and
 * routing it through the module's provide method on every get. create is the wiring entry point
 * for a component. The proxy method calls the module directly with an implementation the caller
 * already has.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.kttest.IEditTestAnalysisModel;
import com.ixbevan.common.mvp.model.api.kttest.EditTestAnalysisModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditTestAnalysisModule_ProvideEditTestAnalysisModelFactory implements Factory<IEditTestAnalysisModel> {
  private final EditTestAnalysisModule module;

  private final Provider<EditTestAnalysisModelImp> modelProvider;

  public EditTestAnalysisModule_ProvideEditTestAnalysisModelFactory(
      EditTestAnalysisModule module, Provider<EditTestAnalysisModelImp> modelProvider) {
    // The asserts run only when assertions are enabled; otherwise a null is stored and fails later
    // in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IEditTestAnalysisModel get() {
    // Requests an implementation on each call unless the provider caches; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEditTestAnalysisModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEditTestAnalysisModel> create(
      EditTestAnalysisModule module, Provider<EditTestAnalysisModelImp> modelProvider) {
    return new EditTestAnalysisModule_ProvideEditTestAnalysisModelFactory(module, modelProvider);
  }

  public static IEditTestAnalysisModel proxyProvideEditTestAnalysisModel(
      EditTestAnalysisModule instance, EditTestAnalysisModelImp model) {
    // No null check is applied here.
    return instance.provideEditTestAnalysisModel(model);
  }
}
