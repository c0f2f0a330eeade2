/*
 * Builds GroupMemberRankPresenter objects for Dagger. Each get() pulls a model and a view from the
 * stored providers and builds the presenter through its constructor. It then runs the members
 * injector on that presenter and returns it. The injector and providers are assigned once and
 * reused for every presenter this factory creates.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.model.api.kttest.IGroupMemberRankModel;
import com.ixbevan.common.mvp.view.kttest.IGroupMemberRankView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupMemberRankPresenter_Factory implements Factory<GroupMemberRankPresenter> {
  private final MembersInjector<GroupMemberRankPresenter> groupMemberRankPresenterMembersInjector;

  private final Provider<IGroupMemberRankModel> modelProvider;

  private final Provider<IGroupMemberRankView> viewProvider;

  public GroupMemberRankPresenter_Factory(
      MembersInjector<GroupMemberRankPresenter> groupMemberRankPresenterMembersInjector,
      Provider<IGroupMemberRankModel> modelProvider,
      Provider<IGroupMemberRankView> viewProvider) {
    // These checks apply only with assertions enabled. Without them a null argument is kept and
    // fails when get() first calls it.
    assert groupMemberRankPresenterMembersInjector != null;
    this.groupMemberRankPresenterMembersInjector = groupMemberRankPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public GroupMemberRankPresenter get() {
    // The constructor runs first and member injection second; the injector receives the fully
    // built presenter.
    return MembersInjectors.injectMembers(
        groupMemberRankPresenterMembersInjector,
        new GroupMemberRankPresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static creation method that gives the same result as calling the constructor.
   */
  public static Factory<GroupMemberRankPresenter> create(
      MembersInjector<GroupMemberRankPresenter> groupMemberRankPresenterMembersInjector,
      Provider<IGroupMemberRankModel> modelProvider,
      Provider<IGroupMemberRankView> viewProvider) {
    return new GroupMemberRankPresenter_Factory(
        groupMemberRankPresenterMembersInjector, modelProvider, viewProvider);
  }
}
