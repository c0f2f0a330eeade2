/*
 * Dagger factory that builds a ClassRankComparePresenter from a model provider and a view
 * provider, then runs the members injector on the new instance before returning it. Each get()
 * asks both providers again and constructs a fresh presenter, so any scoping is left to whatever
 * wraps this factory.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.model.api.kttest.IClassRankCompareModel;
import com.ixbevan.common.mvp.view.kttest.IClassRankCompareView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassRankComparePresenter_Factory implements Factory<ClassRankComparePresenter> {
  private final MembersInjector<ClassRankComparePresenter> classRankComparePresenterMembersInjector;
  private final Provider<IClassRankCompareModel> modelProvider;
  private final Provider<IClassRankCompareView> viewProvider;

  public ClassRankComparePresenter_Factory(
      MembersInjector<ClassRankComparePresenter> classRankComparePresenterMembersInjector,
      Provider<IClassRankCompareModel> modelProvider,
      Provider<IClassRankCompareView> viewProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, on the first get().
    assert classRankComparePresenterMembersInjector != null;
    this.classRankComparePresenterMembersInjector = classRankComparePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClassRankComparePresenter get() {
    // Constructor injection happens first, then field and method injection on the same instance.
    return MembersInjectors.injectMembers(
        classRankComparePresenterMembersInjector,
        new ClassRankComparePresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point whose arguments map one to one onto the constructor's.
   */
  public static Factory<ClassRankComparePresenter> create(
      MembersInjector<ClassRankComparePresenter> classRankComparePresenterMembersInjector,
      Provider<IClassRankCompareModel> modelProvider,
      Provider<IClassRankCompareView> viewProvider) {
    return new ClassRankComparePresenter_Factory(
        classRankComparePresenterMembersInjector, modelProvider, viewProvider);
  }
}
