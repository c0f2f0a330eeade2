/*
 * Supplies the ITeacherLookKtReportModel binding for injection. Each get takes a
 * TeacherLookKtReportModelImp from modelProvider and hands it to the module's
 * provideTeacherLookKtReportModel, which returns it unchanged. A null result is turned into a
 * NullPointerException by Preconditions.checkNotNull. create builds the factory from a module and
 * provider, and proxyProvideTeacherLookKtReportModel calls the module method directly with no null
 * check.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.kttest.ITeacherLookKtReportModel;
import com.ixbevan.common.mvp.model.api.kttest.TeacherLookKtReportModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeacherLookKtReportModule_ProvideTeacherLookKtReportModelFactory implements Factory<ITeacherLookKtReportModel> {
  private final TeacherLookKtReportModule module;

  private final Provider<TeacherLookKtReportModelImp> modelProvider;

  public TeacherLookKtReportModule_ProvideTeacherLookKtReportModelFactory(
      TeacherLookKtReportModule module, Provider<TeacherLookKtReportModelImp> modelProvider) {
    // These asserts hold only when assertions are enabled; otherwise a null argument is kept and
    // fails with a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ITeacherLookKtReportModel get() {
    // The model is requested from the provider on each call, so the provider's scope decides
    // whether callers share one instance.
    return Preconditions.checkNotNull(
        module.provideTeacherLookKtReportModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITeacherLookKtReportModel> create(
      TeacherLookKtReportModule module, Provider<TeacherLookKtReportModelImp> modelProvider) {
    return new TeacherLookKtReportModule_ProvideTeacherLookKtReportModelFactory(module, modelProvider);
  }

  public static ITeacherLookKtReportModel proxyProvideTeacherLookKtReportModel(
      TeacherLookKtReportModule instance, TeacherLookKtReportModelImp model) {
    return instance.provideTeacherLookKtReportModel(model);
  }
}
