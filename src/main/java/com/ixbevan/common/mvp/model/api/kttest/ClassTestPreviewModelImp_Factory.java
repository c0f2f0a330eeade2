/*
 * Dagger factory for ClassTestPreviewModelImp that holds a members injector and two providers. On
 * each get() it creates a new model from the current PreferencesHelper and ApiHelper values
 * supplied by the providers, and then applies member injection. No instance is kept, so repeated
 * calls return distinct objects.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassTestPreviewModelImp_Factory
    implements Factory<ClassTestPreviewModelImp> {
  private final MembersInjector<ClassTestPreviewModelImp>
      classTestPreviewModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public ClassTestPreviewModelImp_Factory(
      MembersInjector<ClassTestPreviewModelImp>
          classTestPreviewModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Only active under enabled assertions. A null provider that slips past them fails when get()
    // dereferences it.
    assert classTestPreviewModelImpMembersInjector != null;
    this.classTestPreviewModelImpMembersInjector =
        classTestPreviewModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ClassTestPreviewModelImp get() {
    // The provider values are taken first and member injection is done last, so injected fields
    // are not set while the constructor runs.
    return MembersInjectors.injectMembers(
        classTestPreviewModelImpMembersInjector,
        new ClassTestPreviewModelImp(
            preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static factory method mirroring the constructor's arguments and effect.
   */
  public static Factory<ClassTestPreviewModelImp> create(
      MembersInjector<ClassTestPreviewModelImp>
          classTestPreviewModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new ClassTestPreviewModelImp_Factory(
        classTestPreviewModelImpMembersInjector,
        preferencesHelperProvider,
        apiHelperProvider);
  }
}
