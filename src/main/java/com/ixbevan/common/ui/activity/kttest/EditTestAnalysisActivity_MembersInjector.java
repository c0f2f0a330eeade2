/*
 * Fills the activity's mPresenter field from a Dagger provider, calling get() on each
 * injectMembers call; create builds the injector. The constructor asserts the provider is
 * non-null, which is checked only when assertions are enabled. Injecting into a null activity
 * throws NullPointerException.
 */
package com.ixbevan.common.ui.activity.kttest;

import com.ixbevan.common.mvp.presenter.kttest.EditTestAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTestAnalysisActivity_MembersInjector implements MembersInjector<EditTestAnalysisActivity> {
  private final Provider<EditTestAnalysisPresenter> mPresenterProvider;

  public EditTestAnalysisActivity_MembersInjector(Provider<EditTestAnalysisPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditTestAnalysisActivity> create(Provider<EditTestAnalysisPresenter> mPresenterProvider) {
      return new EditTestAnalysisActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditTestAnalysisActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
