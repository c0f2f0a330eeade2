/*
 * Supplies LookKtReportActivity's mPresenter field: create wraps a presenter provider, and each
 * injectMembers call takes a presenter from that provider and writes it into the activity. A null
 * activity is rejected with NullPointerException.
 */
package com.ixbevan.common.ui.activity.kttest;

import com.ixbevan.common.mvp.presenter.kttest.KtReportInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookKtReportActivity_MembersInjector implements MembersInjector<LookKtReportActivity> {
  private final Provider<KtReportInfoPresenter> mPresenterProvider;

  public LookKtReportActivity_MembersInjector(Provider<KtReportInfoPresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LookKtReportActivity> create(Provider<KtReportInfoPresenter> mPresenterProvider) {
    return new LookKtReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LookKtReportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
