/*
 * Dagger factory for ClassTestComparePresenter. Every get() asks the model and view providers
 * again, constructs a new presenter with the two values and runs the members injector on it before
 * returning it.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.model.api.kttest.IClassTestCompareModel;
import com.ixbevan.common.mvp.view.kttest.IClassTestCompareView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassTestComparePresenter_Factory implements Factory<ClassTestComparePresenter> {
  private final MembersInjector<ClassTestComparePresenter> classTestComparePresenterMembersInjector;
  private final Provider<IClassTestCompareModel> modelProvider;
  private final Provider<IClassTestCompareView> viewProvider;

  public ClassTestComparePresenter_Factory(
      MembersInjector<ClassTestComparePresenter> classTestComparePresenterMembersInjector,
      Provider<IClassTestCompareModel> modelProvider,
      Provider<IClassTestCompareView> viewProvider) {
    // These checks run only with Java assertions enabled; otherwise a null argument is stored and
    // fails on first use in get().
    assert classTestComparePresenterMembersInjector != null;
    this.classTestComparePresenterMembersInjector = classTestComparePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClassTestComparePresenter get() {
    // Constructor injection first, then member injection on the new presenter.
    return MembersInjectors.injectMembers(
        classTestComparePresenterMembersInjector,
        new ClassTestComparePresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point taking the same three arguments as the constructor.
   */
  public static Factory<ClassTestComparePresenter> create(
      MembersInjector<ClassTestComparePresenter> classTestComparePresenterMembersInjector,
      Provider<IClassTestCompareModel> modelProvider,
      Provider<IClassTestCompareView> viewProvider) {
    return new ClassTestComparePresenter_Factory(
        classTestComparePresenterMembersInjector, modelProvider, viewProvider);
  }
}
