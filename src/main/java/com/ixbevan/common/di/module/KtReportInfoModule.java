/*
 * Dagger module for the report info feature. It keeps the view given to its constructor and binds
 * it as IKtReportInfoView. It binds IKtReportInfoModel to the injected KtReportInfoModelImp, and
 * both bindings are marked PerActivity.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.kttest.IKtReportInfoModel;
import com.ixbevan.common.mvp.model.api.kttest.KtReportInfoModelImp;
import com.ixbevan.common.mvp.view.kttest.IKtReportInfoView;

import dagger.Provides;

@dagger.Module
public class KtReportInfoModule {
  /**
   * Returned unchanged by provideKtReportInfoView, so whatever the constructor received, null
   * included, is what gets injected.
   */
  private IKtReportInfoView view;


  public KtReportInfoModule(IKtReportInfoView view) {
    this.view=view;
  }

  @Provides @PerActivity
  IKtReportInfoView provideKtReportInfoView(){
    return view;
  }

  @Provides @PerActivity
  IKtReportInfoModel provideKtReportInfoModel(KtReportInfoModelImp model){
    return model;
  }



}
