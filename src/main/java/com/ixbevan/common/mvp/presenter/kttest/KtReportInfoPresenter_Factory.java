/*
 * Supplies KtReportInfoPresenter instances to the injection graph. get() pulls a fresh model and
 * view from the providers and constructs the presenter with them. It then runs the members
 * injector on that presenter and returns it. The static create method only forwards its three
 * arguments to the constructor.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.model.api.kttest.IKtReportInfoModel;
import com.ixbevan.common.mvp.view.kttest.IKtReportInfoView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/***********************************************
 * ****测评参与者报告
 ***********************************************/

public final class KtReportInfoPresenter_Factory implements Factory<KtReportInfoPresenter> {
  private final MembersInjector<KtReportInfoPresenter> ktReportInfoPresenterMembersInjector;

  private final Provider<IKtReportInfoModel> modelProvider;

  private final Provider<IKtReportInfoView> viewProvider;

  public KtReportInfoPresenter_Factory(
      MembersInjector<KtReportInfoPresenter> ktReportInfoPresenterMembersInjector,
      Provider<IKtReportInfoModel> modelProvider,
      Provider<IKtReportInfoView> viewProvider) {
    // These null checks take effect only with assertions enabled. Otherwise a missing provider
    // surfaces as an exception when get() is called.
    assert ktReportInfoPresenterMembersInjector != null;
    this.ktReportInfoPresenterMembersInjector = ktReportInfoPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public KtReportInfoPresenter get() {
    // Each call yields a separate presenter, built before member injection is applied.
    return MembersInjectors.injectMembers(
        ktReportInfoPresenterMembersInjector, new KtReportInfoPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<KtReportInfoPresenter> create(
      MembersInjector<KtReportInfoPresenter> ktReportInfoPresenterMembersInjector,
      Provider<IKtReportInfoModel> modelProvider,
      Provider<IKtReportInfoView> viewProvider) {
    return new KtReportInfoPresenter_Factory(ktReportInfoPresenterMembersInjector, modelProvider, viewProvider);
  }
}
