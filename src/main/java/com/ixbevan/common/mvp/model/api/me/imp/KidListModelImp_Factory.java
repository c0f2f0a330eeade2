/*
 * Builds a KidListModelImp for injection. get draws a PreferencesHelper and an ApiHelper from
 * their providers, constructs the model, and runs the members injector on it before returning.
 * Every call yields a new instance. create just wraps the three dependencies in a new factory.
 */
package com.ixbevan.common.mvp.model.api.me.imp;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KidListModelImp_Factory implements Factory<KidListModelImp> {
  private final MembersInjector<KidListModelImp> kidListModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public KidListModelImp_Factory(
      MembersInjector<KidListModelImp> kidListModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These checks only run when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first get.
    assert kidListModelImpMembersInjector != null;
    this.kidListModelImpMembersInjector = kidListModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public KidListModelImp get() {
    // Construction comes before member injection, so fields set by the injector are still unset
    // inside the KidListModelImp constructor.
    return MembersInjectors.injectMembers(
        kidListModelImpMembersInjector,
        new KidListModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<KidListModelImp> create(
      MembersInjector<KidListModelImp> kidListModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new KidListModelImp_Factory(
        kidListModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
