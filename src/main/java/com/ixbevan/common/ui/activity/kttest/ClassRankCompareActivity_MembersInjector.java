/*
 * Dagger members injector that assigns ClassRankCompareActivity's mPresenter from the given
 * provider; the activity's setupActivityComponent triggers it through the component's inject call.
 */
package com.ixbevan.common.ui.activity.kttest;

import com.ixbevan.common.mvp.presenter.kttest.ClassRankComparePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRankCompareActivity_MembersInjector implements MembersInjector<ClassRankCompareActivity> {
  private final Provider<ClassRankComparePresenter> mPresenterProvider;

  public ClassRankCompareActivity_MembersInjector(
      Provider<ClassRankComparePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassRankCompareActivity> create(
      Provider<ClassRankComparePresenter> mPresenterProvider) {
    return new ClassRankCompareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassRankCompareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter must be present before init runs readData, which calls mPresenter directly.
    instance.mPresenter = mPresenterProvider.get();
  }
}
