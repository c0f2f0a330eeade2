/*
 * Dagger members injector for KtTestHomeTwoFragment. It has no fields of its own to fill, so after
 * rejecting a null instance it passes the KtTestTwoPresenter provider to
 * BaseNewFragment_MembersInjector.injectMPresenter. That call sets the presenter field inherited
 * from BaseNewFragment.
 */
package com.ixbevan.common.ui.fragment.kttest;

import com.ixbevan.common.mvp.presenter.kttest.KtTestTwoPresenter;
import com.ixbevan.common.ui.fragment.BaseNewFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KtTestHomeTwoFragment_MembersInjector implements
    MembersInjector<KtTestHomeTwoFragment> {
  private final Provider<KtTestTwoPresenter> mPresenterProvider;

  public KtTestHomeTwoFragment_MembersInjector(
      Provider<KtTestTwoPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KtTestHomeTwoFragment> create(
      Provider<KtTestTwoPresenter> mPresenterProvider) {
    return new KtTestHomeTwoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KtTestHomeTwoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseNewFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
