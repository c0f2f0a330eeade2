/*
 * Dagger factory for ClassRankCompareModelImp. Each get() fetches a PreferencesHelper and an
 * ApiHelper from the providers, constructs a new model with them, and then applies member
 * injection to it. The factory keeps no instance, so every call returns a fresh object.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassRankCompareModelImp_Factory
    implements Factory<ClassRankCompareModelImp> {
  private final MembersInjector<ClassRankCompareModelImp>
      classRankCompareModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public ClassRankCompareModelImp_Factory(
      MembersInjector<ClassRankCompareModelImp>
          classRankCompareModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Checked only when assertions are enabled. Without them a null provider is accepted here and
    // fails later, when get() dereferences it.
    assert classRankCompareModelImpMembersInjector != null;
    this.classRankCompareModelImpMembersInjector =
        classRankCompareModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ClassRankCompareModelImp get() {
    // The order is fixed: constructor arguments come first and member injection second, so fields
    // filled by injection are still unset inside the constructor.
    return MembersInjectors.injectMembers(
        classRankCompareModelImpMembersInjector,
        new ClassRankCompareModelImp(
            preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static factory method that is equivalent to the public constructor.
   */
  public static Factory<ClassRankCompareModelImp> create(
      MembersInjector<ClassRankCompareModelImp>
          classRankCompareModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new ClassRankCompareModelImp_Factory(
        classRankCompareModelImpMembersInjector,
        preferencesHelperProvider,
        apiHelperProvider);
  }
}
