/*
 * Builds EditTestAnalysisModelImp instances for Dagger. The static create method wraps a members
 * injector and two providers in a new factory. Each call to get pulls a PreferencesHelper and an
 * ApiHelper from the providers, constructs a new model with them, runs the members injector on it
 * and returns that model. Nothing is cached, so every get call yields a separate instance.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditTestAnalysisModelImp_Factory implements Factory<EditTestAnalysisModelImp> {
  private final MembersInjector<EditTestAnalysisModelImp> editTestAnalysisModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public EditTestAnalysisModelImp_Factory(
      MembersInjector<EditTestAnalysisModelImp> editTestAnalysisModelImpMembersInjector, 
      Provider<PreferencesHelper> preferencesHelperProvider, 
      Provider<ApiHelper> apiHelperProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored silently and only shows up when get first uses it.
    assert editTestAnalysisModelImpMembersInjector != null;
    this.editTestAnalysisModelImpMembersInjector = editTestAnalysisModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public EditTestAnalysisModelImp get() {  
    // Construction comes first and member injection second, so any injected fields or methods are
    // filled in after the constructor has run.
    return MembersInjectors.injectMembers(
        editTestAnalysisModelImpMembersInjector, 
        new EditTestAnalysisModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<EditTestAnalysisModelImp> create(
      MembersInjector<EditTestAnalysisModelImp> editTestAnalysisModelImpMembersInjector, 
      Provider<PreferencesHelper> preferencesHelperProvider, 
      Provider<ApiHelper> apiHelperProvider) {  
    return new EditTestAnalysisModelImp_Factory(editTestAnalysisModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
