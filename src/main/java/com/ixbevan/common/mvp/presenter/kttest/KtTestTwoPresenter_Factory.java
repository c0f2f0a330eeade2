/*
 * Produces KtTestTwoPresenter objects for the injection graph. On each get(), fresh model and view
 * instances from the providers go into the constructor. The result is then handed to the members
 * injector, which may set further fields before it is returned. create offers the same
 * construction through a static method.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.model.api.kttest.IKtTestTwoModel;
import com.ixbevan.common.mvp.view.kttest.IKtTestTwoView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/***********************************************
 * ****KT测试报告列表
 ***********************************************/

public final class KtTestTwoPresenter_Factory implements Factory<KtTestTwoPresenter> {
  private final MembersInjector<KtTestTwoPresenter> ktTestTwoPresenterMembersInjector;

  private final Provider<IKtTestTwoModel> modelProvider;

  private final Provider<IKtTestTwoView> viewProvider;

  public KtTestTwoPresenter_Factory(
      MembersInjector<KtTestTwoPresenter> ktTestTwoPresenterMembersInjector,
      Provider<IKtTestTwoModel> modelProvider,
      Provider<IKtTestTwoView> viewProvider) {
    // Checked only under enabled assertions. Otherwise a null provider causes an exception later,
    // in get().
    assert ktTestTwoPresenterMembersInjector != null;
    this.ktTestTwoPresenterMembersInjector = ktTestTwoPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public KtTestTwoPresenter get() {
    // Each get() builds a distinct presenter, so callers never share one through this factory.
    return MembersInjectors.injectMembers(
        ktTestTwoPresenterMembersInjector, new KtTestTwoPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<KtTestTwoPresenter> create(
      MembersInjector<KtTestTwoPresenter> ktTestTwoPresenterMembersInjector,
      Provider<IKtTestTwoModel> modelProvider,
      Provider<IKtTestTwoView> viewProvider) {
    return new KtTestTwoPresenter_Factory(ktTestTwoPresenterMembersInjector, modelProvider, viewProvider);
  }
}
