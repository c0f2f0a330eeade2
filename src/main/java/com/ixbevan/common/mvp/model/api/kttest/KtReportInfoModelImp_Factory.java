/*
 * Dagger factory that builds a KtReportInfoModelImp on each get(): it pulls a PreferencesHelper
 * and an ApiHelper from their providers, calls the constructor, then runs the members injector on
 * the new instance before returning it. The static create() wires the three dependencies into a
 * new factory.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KtReportInfoModelImp_Factory implements Factory<KtReportInfoModelImp> {
  private final MembersInjector<KtReportInfoModelImp> ktReportInfoModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public KtReportInfoModelImp_Factory(
      MembersInjector<KtReportInfoModelImp> ktReportInfoModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null dependency
    // surfaces later, at get().
    assert ktReportInfoModelImpMembersInjector != null;
    this.ktReportInfoModelImpMembersInjector = ktReportInfoModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public KtReportInfoModelImp get() {
    // Each call constructs a fresh instance; nothing is cached here, so two get() calls give two
    // separate models.
    return MembersInjectors.injectMembers(
        ktReportInfoModelImpMembersInjector,
        new KtReportInfoModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<KtReportInfoModelImp> create(
      MembersInjector<KtReportInfoModelImp> ktReportInfoModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new KtReportInfoModelImp_Factory(ktReportInfoModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
