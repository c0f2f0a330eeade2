/*
 * Lets Dagger obtain KtTestTwoModelImp: get() fetches the PreferencesHelper and ApiHelper from
 * their providers, constructs the model, then passes it through the members injector and returns
 * it. create() is a static shorthand for the constructor that takes the same three arguments.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KtTestTwoModelImp_Factory implements Factory<KtTestTwoModelImp> {
  private final MembersInjector<KtTestTwoModelImp> ktTestTwoModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public KtTestTwoModelImp_Factory(
      MembersInjector<KtTestTwoModelImp> ktTestTwoModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Checked only under enabled assertions; when they are off, a missing provider is not caught
    // until get() dereferences it.
    assert ktTestTwoModelImpMembersInjector != null;
    this.ktTestTwoModelImpMembersInjector = ktTestTwoModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public KtTestTwoModelImp get() {
    // The members injector runs after construction, so any injected fields are filled only once
    // the constructor has finished.
    return MembersInjectors.injectMembers(
        ktTestTwoModelImpMembersInjector,
        new KtTestTwoModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<KtTestTwoModelImp> create(
      MembersInjector<KtTestTwoModelImp> ktTestTwoModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new KtTestTwoModelImp_Factory(ktTestTwoModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
