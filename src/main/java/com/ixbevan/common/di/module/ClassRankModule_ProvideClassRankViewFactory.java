/*
 * Supplies IClassRankView by asking a held ClassRankModule for it each time get runs, and rejects
 * a null result.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.kttest.IClassRankView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassRankModule_ProvideClassRankViewFactory implements Factory<IClassRankView> {
  private final ClassRankModule module;

  public ClassRankModule_ProvideClassRankViewFactory(ClassRankModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Nothing here caches the view; a null from provideClassRankView throws a NullPointerException
   * with the message below.
   */
  @Override
  public IClassRankView get() {
    return Preconditions.checkNotNull(
        module.provideClassRankView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IClassRankView> create(ClassRankModule module) {
    return new ClassRankModule_ProvideClassRankViewFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get applies.
   */
  public static IClassRankView proxyProvideClassRankView(ClassRankModule instance) {
    return instance.provideClassRankView();
  }
}
