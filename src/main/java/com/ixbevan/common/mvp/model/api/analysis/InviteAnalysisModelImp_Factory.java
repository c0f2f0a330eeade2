/*
 * Supplies InviteAnalysisModelImp objects to the injector. Each get() takes fresh values from the
 * two providers, builds a new model with them and runs the members injector on it before
 * returning. Whether the helpers are shared between models depends on how their providers are
 * scoped.
 */
package com.ixbevan.common.mvp.model.api.analysis;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InviteAnalysisModelImp_Factory implements Factory<InviteAnalysisModelImp> {
  private final MembersInjector<InviteAnalysisModelImp> inviteAnalysisModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public InviteAnalysisModelImp_Factory(
      MembersInjector<InviteAnalysisModelImp> inviteAnalysisModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in get().
    assert inviteAnalysisModelImpMembersInjector != null;
    this.inviteAnalysisModelImpMembersInjector = inviteAnalysisModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public InviteAnalysisModelImp get() {
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the constructor has run.
    return MembersInjectors.injectMembers(
        inviteAnalysisModelImpMembersInjector,
        new InviteAnalysisModelImp(
            preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * A static shortcut to the constructor, with the same three dependencies in the same order.
   */
  public static Factory<InviteAnalysisModelImp> create(
      MembersInjector<InviteAnalysisModelImp> inviteAnalysisModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new InviteAnalysisModelImp_Factory(
        inviteAnalysisModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
