package com.ixbevan.common.ui.activity.kttest;

import com.ixbevan.common.mvp.presenter.kttest.ClassTestComparePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the mPresenter field of a ClassTestCompareActivity from a Dagger Provider. create wraps a
 * provider in this injector, and each injectMembers call asks the provider for a presenter and
 * assigns it.
 */
public final class ClassTestCompareActivity_MembersInjector implements MembersInjector<ClassTestCompareActivity> {
  private final Provider<ClassTestComparePresenter> mPresenterProvider;
  
  public ClassTestCompareActivity_MembersInjector(
      Provider<ClassTestComparePresenter> mPresenterProvider) {
    // Only checked when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static MembersInjector<ClassTestCompareActivity> create(
      Provider<ClassTestComparePresenter> mPresenterProvider) {
    return new ClassTestCompareActivity_MembersInjector(mPresenterProvider);
  }
  
  @Override
  public void injectMembers(ClassTestCompareActivity instance) {
    // A null activity fails at once with a descriptive exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on every call, so presenter sharing depends on its scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
