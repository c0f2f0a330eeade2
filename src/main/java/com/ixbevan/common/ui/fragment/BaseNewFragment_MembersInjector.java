/*
 * Dagger members injector for BaseNewFragment. It keeps a Provider of the presenter type and, on
 * injection, assigns the provider's value to the fragment's mPresenter field. The static
 * injectMPresenter makes the same assignment without the null check, and subclass injectors use it
 * to fill the inherited field.
 */
package com.ixbevan.common.ui.fragment;

import com.ixbevan.common.mvp.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNewFragment_MembersInjector<P extends IBasePresenter> implements MembersInjector<BaseNewFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseNewFragment_MembersInjector(Provider<P> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IBasePresenter> MembersInjector<BaseNewFragment<P>> create(Provider<P> mPresenterProvider) {
        return new BaseNewFragment_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseNewFragment<P> instance) {
        // A null target fails at once with a NullPointerException rather than being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    public static <P extends IBasePresenter> void injectMPresenter(BaseNewFragment<P> instance, Provider<P> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
