/*
 * Supplies KtTestOneModelImp instances to Dagger: get() reads one PreferencesHelper and one
 * ApiHelper from the providers, passes them to the constructor, and applies the members injector
 * to the result before returning it. The static create() only bundles the three dependencies into
 * a new factory.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KtTestOneModelImp_Factory implements Factory<KtTestOneModelImp> {
  private final MembersInjector<KtTestOneModelImp> ktTestOneModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public KtTestOneModelImp_Factory(
      MembersInjector<KtTestOneModelImp> ktTestOneModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Assertions guard each dependency only when the JVM runs with assertions enabled; with them
    // off, a null provider fails at get() instead.
    assert ktTestOneModelImpMembersInjector != null;
    this.ktTestOneModelImpMembersInjector = ktTestOneModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public KtTestOneModelImp get() {
    // A new model is built per call, so two get() calls yield two separate instances.
    return MembersInjectors.injectMembers(
        ktTestOneModelImpMembersInjector,
        new KtTestOneModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<KtTestOneModelImp> create(
      MembersInjector<KtTestOneModelImp> ktTestOneModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new KtTestOneModelImp_Factory(ktTestOneModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
