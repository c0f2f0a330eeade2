/*
 * Hands out the IClassTestCompareView held by a ClassTestCompareModule, reading it from the module
 * again on each get.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.kttest.IClassTestCompareView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassTestCompareModule_ProvideClassTestCompareViewFactory implements Factory<IClassTestCompareView> {
  private final ClassTestCompareModule module;

  public ClassTestCompareModule_ProvideClassTestCompareViewFactory(ClassTestCompareModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IClassTestCompareView get() {
    // The module returns its constructor's view, so a null view surfaces here as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideClassTestCompareView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IClassTestCompareView> create(ClassTestCompareModule module) {
    return new ClassTestCompareModule_ProvideClassTestCompareViewFactory(module);
  }

  /**
   * Skips the null check that get applies.
   */
  public static IClassTestCompareView proxyProvideClassTestCompareView(ClassTestCompareModule instance) {
    return instance.provideClassTestCompareView();
  }
}
