/*
 * Creates GroupMemberRankModelImp instances on request for Dagger. The factory keeps a members
 * injector and providers for PreferencesHelper and ApiHelper. Each get call constructs a new model
 * from the current provider values and then applies the members injector to it.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupMemberRankModelImp_Factory implements Factory<GroupMemberRankModelImp> {
  private final MembersInjector<GroupMemberRankModelImp> groupMemberRankModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public GroupMemberRankModelImp_Factory(
      MembersInjector<GroupMemberRankModelImp> groupMemberRankModelImpMembersInjector, 
      Provider<PreferencesHelper> preferencesHelperProvider, 
      Provider<ApiHelper> apiHelperProvider) {  
    // These null checks are active only when the JVM enables assertions. Otherwise a null argument
    // passes through and fails at its first use in get.
    assert groupMemberRankModelImpMembersInjector != null;
    this.groupMemberRankModelImpMembersInjector = groupMemberRankModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public GroupMemberRankModelImp get() {  
    // The model is constructed first and its injectable members are filled afterwards, so they are
    // not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        groupMemberRankModelImpMembersInjector, 
        new GroupMemberRankModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<GroupMemberRankModelImp> create(
      MembersInjector<GroupMemberRankModelImp> groupMemberRankModelImpMembersInjector, 
      Provider<PreferencesHelper> preferencesHelperProvider, 
      Provider<ApiHelper> apiHelperProvider) {  
    return new GroupMemberRankModelImp_Factory(groupMemberRankModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
