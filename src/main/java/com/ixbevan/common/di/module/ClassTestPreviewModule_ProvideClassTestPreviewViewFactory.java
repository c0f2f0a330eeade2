/*
 * Hands out the IClassTestPreviewView held by a ClassTestPreviewModule, reading it from the module
 * again on each get.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.kttest.IClassTestPreviewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassTestPreviewModule_ProvideClassTestPreviewViewFactory implements Factory<IClassTestPreviewView> {
  private final ClassTestPreviewModule module;

  public ClassTestPreviewModule_ProvideClassTestPreviewViewFactory(ClassTestPreviewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IClassTestPreviewView get() {
    // The module returns its constructor's view, so a null view surfaces here as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideClassTestPreviewView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IClassTestPreviewView> create(ClassTestPreviewModule module) {
    return new ClassTestPreviewModule_ProvideClassTestPreviewViewFactory(module);
  }

  /**
   * Skips the null check that get applies.
   */
  public static IClassTestPreviewView proxyProvideClassTestPreviewView(ClassTestPreviewModule instance) {
    return instance.provideClassTestPreviewView();
  }
}
