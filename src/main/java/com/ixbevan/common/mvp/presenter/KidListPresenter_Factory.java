/*
 * Builds KidListPresenter instances for dependency injection: each get() asks the model and view
 * providers for values, constructs the presenter with them, then passes it to the members injector
 * so its injected fields are filled before it is returned. The constructor and the static create
 * method take the same three collaborators, and the factory keeps no presenter of its own.
 */
package com.ixbevan.common.mvp.presenter;

import com.ixbevan.common.mvp.model.api.me.contact.IKidListModel;
import com.ixbevan.common.mvp.view.IKidListView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KidListPresenter_Factory implements Factory<KidListPresenter> {
  private final MembersInjector<KidListPresenter> kidListPresenterMembersInjector;

  private final Provider<IKidListModel> modelProvider;

  private final Provider<IKidListView> viewProvider;

  public KidListPresenter_Factory(
      MembersInjector<KidListPresenter> kidListPresenterMembersInjector,
      Provider<IKidListModel> modelProvider,
      Provider<IKidListView> viewProvider) {
    assert kidListPresenterMembersInjector != null;
    this.kidListPresenterMembersInjector = kidListPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public KidListPresenter get() {
    // Constructor injection comes first and field injection second, so fields set by the members
    // injector are still unset inside the KidListPresenter constructor.
    return MembersInjectors.injectMembers(
        kidListPresenterMembersInjector, new KidListPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<KidListPresenter> create(
      MembersInjector<KidListPresenter> kidListPresenterMembersInjector,
      Provider<IKidListModel> modelProvider,
      Provider<IKidListView> viewProvider) {
    return new KidListPresenter_Factory(kidListPresenterMembersInjector, modelProvider, viewProvider);
  }
}
