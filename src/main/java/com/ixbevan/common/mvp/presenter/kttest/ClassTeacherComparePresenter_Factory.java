/*
 * Dagger factory that produces ClassTeacherComparePresenter instances. get() takes a model and a
 * view from the stored providers, passes them to the constructor and then lets the members
 * injector fill any injected members of the new presenter. No instance is cached, so every call
 * builds a new one.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.model.api.kttest.IClassTeacherCompareModel;
import com.ixbevan.common.mvp.view.kttest.IClassTeacherCompareView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassTeacherComparePresenter_Factory implements Factory<ClassTeacherComparePresenter> {
  private final MembersInjector<ClassTeacherComparePresenter> classTeacherComparePresenterMembersInjector;
  private final Provider<IClassTeacherCompareModel> modelProvider;
  private final Provider<IClassTeacherCompareView> viewProvider;

  public ClassTeacherComparePresenter_Factory(
      MembersInjector<ClassTeacherComparePresenter>
          classTeacherComparePresenterMembersInjector,
      Provider<IClassTeacherCompareModel> modelProvider,
      Provider<IClassTeacherCompareView> viewProvider) {
    // Evaluated only with Java assertions enabled; otherwise a null argument is kept and surfaces
    // on the first get().
    assert classTeacherComparePresenterMembersInjector != null;
    this.classTeacherComparePresenterMembersInjector = classTeacherComparePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClassTeacherComparePresenter get() {
    // The presenter is fully constructed before member injection runs on it.
    return MembersInjectors.injectMembers(
        classTeacherComparePresenterMembersInjector,
        new ClassTeacherComparePresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static creator that passes its three arguments straight to the constructor.
   */
  public static Factory<ClassTeacherComparePresenter> create(
      MembersInjector<ClassTeacherComparePresenter>
          classTeacherComparePresenterMembersInjector,
      Provider<IClassTeacherCompareModel> modelProvider,
      Provider<IClassTeacherCompareView> viewProvider) {
    return new ClassTeacherComparePresenter_Factory(
        classTeacherComparePresenterMembersInjector, modelProvider, viewProvider);
  }
}
