package com.ixbevan.common.mvp.presenter.volunteer;

import com.ixbevan.common.mvp.model.api.volunteer.IMajorAdmitionModel;
import com.ixbevan.common.mvp.view.volunteer.IMajorAdmitionFragmentView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from the model and view providers and then runs member
 * injection on it.
 */
public final class MajorAdmitionPresenter_Factory implements Factory<MajorAdmitionPresenter> {
  private final MembersInjector<MajorAdmitionPresenter> majorAdmitionPresenterMembersInjector;

  private final Provider<IMajorAdmitionModel> modelProvider;

  private final Provider<IMajorAdmitionFragmentView> viewProvider;

  public MajorAdmitionPresenter_Factory(
      MembersInjector<MajorAdmitionPresenter> majorAdmitionPresenterMembersInjector,
      Provider<IMajorAdmitionModel> modelProvider,
      Provider<IMajorAdmitionFragmentView> viewProvider) {
    // These asserts only run with JVM assertions on. Without them a null provider fails only when
    // get() is called.
    assert majorAdmitionPresenterMembersInjector != null;
    this.majorAdmitionPresenterMembersInjector = majorAdmitionPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MajorAdmitionPresenter get() {
    // Member injection happens after the constructor, so injected fields are unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        majorAdmitionPresenterMembersInjector,
        new MajorAdmitionPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<MajorAdmitionPresenter> create(
      MembersInjector<MajorAdmitionPresenter> majorAdmitionPresenterMembersInjector,
      Provider<IMajorAdmitionModel> modelProvider,
      Provider<IMajorAdmitionFragmentView> viewProvider) {
    return new MajorAdmitionPresenter_Factory(
        majorAdmitionPresenterMembersInjector, modelProvider, viewProvider);
  }
}
