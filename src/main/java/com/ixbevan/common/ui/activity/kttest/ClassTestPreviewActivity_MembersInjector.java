package com.ixbevan.common.ui.activity.kttest;

import com.ixbevan.common.mvp.presenter.kttest.ClassTestPreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the mPresenter field of a ClassTestPreviewActivity from a Dagger Provider. create wraps a
 * provider in this injector, and each injectMembers call asks the provider for a presenter and
 * assigns it.
 */
public final class ClassTestPreviewActivity_MembersInjector implements MembersInjector<ClassTestPreviewActivity> {
  private final Provider<ClassTestPreviewPresenter> mPresenterProvider;
  
  public ClassTestPreviewActivity_MembersInjector(
      Provider<ClassTestPreviewPresenter> mPresenterProvider) {
    // Only checked when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static MembersInjector<ClassTestPreviewActivity> create(
      Provider<ClassTestPreviewPresenter> mPresenterProvider) {
    return new ClassTestPreviewActivity_MembersInjector(mPresenterProvider);
  }
  
  @Override
  public void injectMembers(ClassTestPreviewActivity instance) {
    // A null activity fails at once with a descriptive exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on every call, so presenter sharing depends on its scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
