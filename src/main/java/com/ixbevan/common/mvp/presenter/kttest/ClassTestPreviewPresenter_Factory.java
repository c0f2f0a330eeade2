/*
 * Builds ClassTestPreviewPresenter objects for Dagger. Each get() takes a fresh model and view
 * from the two stored providers and passes them to the presenter's constructor. It then runs the
 * members injector on the new object and returns that object. The injector and both providers are
 * set once in the constructor and reused by every later get() call.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.ixbevan.common.mvp.model.api.kttest.IClassTestPreviewModel;
import com.ixbevan.common.mvp.view.kttest.IClassTestPreviewView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassTestPreviewPresenter_Factory implements Factory<ClassTestPreviewPresenter> {
  private final MembersInjector<ClassTestPreviewPresenter> classTestPreviewPresenterMembersInjector;

  private final Provider<IClassTestPreviewModel> modelProvider;

  private final Provider<IClassTestPreviewView> viewProvider;

  public ClassTestPreviewPresenter_Factory(
      MembersInjector<ClassTestPreviewPresenter> classTestPreviewPresenterMembersInjector,
      Provider<IClassTestPreviewModel> modelProvider,
      Provider<IClassTestPreviewView> viewProvider) {
    // These asserts run only when Java assertions are enabled. Without them, a null provider is
    // stored as is and fails only when get() calls it.
    assert classTestPreviewPresenterMembersInjector != null;
    this.classTestPreviewPresenterMembersInjector = classTestPreviewPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClassTestPreviewPresenter get() {
    // The constructor runs first and member injection second, so any injected fields are filled
    // after the constructor body has finished.
    return MembersInjectors.injectMembers(
        classTestPreviewPresenterMembersInjector,
        new ClassTestPreviewPresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory through its Factory
   * interface.
   */
  public static Factory<ClassTestPreviewPresenter> create(
      MembersInjector<ClassTestPreviewPresenter> classTestPreviewPresenterMembersInjector,
      Provider<IClassTestPreviewModel> modelProvider,
      Provider<IClassTestPreviewView> viewProvider) {
    return new ClassTestPreviewPresenter_Factory(
        classTestPreviewPresenterMembersInjector, modelProvider, viewProvider);
  }
}
