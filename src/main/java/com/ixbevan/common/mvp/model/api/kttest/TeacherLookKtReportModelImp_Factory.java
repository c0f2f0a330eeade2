/*
 * Dagger factory for TeacherLookKtReportModelImp. Every get() draws a PreferencesHelper and an
 * ApiHelper from the providers, builds the model with them, and runs the members injector over it;
 * create() wraps the constructor for callers that hold the three dependencies. Nothing is cached,
 * so each get() returns a distinct instance.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherLookKtReportModelImp_Factory implements Factory<TeacherLookKtReportModelImp> {
  private final MembersInjector<TeacherLookKtReportModelImp> teacherLookKtReportModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public TeacherLookKtReportModelImp_Factory(
      MembersInjector<TeacherLookKtReportModelImp> teacherLookKtReportModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // The assert lines do nothing unless assertions are enabled, so on a normal run a null
    // argument is accepted here and fails only when get() uses it.
    assert teacherLookKtReportModelImpMembersInjector != null;
    this.teacherLookKtReportModelImpMembersInjector = teacherLookKtReportModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public TeacherLookKtReportModelImp get() {
    // Providers are asked in argument order: preferences first, then the API helper.
    return MembersInjectors.injectMembers(
        teacherLookKtReportModelImpMembersInjector,
        new TeacherLookKtReportModelImp(
            preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<TeacherLookKtReportModelImp> create(
      MembersInjector<TeacherLookKtReportModelImp> teacherLookKtReportModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new TeacherLookKtReportModelImp_Factory(teacherLookKtReportModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
