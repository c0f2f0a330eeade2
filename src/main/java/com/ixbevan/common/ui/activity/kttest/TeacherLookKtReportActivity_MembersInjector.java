/*
 * Fills TeacherLookKtReportActivity's mPresenter field from a provider: create builds the injector
 * around that provider, and each injectMembers call fetches a presenter and assigns it. A null
 * activity causes a NullPointerException, and the provider null check runs only when assertions
 * are enabled.
 */
package com.ixbevan.common.ui.activity.kttest;

import com.ixbevan.common.mvp.presenter.kttest.TeacherLookKtReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherLookKtReportActivity_MembersInjector implements MembersInjector<TeacherLookKtReportActivity> {
  private final Provider<TeacherLookKtReportPresenter> mPresenterProvider;

  public TeacherLookKtReportActivity_MembersInjector(Provider<TeacherLookKtReportPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherLookKtReportActivity> create(Provider<TeacherLookKtReportPresenter> mPresenterProvider) {
    return new TeacherLookKtReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherLookKtReportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() is made on every call, so whether the activity gets a shared or a fresh
    // presenter depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
