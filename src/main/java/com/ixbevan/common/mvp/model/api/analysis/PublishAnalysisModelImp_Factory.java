/*
 * Creates PublishAnalysisModelImp objects for the injector. Each get() asks the preference and API
 * providers for values, builds a new model from them and then applies member injection. Each call
 * returns a separate model, and whether the helpers are shared depends on the providers' scopes.
 */
package com.ixbevan.common.mvp.model.api.analysis;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishAnalysisModelImp_Factory implements Factory<PublishAnalysisModelImp> {
  private final MembersInjector<PublishAnalysisModelImp> publishAnalysisModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public PublishAnalysisModelImp_Factory(
      MembersInjector<PublishAnalysisModelImp> publishAnalysisModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // The null checks are plain asserts, so they are skipped unless assertions are enabled at run
    // time.
    assert publishAnalysisModelImpMembersInjector != null;
    this.publishAnalysisModelImpMembersInjector = publishAnalysisModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public PublishAnalysisModelImp get() {
    // The model is built first and its fields are injected afterwards, so the constructor cannot
    // rely on injected members.
    return MembersInjectors.injectMembers(
        publishAnalysisModelImpMembersInjector,
        new PublishAnalysisModelImp(
            preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static shortcut to the constructor, taking the same three dependencies in the same order.
   */
  public static Factory<PublishAnalysisModelImp> create(
      MembersInjector<PublishAnalysisModelImp> publishAnalysisModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new PublishAnalysisModelImp_Factory(
        publishAnalysisModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
