/*
 * Dagger module for the HTML feature. It binds the view passed to its constructor as IHtmlView,
 * and binds IHtmlModel to the injected HtmlModelImp. Both bindings are marked PerActivity.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.html.HtmlModelImp;
import com.ixbevan.common.mvp.model.api.html.IHtmlModel;
import com.ixbevan.common.mvp.view.IHtmlView;

import dagger.Provides;

@dagger.Module
public class HtmlModule {
  /**
   * Handed out unchanged by provideHtmlView, so null is rejected only in the view factory.
   */
  private IHtmlView view;


  public HtmlModule(IHtmlView view) {
    this.view=view;
  }

  @Provides @PerActivity
  IHtmlView provideHtmlView(){
    return view;
  }

  @Provides @PerActivity
  IHtmlModel provideHtmlModel(HtmlModelImp model){
    return model;
  }



}
