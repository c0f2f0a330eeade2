/*
 * Hands out the IEditTestAnalysisView held by an EditTestAnalysisModule, reading it from the
 * module again on each get.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.kttest.IEditTestAnalysisView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditTestAnalysisModule_ProvideEditTestAnalysisViewFactory implements Factory<IEditTestAnalysisView> {
  private final EditTestAnalysisModule module;

  public EditTestAnalysisModule_ProvideEditTestAnalysisViewFactory(EditTestAnalysisModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IEditTestAnalysisView get() {
    // The module returns its constructor's view, so a null view surfaces here as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideEditTestAnalysisView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEditTestAnalysisView> create(EditTestAnalysisModule module) {
    return new EditTestAnalysisModule_ProvideEditTestAnalysisViewFactory(module);
  }

  /**
   * Skips the null check that get applies.
   */
  public static IEditTestAnalysisView proxyProvideEditTestAnalysisView(EditTestAnalysisModule instance) {
    return instance.provideEditTestAnalysisView();
  }
}
