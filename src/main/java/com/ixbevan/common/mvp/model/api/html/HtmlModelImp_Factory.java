/*
 * Dagger factory that builds a new HtmlModelImp on every get(). It pulls a PreferencesHelper and
 * an ApiHelper from their providers and passes them to the constructor. It then runs the members
 * injector over the new object. Nothing is cached, so two calls give two separate instances.
 */
package com.ixbevan.common.mvp.model.api.html;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HtmlModelImp_Factory implements Factory<HtmlModelImp> {
  private final MembersInjector<HtmlModelImp> htmlModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public HtmlModelImp_Factory(
      MembersInjector<HtmlModelImp> htmlModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored as given, and a null provider only fails once get() calls it.
    assert htmlModelImpMembersInjector != null;
    this.htmlModelImpMembersInjector = htmlModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public HtmlModelImp get() {
    // The providers are read before construction, and injection runs after it. Injected members
    // are therefore not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        htmlModelImpMembersInjector,
        new HtmlModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor directly.
   */
  public static Factory<HtmlModelImp> create(
      MembersInjector<HtmlModelImp> htmlModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new HtmlModelImp_Factory(
        htmlModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
