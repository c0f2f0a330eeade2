/*
 * Creates KtTestOnePresenter objects on request from the injection graph. get() combines a model
 * and a view obtained from their providers into a new presenter and passes it through the members
 * injector before returning it. create wraps the constructor so callers need not call new
 * themselves.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.model.api.kttest.IKtTestOneModel;
import com.ixbevan.common.mvp.view.kttest.IKtTestOneView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/***********************************************
 * ****KT测试获取答题列表
 ***********************************************/

public final class KtTestOnePresenter_Factory implements Factory<KtTestOnePresenter> {
  private final MembersInjector<KtTestOnePresenter> ktTestOnePresenterMembersInjector;

  private final Provider<IKtTestOneModel> modelProvider;

  private final Provider<IKtTestOneView> viewProvider;

  public KtTestOnePresenter_Factory(
      MembersInjector<KtTestOnePresenter> ktTestOnePresenterMembersInjector,
      Provider<IKtTestOneModel> modelProvider,
      Provider<IKtTestOneView> viewProvider) {
    // The asserts guard against null arguments only when assertions are on. Otherwise nulls are
    // kept and break the first get() call.
    assert ktTestOnePresenterMembersInjector != null;
    this.ktTestOnePresenterMembersInjector = ktTestOnePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public KtTestOnePresenter get() {
    // Model and view are fetched anew for each presenter built here.
    return MembersInjectors.injectMembers(
        ktTestOnePresenterMembersInjector, new KtTestOnePresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<KtTestOnePresenter> create(
      MembersInjector<KtTestOnePresenter> ktTestOnePresenterMembersInjector,
      Provider<IKtTestOneModel> modelProvider,
      Provider<IKtTestOneView> viewProvider) {
    return new KtTestOnePresenter_Factory(ktTestOnePresenterMembersInjector, modelProvider, viewProvider);
  }
}
