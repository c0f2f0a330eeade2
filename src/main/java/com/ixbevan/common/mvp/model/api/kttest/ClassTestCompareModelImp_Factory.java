/*
 * Dagger factory for ClassTestCompareModelImp. Each get() asks the providers for a
 * PreferencesHelper and an ApiHelper, constructs the model with them, and then passes it through
 * the members injector. It holds no reference to any instance it built, so every call yields a new
 * model.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassTestCompareModelImp_Factory
    implements Factory<ClassTestCompareModelImp> {
  private final MembersInjector<ClassTestCompareModelImp>
      classTestCompareModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public ClassTestCompareModelImp_Factory(
      MembersInjector<ClassTestCompareModelImp>
          classTestCompareModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Enforced only when assertions are enabled. Otherwise a null argument is kept and surfaces
    // later in get().
    assert classTestCompareModelImpMembersInjector != null;
    this.classTestCompareModelImpMembersInjector =
        classTestCompareModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ClassTestCompareModelImp get() {
    // The constructor runs before injection, so members the injector fills are unavailable during
    // construction.
    return MembersInjectors.injectMembers(
        classTestCompareModelImpMembersInjector,
        new ClassTestCompareModelImp(
            preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static creation method that behaves exactly like the constructor.
   */
  public static Factory<ClassTestCompareModelImp> create(
      MembersInjector<ClassTestCompareModelImp>
          classTestCompareModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new ClassTestCompareModelImp_Factory(
        classTestCompareModelImpMembersInjector,
        preferencesHelperProvider,
        apiHelperProvider);
  }
}
