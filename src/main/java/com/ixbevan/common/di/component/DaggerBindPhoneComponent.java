/*
 * Assembles the dependencies of BindPhoneActivity. PreferencesHelper and ApiHelper are pulled from
 * AppComponent and passed into BindPhoneModelImp; BindPhoneModule exposes it as IBindPhoneModel
 * and also supplies IBindPhoneView; these two build BindPhonePresenter, which the members injector
 * places into the activity. A Builder must receive both BindPhoneModule and AppComponent before
 * build(), and inject is called afterwards with the activity.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.BindPhoneModule;
import com.ixbevan.common.di.module.BindPhoneModule_ProvideBindPhoneModelFactory;
import com.ixbevan.common.di.module.BindPhoneModule_ProvideBindPhoneViewFactory;
import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindPhoneModel;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindPhoneModelImp;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindPhoneModelImp_Factory;
import com.ixbevan.common.mvp.presenter.BindPhonePresenter;
import com.ixbevan.common.mvp.presenter.BindPhonePresenter_Factory;
import com.ixbevan.common.mvp.view.IBindPhoneView;
import com.ixbevan.common.ui.activity.BindPhoneActivity;
import com.ixbevan.common.ui.activity.BindPhoneActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindPhoneComponent implements BindPhoneComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<BindPhoneModelImp> bindPhoneModelImpProvider;

  private Provider<IBindPhoneModel> provideBindPhoneModelProvider;

  private Provider<IBindPhoneView> provideBindPhoneViewProvider;

  private Provider<BindPhonePresenter> bindPhonePresenterProvider;

  private MembersInjector<BindPhoneActivity> bindPhoneActivityMembersInjector;

  private DaggerBindPhoneComponent(Builder builder) {
    // Active only with assertions enabled; Builder.build is the only caller of this private
    // constructor and passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependency chain: each factory keeps the provider references it
   * is given, so a provider assigned later would reach it as null.
   */
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          // Every call forwards to AppComponent; if it returns null, checkNotNull throws
          // NullPointerException with this message.
          @Override
          public PreferencesHelper get() {
            return Preconditions.checkNotNull(
                appComponent.preferencesHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.httpRequestHelperProvider =
        new Factory<ApiHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiHelper get() {
            return Preconditions.checkNotNull(
                appComponent.httpRequestHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // With a no-op members injector, BindPhoneModelImp receives no field injection once
    // constructed.
    this.bindPhoneModelImpProvider =
        BindPhoneModelImp_Factory.create(
            MembersInjectors.<BindPhoneModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // Wrapped in DoubleCheck, so the first IBindPhoneModel built is reused for the whole life of
    // this component.
    this.provideBindPhoneModelProvider =
        DoubleCheck.provider(
            BindPhoneModule_ProvideBindPhoneModelFactory.create(
                builder.bindPhoneModule, bindPhoneModelImpProvider));

    // The module alone supplies the view, and it is cached too, so each presenter created here
    // receives the same IBindPhoneView.
    this.provideBindPhoneViewProvider =
        DoubleCheck.provider(
            BindPhoneModule_ProvideBindPhoneViewFactory.create(builder.bindPhoneModule));

    // No DoubleCheck here, so this component does not cache the presenter even though its model
    // and view are cached.
    this.bindPhonePresenterProvider =
        BindPhonePresenter_Factory.create(
            MembersInjectors.<BindPhonePresenter>noOp(),
            provideBindPhoneModelProvider,
            provideBindPhoneViewProvider);

    this.bindPhoneActivityMembersInjector =
        BindPhoneActivity_MembersInjector.create(bindPhonePresenterProvider);
  }

  /**
   * Delegates to the members injector, which takes its presenter from bindPhonePresenterProvider.
   */
  @Override
  public void inject(BindPhoneActivity activity) {
    bindPhoneActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BindPhoneModule bindPhoneModule;

    private AppComponent appComponent;

    private Builder() {}

    public BindPhoneComponent build() {
      // Each missing input throws IllegalStateException with the class name, so a partly set
      // Builder never yields a component.
      if (bindPhoneModule == null) {
        throw new IllegalStateException(BindPhoneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindPhoneComponent(this);
    }

    /**
     * Null is refused at once with NullPointerException, leaving build to catch only values never
     * set.
     */
    public Builder bindPhoneModule(BindPhoneModule bindPhoneModule) {
      this.bindPhoneModule = Preconditions.checkNotNull(bindPhoneModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
