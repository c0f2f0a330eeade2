/*
 * Wires BindKidActivity: two providers forward to AppComponent for PreferencesHelper and
 * ApiHelper, which feed BindKidModelImp. The module turns that into an IBindKidModel and supplies
 * the IBindKidView, and both go into BindKidPresenter, which the members injector hands to the
 * activity. Set the module and AppComponent on the Builder, call build(), then call inject.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.BindKidModule;
import com.ixbevan.common.di.module.BindKidModule_ProvideBindKidModelFactory;
import com.ixbevan.common.di.module.BindKidModule_ProvideBindKidViewFactory;
import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindKidModel;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindKidModelImp;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindKidModelImp_Factory;
import com.ixbevan.common.mvp.presenter.BindKidPresenter;
import com.ixbevan.common.mvp.presenter.BindKidPresenter_Factory;
import com.ixbevan.common.mvp.view.IBindKidView;
import com.ixbevan.common.ui.activity.BindKidActivity;
import com.ixbevan.common.ui.activity.BindKidActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindKidComponent implements BindKidComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<BindKidModelImp> bindKidModelImpProvider;

  private Provider<IBindKidModel> provideBindKidModelProvider;

  private Provider<IBindKidView> provideBindKidViewProvider;

  private Provider<BindKidPresenter> bindKidPresenterProvider;

  private MembersInjector<BindKidActivity> bindKidActivityMembersInjector;

  private DaggerBindKidComponent(Builder builder) {
    // This check runs only when the JVM has assertions enabled; the private constructor is reached
    // only from Builder.build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider fields as they stand, so a provider must be assigned
   * before any factory that takes it; reordering would pass null.
   */
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          // AppComponent is asked again on every get(); a null result throws NullPointerException
          // with this message rather than reaching the model.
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

    // The no-op members injector means nothing is field-injected into BindKidModelImp after it is
    // built.
    this.bindKidModelImpProvider =
        BindKidModelImp_Factory.create(
            MembersInjectors.<BindKidModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck caches the first result, so every later get on this component returns the same
    // IBindKidModel.
    this.provideBindKidModelProvider =
        DoubleCheck.provider(
            BindKidModule_ProvideBindKidModelFactory.create(
                builder.bindKidModule, bindKidModelImpProvider));

    // The view comes only from the module and is cached the same way, so every presenter built
    // here shares one view.
    this.provideBindKidViewProvider =
        DoubleCheck.provider(BindKidModule_ProvideBindKidViewFactory.create(builder.bindKidModule));

    // Not wrapped in DoubleCheck, so the presenter itself is not cached by this component, unlike
    // the model and view it receives.
    this.bindKidPresenterProvider =
        BindKidPresenter_Factory.create(
            MembersInjectors.<BindKidPresenter>noOp(),
            provideBindKidModelProvider,
            provideBindKidViewProvider);

    this.bindKidActivityMembersInjector = BindKidActivity_MembersInjector.create(bindKidPresenterProvider);
  }

  /**
   * Fills the activity's injectable members from the presenter provider; call it before the
   * activity uses its presenter.
   */
  @Override
  public void inject(BindKidActivity activity) {
    bindKidActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BindKidModule bindKidModule;

    private AppComponent appComponent;

    private Builder() {}

    public BindKidComponent build() {
      // Both inputs are required; a missing one throws IllegalStateException naming the unset
      // class before any provider is created.
      if (bindKidModule == null) {
        throw new IllegalStateException(BindKidModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindKidComponent(this);
    }

    public Builder bindKidModule(BindKidModule bindKidModule) {
      this.bindKidModule = Preconditions.checkNotNull(bindKidModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
