/*
 * Dagger members injector for KtTestHomeOneFragment. The only injected field is the presenter
 * inherited from BaseNewFragment. injectMembers therefore rejects a null instance and then passes
 * the KtTestOnePresenter provider to BaseNewFragment_MembersInjector.injectMPresenter.
 */
package com.ixbevan.common.ui.fragment.kttest;

import com.ixbevan.common.mvp.presenter.kttest.KtTestOnePresenter;
import com.ixbevan.common.ui.fragment.BaseNewFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KtTestHomeOneFragment_MembersInjector implements
        MembersInjector<KtTestHomeOneFragment> {
  private final Provider<KtTestOnePresenter> mPresenterProvider;

  public KtTestHomeOneFragment_MembersInjector(
      Provider<KtTestOnePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KtTestHomeOneFragment> create(
      Provider<KtTestOnePresenter> mPresenterProvider) {
    return new KtTestHomeOneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KtTestHomeOneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseNewFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
