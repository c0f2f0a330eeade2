/*
 * Dagger factory producing a new ClassTeacherCompareModelImp on each get(). The constructor takes
 * a PreferencesHelper and an ApiHelper drawn from their providers at that moment. The members
 * injector then completes the object before it is returned. Since nothing is stored, separate
 * calls give separate models.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassTeacherCompareModelImp_Factory
    implements Factory<ClassTeacherCompareModelImp> {
  private final MembersInjector<ClassTeacherCompareModelImp>
      classTeacherCompareModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public ClassTeacherCompareModelImp_Factory(
      MembersInjector<ClassTeacherCompareModelImp>
          classTeacherCompareModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These checks disappear when assertions are off. A null provider then goes unnoticed until
    // get() calls it.
    assert classTeacherCompareModelImpMembersInjector != null;
    this.classTeacherCompareModelImpMembersInjector =
        classTeacherCompareModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ClassTeacherCompareModelImp get() {
    // Both providers are queried on every call, so the model receives whatever they supply at that
    // moment. Injection of members happens only after the constructor returns.
    return MembersInjectors.injectMembers(
        classTeacherCompareModelImpMembersInjector,
        new ClassTeacherCompareModelImp(
            preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static shortcut that simply wraps the constructor.
   */
  public static Factory<ClassTeacherCompareModelImp> create(
      MembersInjector<ClassTeacherCompareModelImp>
          classTeacherCompareModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new ClassTeacherCompareModelImp_Factory(
        classTeacherCompareModelImpMembersInjector,
        preferencesHelperProvider,
        apiHelperProvider);
  }
}
