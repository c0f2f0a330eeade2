/*
 * Builds the dependency graph for BlankActivity and fills in its BlankPresenter. Builder.build()
 * requires both a BlankModule and an AppComponent, then the constructor runs initialize() once to
 * chain the providers. AppComponent helpers flow into BlankModelImp, the module exposes it as a
 * cached IBlankModel next to a cached IBlankView, and both go into each new BlankPresenter.
 * inject(activity) is the one call that uses the finished graph.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.BlankModule;
import com.ixbevan.common.di.module.BlankModule_ProvideBlankModelFactory;
import com.ixbevan.common.di.module.BlankModule_ProvideBlankViewFactory;
import com.ixbevan.common.mvp.model.api.blank.contact.IBlankModel;
import com.ixbevan.common.mvp.model.api.blank.imp.BlankModelImp;
import com.ixbevan.common.mvp.model.api.blank.imp.BlankModelImp_Factory;
import com.ixbevan.common.mvp.presenter.BlankPresenter;
import com.ixbevan.common.mvp.presenter.BlankPresenter_Factory;
import com.ixbevan.common.mvp.view.IBlankView;
import com.ixbevan.common.ui.activity.BlankActivity;
import com.ixbevan.common.ui.activity.BlankActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBlankComponent implements BlankComponent {
  private MembersInjector<BlankActivity> blankActivityMembersInjector;

  private Provider<IBlankModel> provideBlankModelProvider;

  private Provider<IBlankView> provideBlankViewProvider;

  private Provider<BlankPresenter> blankPresenterProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<BlankModelImp> blankModelImpProvider;

  /**
   * Private, so instances come only from Builder.build() after its null checks.
   */
  private DaggerBlankComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment depends on fields set before it; the presenter provider needs the model and
   * view providers, which need the helper providers.
   */
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // The builder's AppComponent is copied into this final field when the factory is
          // created.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // A null preferences helper from the AppComponent throws NullPointerException on every
            // get() that sees it.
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

    // No members are injected into BlankModelImp; the two helper providers are its only inputs,
    // and without DoubleCheck nothing is cached here.
    this.blankModelImpProvider =
        BlankModelImp_Factory.create(
            MembersInjectors.<BlankModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // Memoized: the module's factory runs at most once, and every later call returns the same
    // IBlankModel.
    this.provideBlankModelProvider =
        DoubleCheck.provider(
            BlankModule_ProvideBlankModelFactory.create(
                builder.blankModule, blankModelImpProvider));

    // Also memoized, so every presenter built by this component shares one IBlankView.
    this.provideBlankViewProvider =
        DoubleCheck.provider(BlankModule_ProvideBlankViewFactory.create(builder.blankModule));

    // A new BlankPresenter is created per get(), each over the same cached model and view.
    this.blankPresenterProvider =
        BlankPresenter_Factory.create(
            MembersInjectors.<BlankPresenter>noOp(),
            provideBlankModelProvider,
            provideBlankViewProvider);

    this.blankActivityMembersInjector =
        BlankActivity_MembersInjector.create(blankPresenterProvider);
  }

  @Override
  public void inject(BlankActivity activity) {
    // Sets the activity's injectable fields, taking one new presenter from the provider per call.
    blankActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private BlankModule blankModule;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the first missing dependency, checking the
     * module before the AppComponent.
     */
    public BlankComponent build() {
      if (blankModule == null) {
        throw new IllegalStateException(BlankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlankComponent(this);
    }

    public Builder blankModule(BlankModule blankModule) {
      // Null is rejected immediately with NullPointerException.
      this.blankModule = Preconditions.checkNotNull(blankModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
