/*
 * Supplies GroupAnalysisModelImp instances to Dagger. create stores a members injector plus
 * providers for the two helpers. Every get call builds a new model from freshly provided helpers,
 * then runs the members injector on it before returning it.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupAnalysisModelImp_Factory implements Factory<GroupAnalysisModelImp> {
  private final MembersInjector<GroupAnalysisModelImp> groupAnalysisModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public GroupAnalysisModelImp_Factory(
      MembersInjector<GroupAnalysisModelImp> groupAnalysisModelImpMembersInjector, 
      Provider<PreferencesHelper> preferencesHelperProvider, 
      Provider<ApiHelper> apiHelperProvider) {  
    // These checks apply only with assertions enabled. Without them, a null dependency is kept and
    // fails later, when get uses it.
    assert groupAnalysisModelImpMembersInjector != null;
    this.groupAnalysisModelImpMembersInjector = groupAnalysisModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public GroupAnalysisModelImp get() {  
    // The constructor runs before member injection, so injected members are set only after
    // construction has finished.
    return MembersInjectors.injectMembers(
        groupAnalysisModelImpMembersInjector, 
        new GroupAnalysisModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<GroupAnalysisModelImp> create(
      MembersInjector<GroupAnalysisModelImp> groupAnalysisModelImpMembersInjector, 
      Provider<PreferencesHelper> preferencesHelperProvider, 
      Provider<ApiHelper> apiHelperProvider) {  
    return new GroupAnalysisModelImp_Factory(groupAnalysisModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
