/*
 * Dagger members injector that fills the mPresenter field of a BaseLoadDataActivity from a
 * Provider. Each injectMembers call asks the provider again, so how long a presenter is shared
 * depends on the provider given.
 */
package com.ixbevan.common.ui;

import com.ixbevan.common.mvp.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadDataActivity_MembersInjector<P extends IBasePresenter> implements MembersInjector<BaseLoadDataActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseLoadDataActivity_MembersInjector(Provider<P> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IBasePresenter> MembersInjector<BaseLoadDataActivity<P>> create(Provider<P> mPresenterProvider) {  
      return new BaseLoadDataActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseLoadDataActivity<P> instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only mPresenter is injected; the views are set by the activity itself in initStatusLayout.
    instance.mPresenter = mPresenterProvider.get();
  }

}
