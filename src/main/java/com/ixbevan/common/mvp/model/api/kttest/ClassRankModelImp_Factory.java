/*
 * Dagger factory for ClassRankModelImp that keeps two providers and a members injector. On each
 * get() it builds a new model from freshly provided PreferencesHelper and ApiHelper values, and
 * then runs member injection on it. No instance is reused between calls.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassRankModelImp_Factory implements Factory<ClassRankModelImp> {
  private final MembersInjector<ClassRankModelImp> classRankModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public ClassRankModelImp_Factory(
      MembersInjector<ClassRankModelImp> classRankModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // The null checks exist only as asserts, so with assertions disabled a null value is stored
    // and fails only at get().
    assert classRankModelImpMembersInjector != null;
    this.classRankModelImpMembersInjector = classRankModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ClassRankModelImp get() {
    // Construction comes before injection, so the constructor cannot see members the injector
    // sets.
    return MembersInjectors.injectMembers(
        classRankModelImpMembersInjector,
        new ClassRankModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static creator with the same arguments and effect as the constructor.
   */
  public static Factory<ClassRankModelImp> create(
      MembersInjector<ClassRankModelImp> classRankModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new ClassRankModelImp_Factory(
        classRankModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
