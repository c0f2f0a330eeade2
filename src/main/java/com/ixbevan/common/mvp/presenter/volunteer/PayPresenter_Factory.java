/*
 * Supplies PayPresenter instances for Dagger. get() fetches a model and a view from the providers
 * and constructs a new presenter with them. It passes the presenter through the members injector
 * before returning it.
 */
package com.ixbevan.common.mvp.presenter.volunteer;

import com.ixbevan.common.mvp.model.api.volunteer.IPayModel;
import com.ixbevan.common.mvp.view.volunteer.IPayView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> payPresenterMembersInjector;

  private final Provider<IPayModel> modelProvider;

  private final Provider<IPayView> viewProvider;

  public PayPresenter_Factory(
      MembersInjector<PayPresenter> payPresenterMembersInjector,
      Provider<IPayModel> modelProvider,
      Provider<IPayView> viewProvider) {
    // The assert statements check for null only when assertions are enabled at runtime.
    assert payPresenterMembersInjector != null;
    this.payPresenterMembersInjector = payPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PayPresenter get() {
    return MembersInjectors.injectMembers(
        payPresenterMembersInjector, new PayPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> payPresenterMembersInjector,
      Provider<IPayModel> modelProvider,
      Provider<IPayView> viewProvider) {
    // create is the static way to build this factory and does nothing beyond calling the
    // constructor.
    return new PayPresenter_Factory(payPresenterMembersInjector, modelProvider, viewProvider);
  }
}
