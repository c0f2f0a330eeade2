/*
 * Dagger members injector that assigns ClassRankStuActivity's mPresenter from the given provider.
 * It runs when setupActivityComponent calls the component's inject, before the list's load
 * callbacks are used.
 */
package com.ixbevan.common.ui.activity.kttest;

import com.ixbevan.common.mvp.presenter.kttest.ClassRankListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRankStuActivity_MembersInjector implements MembersInjector<ClassRankStuActivity> {
  private final Provider<ClassRankListPresenter> mPresenterProvider;

  public ClassRankStuActivity_MembersInjector(
      Provider<ClassRankListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassRankStuActivity> create(
      Provider<ClassRankListPresenter> mPresenterProvider) {
    return new ClassRankStuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassRankStuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Throws for a null instance; otherwise it replaces mPresenter with the provider's value.
    instance.mPresenter = mPresenterProvider.get();
  }
}
