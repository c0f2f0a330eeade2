/*
 * Fills BindKidActivity's mPresenter field with a presenter taken from the provider, once for each
 * injectMembers call.
 */
package com.ixbevan.common.ui.activity;

import com.ixbevan.common.mvp.presenter.BindKidPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindKidActivity_MembersInjector implements MembersInjector<BindKidActivity> {
  private final Provider<BindKidPresenter> mPresenterProvider;

  public BindKidActivity_MembersInjector(Provider<BindKidPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindKidActivity> create(Provider<BindKidPresenter> mPresenterProvider) {
    return new BindKidActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindKidActivity instance) {
    // Fails at once with a clear message instead of a bare dereference error on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
