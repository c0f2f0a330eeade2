/*
 * Supplies LookKtReportActivity with a KtReportInfoPresenter. Its Builder needs a
 * KtReportInfoModule and the AppComponent before build() will run. initialize then builds a chain
 * of providers: the preferences and ApiHelper from the AppComponent go into KtReportInfoModelImp.
 * The module's factories expose that as a cached IKtReportInfoModel beside a cached
 * IKtReportInfoView, and the presenter provider combines the two for inject().
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.KtReportInfoModule;
import com.ixbevan.common.di.module.KtReportInfoModule_ProvideKtReportInfoModelFactory;
import com.ixbevan.common.di.module.KtReportInfoModule_ProvideKtReportInfoViewFactory;
import com.ixbevan.common.mvp.model.api.kttest.IKtReportInfoModel;
import com.ixbevan.common.mvp.model.api.kttest.KtReportInfoModelImp;
import com.ixbevan.common.mvp.model.api.kttest.KtReportInfoModelImp_Factory;
import com.ixbevan.common.mvp.presenter.kttest.KtReportInfoPresenter;
import com.ixbevan.common.mvp.presenter.kttest.KtReportInfoPresenter_Factory;
import com.ixbevan.common.mvp.view.kttest.IKtReportInfoView;
import com.ixbevan.common.ui.activity.kttest.LookKtReportActivity;
import com.ixbevan.common.ui.activity.kttest.LookKtReportActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKtReportInfoComponent implements KtReportInfoComponent {
  /**
   * Delegates to appComponent.preferencesHelper() each time, so no second store is created here.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<KtReportInfoModelImp> ktReportInfoModelImpProvider;

  /**
   * Cached per component: the module's provide method runs at most once, on the first get().
   */
  private Provider<IKtReportInfoModel> provideKtReportInfoModelProvider;

  private Provider<IKtReportInfoView> provideKtReportInfoViewProvider;

  private Provider<KtReportInfoPresenter> ktReportInfoPresenterProvider;

  private MembersInjector<LookKtReportActivity> lookKtReportActivityMembersInjector;

  /**
   * The assert is evaluated only with assertions enabled, and build() always passes a non-null
   * builder.
   */
  private DaggerKtReportInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both forwarding providers check the returned helper, so an AppComponent that returns null
    // fails on get() with NullPointerException.
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          private final AppComponent appComponent = builder.appComponent;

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

    // Must follow the two helper providers: their fields are read now, and they would still be
    // null if assigned later.
    this.ktReportInfoModelImpProvider =
        KtReportInfoModelImp_Factory.create(
            MembersInjectors.<KtReportInfoModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    this.provideKtReportInfoModelProvider =
        DoubleCheck.provider(
            KtReportInfoModule_ProvideKtReportInfoModelFactory.create(
                builder.ktReportInfoModule, ktReportInfoModelImpProvider));

    // Like the model, the view is cached, so the presenter and any later get() in this component
    // share one view.
    this.provideKtReportInfoViewProvider =
        DoubleCheck.provider(
            KtReportInfoModule_ProvideKtReportInfoViewFactory.create(builder.ktReportInfoModule));

    // No DoubleCheck wraps this provider; its model and view inputs are the cached ones.
    this.ktReportInfoPresenterProvider =
        KtReportInfoPresenter_Factory.create(
            MembersInjectors.<KtReportInfoPresenter>noOp(),
            provideKtReportInfoModelProvider,
            provideKtReportInfoViewProvider);

    this.lookKtReportActivityMembersInjector =
        LookKtReportActivity_MembersInjector.create(ktReportInfoPresenterProvider);
  }

  /**
   * Sets the activity's injected presenter from the provider; the activity must call this before
   * using it.
   */
  @Override
  public void inject(LookKtReportActivity instance) {
    lookKtReportActivityMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private KtReportInfoModule ktReportInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent; the first one missing throws
     * IllegalStateException with "<class name> must be set".
     */
    public KtReportInfoComponent build() {
      if (ktReportInfoModule == null) {
        throw new IllegalStateException(
            KtReportInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKtReportInfoComponent(this);
    }

    public Builder ktReportInfoModule(KtReportInfoModule ktReportInfoModule) {
      this.ktReportInfoModule = Preconditions.checkNotNull(ktReportInfoModule);
      return this;
    }

    /**
     * Null throws NullPointerException immediately; a later call changes the component only for
     * components built afterwards.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
