/*
 * Builds EditTestAnalysisPresenter objects for Dagger. get() first builds the presenter through
 * its constructor from the current model and view providers. It then hands the presenter to the
 * members injector and returns it. The three dependencies are fixed at construction, so every
 * presenter this factory creates shares the same injector and provider objects.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.model.api.kttest.IEditTestAnalysisModel;
import com.ixbevan.common.mvp.view.kttest.IEditTestAnalysisView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditTestAnalysisPresenter_Factory implements Factory<EditTestAnalysisPresenter> {
  private final MembersInjector<EditTestAnalysisPresenter> editTestAnalysisPresenterMembersInjector;

  private final Provider<IEditTestAnalysisModel> modelProvider;

  private final Provider<IEditTestAnalysisView> viewProvider;

  public EditTestAnalysisPresenter_Factory(
      MembersInjector<EditTestAnalysisPresenter> editTestAnalysisPresenterMembersInjector,
      Provider<IEditTestAnalysisModel> modelProvider,
      Provider<IEditTestAnalysisView> viewProvider) {
    // These checks run only with assertions enabled. Otherwise a null argument is stored and only
    // fails when get() uses it.
    assert editTestAnalysisPresenterMembersInjector != null;
    this.editTestAnalysisPresenterMembersInjector = editTestAnalysisPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public EditTestAnalysisPresenter get() {
    // Both providers are asked again on every call, so whether a model or view is shared between
    // presenters depends on those providers.
    return MembersInjectors.injectMembers(
        editTestAnalysisPresenterMembersInjector,
        new EditTestAnalysisPresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static helper returning a new factory typed as Factory; it does the same work as the
   * constructor.
   */
  public static Factory<EditTestAnalysisPresenter> create(
      MembersInjector<EditTestAnalysisPresenter> editTestAnalysisPresenterMembersInjector,
      Provider<IEditTestAnalysisModel> modelProvider,
      Provider<IEditTestAnalysisView> viewProvider) {
    return new EditTestAnalysisPresenter_Factory(
        editTestAnalysisPresenterMembersInjector, modelProvider, viewProvider);
  }
}
