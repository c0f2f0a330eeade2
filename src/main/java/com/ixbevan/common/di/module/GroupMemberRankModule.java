/*
 * Dagger module for the group member rank feature. It keeps the view passed in by its creator and
 * binds it as IGroupMemberRankView. It also binds IGroupMemberRankModel to an injected
 * GroupMemberRankModelImp, and both bindings are marked PerActivity.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.kttest.GroupMemberRankModelImp;
import com.ixbevan.common.mvp.model.api.kttest.IGroupMemberRankModel;
import com.ixbevan.common.mvp.view.kttest.IGroupMemberRankView;

import dagger.Provides;

@dagger.Module
public class GroupMemberRankModule {
  /**
   * Returned unchanged by provideGroupMemberRankView, so a null view here fails in the view
   * factory's checkNotNull.
   */
  private IGroupMemberRankView view;


  public GroupMemberRankModule(IGroupMemberRankView view) {
    this.view=view;
  }

  @Provides @PerActivity
  IGroupMemberRankView provideGroupMemberRankView(){
    return view;
  }

  @Provides @PerActivity
  IGroupMemberRankModel provideGroupMemberRankModel(GroupMemberRankModelImp model){
    return model;
  }



}
