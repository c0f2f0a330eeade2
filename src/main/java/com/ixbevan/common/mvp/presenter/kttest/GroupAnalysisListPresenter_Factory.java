/*
 * Builds GroupAnalysisListPresenter objects for Dagger. On each get() the factory reads one model
 * and one view from its providers and calls the presenter's constructor with them. It then applies
 * the members injector to the new presenter and returns it. The injector and both providers are
 * set once in the constructor and shared by all later calls.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.model.api.kttest.IGroupAnalysisModel;
import com.ixbevan.common.mvp.view.kttest.IGroupAnalysisView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupAnalysisListPresenter_Factory implements Factory<GroupAnalysisListPresenter> {
  private final MembersInjector<GroupAnalysisListPresenter> groupAnalysisListPresenterMembersInjector;

  private final Provider<IGroupAnalysisModel> modelProvider;

  private final Provider<IGroupAnalysisView> viewProvider;

  public GroupAnalysisListPresenter_Factory(
      MembersInjector<GroupAnalysisListPresenter> groupAnalysisListPresenterMembersInjector,
      Provider<IGroupAnalysisModel> modelProvider,
      Provider<IGroupAnalysisView> viewProvider) {
    // These assertions take effect only when assertions are enabled. Otherwise a null is stored
    // here and fails later, inside get().
    assert groupAnalysisListPresenterMembersInjector != null;
    this.groupAnalysisListPresenterMembersInjector = groupAnalysisListPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public GroupAnalysisListPresenter get() {
    // Member injection runs after the constructor, on the fully built presenter.
    return MembersInjectors.injectMembers(
        groupAnalysisListPresenterMembersInjector,
        new GroupAnalysisListPresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static way to get the same factory the constructor builds, typed as Factory.
   */
  public static Factory<GroupAnalysisListPresenter> create(
      MembersInjector<GroupAnalysisListPresenter> groupAnalysisListPresenterMembersInjector,
      Provider<IGroupAnalysisModel> modelProvider,
      Provider<IGroupAnalysisView> viewProvider) {
    return new GroupAnalysisListPresenter_Factory(
        groupAnalysisListPresenterMembersInjector, modelProvider, viewProvider);
  }
}
