/*
 * Dagger factory for ClassRankListPresenter. Each get() pulls a model and a view from their
 * providers, constructs a fresh presenter and runs the members injector on it before returning it.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.model.api.kttest.IClassRankModel;
import com.ixbevan.common.mvp.view.kttest.IClassRankView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassRankListPresenter_Factory implements Factory<ClassRankListPresenter> {
  private final MembersInjector<ClassRankListPresenter> classRankListPresenterMembersInjector;
  private final Provider<IClassRankModel> modelProvider;
  private final Provider<IClassRankView> viewProvider;

  public ClassRankListPresenter_Factory(
      MembersInjector<ClassRankListPresenter> classRankListPresenterMembersInjector,
      Provider<IClassRankModel> modelProvider,
      Provider<IClassRankView> viewProvider) {
    // Active only when Java assertions are enabled; without them, a null argument is accepted here
    // and fails on the first get().
    assert classRankListPresenterMembersInjector != null;
    this.classRankListPresenterMembersInjector = classRankListPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClassRankListPresenter get() {
    // Constructor injection first, then member injection on the result; providers are asked anew
    // on every call.
    return MembersInjectors.injectMembers(
        classRankListPresenterMembersInjector,
        new ClassRankListPresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static creator matching the constructor argument for argument.
   */
  public static Factory<ClassRankListPresenter> create(
      MembersInjector<ClassRankListPresenter> classRankListPresenterMembersInjector,
      Provider<IClassRankModel> modelProvider,
      Provider<IClassRankView> viewProvider) {
    return new ClassRankListPresenter_Factory(
        classRankListPresenterMembersInjector, modelProvider, viewProvider);
  }
}
