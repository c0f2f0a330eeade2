/*
 * Dagger members injector for BaseNewActivity. It keeps the presenter Provider passed to create.
 * On each injectMembers it writes a freshly provided value into the public mPresenter field,
 * rejecting a null target with NullPointerException.
 */
package com.ixbevan.common.ui;

import com.ixbevan.common.mvp.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNewActivity_MembersInjector<P extends IBasePresenter> implements MembersInjector<BaseNewActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseNewActivity_MembersInjector(Provider<P> mPresenterProvider) {  
    // The assert is checked only when assertions are enabled. Otherwise a null provider fails
    // later, at the first injectMembers call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IBasePresenter> MembersInjector<BaseNewActivity<P>> create(Provider<P> mPresenterProvider) {  
      return new BaseNewActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseNewActivity<P> instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

}
