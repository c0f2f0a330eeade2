/*
 * Dagger members injector that assigns MyKidListActivity's mPresenter from a provider; it runs
 * when setupActivityComponent calls inject.
 */
package com.ixbevan.common.ui.activity.bind;

import com.ixbevan.common.mvp.presenter.KidListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyKidListActivity_MembersInjector implements MembersInjector<MyKidListActivity> {
  private final Provider<KidListPresenter> mPresenterProvider;

  public MyKidListActivity_MembersInjector(Provider<KidListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyKidListActivity> create(
      Provider<KidListPresenter> mPresenterProvider) {
    return new MyKidListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyKidListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call takes a fresh get() from the provider; whether that is a new
    // presenter depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
