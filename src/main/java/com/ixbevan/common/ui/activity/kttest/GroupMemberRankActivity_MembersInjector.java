/*
 * Dagger members injector that sets GroupMemberRankActivity.mPresenter from a Provider; create
 * only wraps the constructor.
 */
package com.ixbevan.common.ui.activity.kttest;

import com.ixbevan.common.mvp.presenter.kttest.GroupMemberRankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMemberRankActivity_MembersInjector
    implements MembersInjector<GroupMemberRankActivity> {
  private final Provider<GroupMemberRankPresenter> mPresenterProvider;

  public GroupMemberRankActivity_MembersInjector(Provider<GroupMemberRankPresenter> mPresenterProvider) {  
    // The assert only fires when JVM assertions are enabled; otherwise a null provider fails later
    // at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupMemberRankActivity> create(Provider<GroupMemberRankPresenter> mPresenterProvider) {  
      return new GroupMemberRankActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupMemberRankActivity instance) {  
    // A null activity throws NullPointerException before the provider is touched, and each call
    // assigns the result of a new provider.get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
