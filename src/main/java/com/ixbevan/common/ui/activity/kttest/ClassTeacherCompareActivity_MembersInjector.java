/*
 * Fills the mPresenter field of a ClassTeacherCompareActivity from a Dagger Provider. create wraps
 * a provider in this injector, and each injectMembers call asks the provider for a presenter and
 * assigns it to the activity.
 */
package com.ixbevan.common.ui.activity.kttest;

import com.ixbevan.common.mvp.presenter.kttest.ClassTeacherComparePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassTeacherCompareActivity_MembersInjector implements MembersInjector<ClassTeacherCompareActivity> {
  private final Provider<ClassTeacherComparePresenter> mPresenterProvider;
  
  public ClassTeacherCompareActivity_MembersInjector(Provider<ClassTeacherComparePresenter> mPresenterProvider) {
    // Only checked when assertions are enabled, so a null provider is otherwise caught only at
    // injection time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static MembersInjector<ClassTeacherCompareActivity> create(
      Provider<ClassTeacherComparePresenter> mPresenterProvider) {
    return new ClassTeacherCompareActivity_MembersInjector(mPresenterProvider);
  }
  
  @Override
  public void injectMembers(ClassTeacherCompareActivity instance) {
    // A null activity fails at once with a descriptive exception instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether activities share a presenter depends
    // on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
