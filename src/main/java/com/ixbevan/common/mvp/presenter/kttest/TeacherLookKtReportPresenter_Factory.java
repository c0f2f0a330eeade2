/*
 * Builds TeacherLookKtReportPresenter instances for Dagger. get() pulls a model and a view from
 * the two providers and calls the presenter's constructor with them. It then passes the new object
 * through the members injector before returning it. The static create method wires the three
 * dependencies into a new factory.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.model.api.kttest.ITeacherLookKtReportModel;
import com.ixbevan.common.mvp.view.kttest.ITeacherLookKtReportView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherLookKtReportPresenter_Factory implements Factory<TeacherLookKtReportPresenter> {
  private final MembersInjector<TeacherLookKtReportPresenter>
      teacherLookKtReportPresenterMembersInjector;

  private final Provider<ITeacherLookKtReportModel> modelProvider;

  private final Provider<ITeacherLookKtReportView> viewProvider;

  public TeacherLookKtReportPresenter_Factory(
      MembersInjector<TeacherLookKtReportPresenter> teacherLookKtReportPresenterMembersInjector,
      Provider<ITeacherLookKtReportModel> modelProvider,
      Provider<ITeacherLookKtReportView> viewProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later, when get() calls the provider.
    assert teacherLookKtReportPresenterMembersInjector != null;
    this.teacherLookKtReportPresenterMembersInjector =
        teacherLookKtReportPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeacherLookKtReportPresenter get() {
    // Each call builds a new presenter and looks the providers up again. Whether those lookups
    // return shared instances depends on how the providers are scoped.
    return MembersInjectors.injectMembers(
        teacherLookKtReportPresenterMembersInjector,
        new TeacherLookKtReportPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<TeacherLookKtReportPresenter> create(
      MembersInjector<TeacherLookKtReportPresenter> teacherLookKtReportPresenterMembersInjector,
      Provider<ITeacherLookKtReportModel> modelProvider,
      Provider<ITeacherLookKtReportView> viewProvider) {
    return new TeacherLookKtReportPresenter_Factory(
        teacherLookKtReportPresenterMembersInjector, modelProvider, viewProvider);
  }
}
