/*
 * Supplies the ITeacherLookKtReportView binding. get returns the view held by
 * TeacherLookKtReportModule and throws a NullPointerException if that view is null. create wraps
 * the module, and proxyProvideTeacherLookKtReportView returns the module's view with no null
 * check.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.kttest.ITeacherLookKtReportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeacherLookKtReportModule_ProvideTeacherLookKtReportViewFactory implements Factory<ITeacherLookKtReportView> {
  private final TeacherLookKtReportModule module;

  public TeacherLookKtReportModule_ProvideTeacherLookKtReportViewFactory(TeacherLookKtReportModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ITeacherLookKtReportView get() {
    // The module returns the same stored view on every call, so each get here yields that one
    // instance.
    return Preconditions.checkNotNull(
        module.provideTeacherLookKtReportView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITeacherLookKtReportView> create(TeacherLookKtReportModule module) {
    return new TeacherLookKtReportModule_ProvideTeacherLookKtReportViewFactory(module);
  }

  public static ITeacherLookKtReportView proxyProvideTeacherLookKtReportView(TeacherLookKtReportModule instance) {
    return instance.provideTeacherLookKtReportView();
  }
}
