/*
 * Builds GroupRankComparePresenter instances for dependency injection. Each get() asks the two
 * providers for a model and a view and passes them to the constructor. The members injector then
 * fills any injectable members of the new instance before it is returned. create is a static
 * shortcut to the constructor. The factory holds only the three collaborators it was given.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.model.api.kttest.IGroupRankCompareModel;
import com.ixbevan.common.mvp.view.kttest.IGroupRankCompareView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/***********************************************
 * 小组排名对比
 ***********************************************/

public final class GroupRankComparePresenter_Factory implements Factory<GroupRankComparePresenter> {
  private final MembersInjector<GroupRankComparePresenter> groupRankComparePresenterMembersInjector;

  private final Provider<IGroupRankCompareModel> modelProvider;

  private final Provider<IGroupRankCompareView> viewProvider;

  public GroupRankComparePresenter_Factory(
      MembersInjector<GroupRankComparePresenter> groupRankComparePresenterMembersInjector,
      Provider<IGroupRankCompareModel> modelProvider,
      Provider<IGroupRankCompareView> viewProvider) {
    // These asserts only run when Java assertions are enabled. Without them a null collaborator is
    // stored anyway and fails later, inside get().
    assert groupRankComparePresenterMembersInjector != null;
    this.groupRankComparePresenterMembersInjector = groupRankComparePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public GroupRankComparePresenter get() {
    // A new presenter is constructed on every call, so no instance is shared between callers of
    // get().
    return MembersInjectors.injectMembers(
        groupRankComparePresenterMembersInjector,
        new GroupRankComparePresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<GroupRankComparePresenter> create(
      MembersInjector<GroupRankComparePresenter> groupRankComparePresenterMembersInjector,
      Provider<IGroupRankCompareModel> modelProvider,
      Provider<IGroupRankCompareView> viewProvider) {
    return new GroupRankComparePresenter_Factory(
        groupRankComparePresenterMembersInjector, modelProvider, viewProvider);
  }
}
