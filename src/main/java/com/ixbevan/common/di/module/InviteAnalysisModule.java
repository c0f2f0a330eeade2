/*
 * Dagger module for the invite analysis feature. It stores the view given at construction and
 * binds it as IInviteAnalysisView. It also binds IInviteAnalysisModel to the injected
 * InviteAnalysisModelImp, and both bindings are marked PerActivity.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.analysis.IInviteAnalysisModel;
import com.ixbevan.common.mvp.model.api.analysis.InviteAnalysisModelImp;
import com.ixbevan.common.mvp.view.IInviteAnalysisView;

import dagger.Provides;

@dagger.Module
public class InviteAnalysisModule {
  /**
   * Returned unchanged by provideInviteAnalysisView; a null here trips the view factory's
   * checkNotNull.
   */
  private IInviteAnalysisView view;


  public InviteAnalysisModule(IInviteAnalysisView view) {
    this.view=view;
  }

  @Provides @PerActivity
  IInviteAnalysisView provideInviteAnalysisView(){
    return view;
  }

  @Provides @PerActivity
  IInviteAnalysisModel provideInviteAnalysisModel(InviteAnalysisModelImp model){
    return model;
  }



}
