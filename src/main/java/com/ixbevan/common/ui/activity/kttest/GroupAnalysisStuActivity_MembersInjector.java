/*
 * Fills the activity's mPresenter field from a Dagger provider, calling get() on each
 * injectMembers call; create builds the injector. The constructor asserts the provider is
 * non-null, which is checked only when assertions are enabled. Injecting into a null activity
 * throws NullPointerException.
 */
package com.ixbevan.common.ui.activity.kttest;

import com.ixbevan.common.mvp.presenter.kttest.GroupAnalysisListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupAnalysisStuActivity_MembersInjector implements MembersInjector<GroupAnalysisStuActivity> {
  private final Provider<GroupAnalysisListPresenter> mPresenterProvider;

  public GroupAnalysisStuActivity_MembersInjector(Provider<GroupAnalysisListPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupAnalysisStuActivity> create(Provider<GroupAnalysisListPresenter> mPresenterProvider) {
      return new GroupAnalysisStuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupAnalysisStuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
