/*
 * Dagger module for the group rank comparison feature. It holds the view supplied at construction
 * and exposes it as IGroupRankCompareView. It binds IGroupRankCompareModel to the injected
 * GroupRankCompareModelImp, and both bindings carry the PerActivity scope annotation.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.kttest.GroupRankCompareModelImp;
import com.ixbevan.common.mvp.model.api.kttest.IGroupRankCompareModel;
import com.ixbevan.common.mvp.view.kttest.IGroupRankCompareView;

import dagger.Provides;

@dagger.Module
public class GroupRankCompareModule {
  /**
   * Returned as is by provideGroupRankCompareView; if it is null, the view factory's checkNotNull
   * throws when the view is requested.
   */
  private IGroupRankCompareView view;


  public GroupRankCompareModule(IGroupRankCompareView view) {
    this.view=view;
  }

  @Provides @PerActivity
  IGroupRankCompareView provideGroupRankCompareView(){
    return view;
  }

  @Provides @PerActivity
  IGroupRankCompareModel provideGroupRankCompareModel(GroupRankCompareModelImp model){
    return model;
  }



}
