/*
 * Dagger module for the history test feature. It stores the view given at construction and binds
 * it as IHistoryTestView. It binds IHistoryTestModel to the injected HistoryTestModelImp, and both
 * bindings are marked PerActivity.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.superstudent.HistoryTestModelImp;
import com.ixbevan.common.mvp.model.api.superstudent.IHistoryTestModel;
import com.ixbevan.common.mvp.view.IHistoryTestView;

import dagger.Provides;

@dagger.Module
public class HistoryTestModule {
  /**
   * Returned unchanged; a null value is caught only by the view factory's checkNotNull.
   */
  private IHistoryTestView view;

  public HistoryTestModule(IHistoryTestView view) {
    this.view = view;
  }


  @Provides
  @PerActivity
  IHistoryTestView provideHistoryTestView() {
    return view;
  }

  @Provides
  @PerActivity
  IHistoryTestModel provideHistoryTestModel(HistoryTestModelImp model) {
    return model;
  }
}
