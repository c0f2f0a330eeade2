/*
 * Builds a BindKidModelImp for injection. get takes a PreferencesHelper and an ApiHelper from
 * their providers, constructs a new model, and runs the members injector on it before returning
 * it. Each call returns a new instance. create only wraps the three dependencies in a new factory.
 */
package com.ixbevan.common.mvp.model.api.loginreg.imp;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindKidModelImp_Factory implements Factory<BindKidModelImp> {
  private final MembersInjector<BindKidModelImp> bindKidModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public BindKidModelImp_Factory(
      MembersInjector<BindKidModelImp> bindKidModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Assertions usually run only when enabled, so a missing dependency may pass here and fail
    // later in get.
    assert bindKidModelImpMembersInjector != null;
    this.bindKidModelImpMembersInjector = bindKidModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BindKidModelImp get() {
    // The constructor runs first, then MembersInjectors.injectMembers sets any injected fields and
    // methods, so those members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        bindKidModelImpMembersInjector,
        new BindKidModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<BindKidModelImp> create(
      MembersInjector<BindKidModelImp> bindKidModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new BindKidModelImp_Factory(
        bindKidModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
