/*
 * Produces GroupRankCompareModelImp instances for Dagger. create wraps a members injector and two
 * providers. Each get call asks the providers for a PreferencesHelper and an ApiHelper, builds a
 * new model, runs the members injector on it and returns it, keeping no reference.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupRankCompareModelImp_Factory implements Factory<GroupRankCompareModelImp> {
  private final MembersInjector<GroupRankCompareModelImp> groupRankCompareModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public GroupRankCompareModelImp_Factory(
      MembersInjector<GroupRankCompareModelImp> groupRankCompareModelImpMembersInjector, 
      Provider<PreferencesHelper> preferencesHelperProvider, 
      Provider<ApiHelper> apiHelperProvider) {  
    // These checks take effect only when assertions are enabled. Otherwise a null dependency is
    // accepted here and fails only when get dereferences it.
    assert groupRankCompareModelImpMembersInjector != null;
    this.groupRankCompareModelImpMembersInjector = groupRankCompareModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public GroupRankCompareModelImp get() {  
    // Constructing first and injecting members second means injected members are available only
    // after the model object exists.
    return MembersInjectors.injectMembers(
        groupRankCompareModelImpMembersInjector, 
        new GroupRankCompareModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<GroupRankCompareModelImp> create(
      MembersInjector<GroupRankCompareModelImp> groupRankCompareModelImpMembersInjector, 
      Provider<PreferencesHelper> preferencesHelperProvider, 
      Provider<ApiHelper> apiHelperProvider) {  
    return new GroupRankCompareModelImp_Factory(groupRankCompareModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
