/*
 * Dagger factory that builds a BindKidPresenter on each get: it takes a model and a view from
 * their providers, calls the @Inject constructor, then runs the members injector on the new
 * instance. create is the static entry point that wraps the three inputs in a new factory.
 */
package com.ixbevan.common.mvp.presenter;

import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindKidModel;
import com.ixbevan.common.mvp.view.IBindKidView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindKidPresenter_Factory implements Factory<BindKidPresenter> {
  private final MembersInjector<BindKidPresenter> bindKidPresenterMembersInjector;

  private final Provider<IBindKidModel> modelProvider;

  private final Provider<IBindKidView> viewProvider;

  public BindKidPresenter_Factory(
      MembersInjector<BindKidPresenter> bindKidPresenterMembersInjector,
      Provider<IBindKidModel> modelProvider,
      Provider<IBindKidView> viewProvider) {
    // These asserts run only when assertions are enabled (-ea); without that, a null input is
    // stored as it is.
    assert bindKidPresenterMembersInjector != null;
    this.bindKidPresenterMembersInjector = bindKidPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BindKidPresenter get() {
    // The providers are asked again on every call, so each get returns a new presenter; members
    // injection runs after construction, so injected fields are not yet set while the constructor
    // runs.
    return MembersInjectors.injectMembers(
        bindKidPresenterMembersInjector, new BindKidPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<BindKidPresenter> create(
      MembersInjector<BindKidPresenter> bindKidPresenterMembersInjector,
      Provider<IBindKidModel> modelProvider,
      Provider<IBindKidView> viewProvider) {
    return new BindKidPresenter_Factory(bindKidPresenterMembersInjector, modelProvider, viewProvider);
  }
}
