/*
 * Dagger module for the kid list feature. It binds the view passed at construction as
 * IKidListView, and binds IKidListModel to the injected KidListModelImp. Both bindings are marked
 * PerActivity.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.me.contact.IKidListModel;
import com.ixbevan.common.mvp.model.api.me.imp.KidListModelImp;
import com.ixbevan.common.mvp.view.IKidListView;

import dagger.Provides;

@dagger.Module
public class KidListModule {

  /**
   * Returned as is; a null value is rejected only by the view factory's checkNotNull.
   */
  private IKidListView view;

  public KidListModule(IKidListView view) {
    this.view = view;
  }

  @PerActivity
  @Provides
  IKidListView provideKidListView() {
    return view;
  }

  @PerActivity
  @Provides
  IKidListModel provideKidListModel(KidListModelImp model) {
    return model;
  }
}
