/*
 * Hands out the IClassTeacherCompareView stored in a ClassTeacherCompareModule, reading it from
 * the module again on each get.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.kttest.IClassTeacherCompareView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassTeacherCompareModule_ProvideClassTeacherCompareViewFactory implements Factory<IClassTeacherCompareView> {
  private final ClassTeacherCompareModule module;

  public ClassTeacherCompareModule_ProvideClassTeacherCompareViewFactory(ClassTeacherCompareModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IClassTeacherCompareView get() {
    // The module returns the view given to its constructor, so a null view surfaces here as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideClassTeacherCompareView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IClassTeacherCompareView> create(ClassTeacherCompareModule module) {
    return new ClassTeacherCompareModule_ProvideClassTeacherCompareViewFactory(module);
  }

  /**
   * Skips the null check that get applies.
   */
  public static IClassTeacherCompareView proxyProvideClassTeacherCompareView(ClassTeacherCompareModule instance) {
    return instance.provideClassTeacherCompareView();
  }
}
