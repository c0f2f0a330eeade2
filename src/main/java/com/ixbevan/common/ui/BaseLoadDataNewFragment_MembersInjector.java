/*
 * Dagger members injector for BaseLoadDataNewFragment. It injects no fields of its own and passes
 * injection on to the injector of BaseNewFragment for the inherited presenter field. A null target
 * is rejected with NullPointerException before anything is written.
 */
package com.ixbevan.common.ui;

import com.ixbevan.common.mvp.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadDataNewFragment_MembersInjector<P extends IBasePresenter> implements MembersInjector<BaseLoadDataNewFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseLoadDataNewFragment_MembersInjector(Provider<P> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IBasePresenter> MembersInjector<BaseLoadDataNewFragment<P>> create(Provider<P> mPresenterProvider) {  
      return new BaseLoadDataNewFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseLoadDataNewFragment<P> instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider itself rather than a provided value, so the call to get() happens
    // inside BaseNewFragment_MembersInjector.
    com.ixbevan.common.ui.fragment.BaseNewFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
