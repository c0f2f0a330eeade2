/*
 * Creates PayResultPresenter objects for Dagger. get() resolves the model and view providers,
 * builds a new presenter and runs the members injector on it before returning it. create returns a
 * new factory holding the three dependencies.
 */
package com.ixbevan.common.mvp.presenter.volunteer;

import com.ixbevan.common.mvp.model.api.volunteer.IPayResultModel;
import com.ixbevan.common.mvp.view.volunteer.IPayResultView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayResultPresenter_Factory implements Factory<PayResultPresenter> {
  private final MembersInjector<PayResultPresenter> payResultPresenterMembersInjector;

  private final Provider<IPayResultModel> modelProvider;

  private final Provider<IPayResultView> viewProvider;

  public PayResultPresenter_Factory(
      MembersInjector<PayResultPresenter> payResultPresenterMembersInjector,
      Provider<IPayResultModel> modelProvider,
      Provider<IPayResultView> viewProvider) {
    // These null checks depend on assertions being enabled. Without them, a null reaches get()
    // unnoticed.
    assert payResultPresenterMembersInjector != null;
    this.payResultPresenterMembersInjector = payResultPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PayResultPresenter get() {
    // Provider lookups happen on each get() call rather than at construction, so the dependencies
    // are resolved again for every new presenter.
    return MembersInjectors.injectMembers(
        payResultPresenterMembersInjector,
        new PayResultPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<PayResultPresenter> create(
      MembersInjector<PayResultPresenter> payResultPresenterMembersInjector,
      Provider<IPayResultModel> modelProvider,
      Provider<IPayResultView> viewProvider) {
    return new PayResultPresenter_Factory(
        payResultPresenterMembersInjector, modelProvider, viewProvider);
  }
}
