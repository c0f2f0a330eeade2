/*
 * Dagger members injector that sets GroupRankCompareActivity.mPresenter from a Provider; create
 * only wraps the constructor.
 */
package com.ixbevan.common.ui.activity.kttest;

import com.ixbevan.common.mvp.presenter.kttest.GroupRankComparePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupRankCompareActivity_MembersInjector
    implements MembersInjector<GroupRankCompareActivity> {
  private final Provider<GroupRankComparePresenter> mPresenterProvider;

  public GroupRankCompareActivity_MembersInjector(Provider<GroupRankComparePresenter> mPresenterProvider) {  
    // The assert only fires when JVM assertions are enabled; otherwise a null provider fails later
    // at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupRankCompareActivity> create(Provider<GroupRankComparePresenter> mPresenterProvider) {  
      return new GroupRankCompareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupRankCompareActivity instance) {  
    // A null activity throws NullPointerException before the provider is touched, and each call
    // assigns the result of a new provider.get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
