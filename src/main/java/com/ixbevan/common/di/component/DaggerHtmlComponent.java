/*
 * Supplies BannerActivity with an HtmlPresenter. The Builder requires an HtmlModule and the
 * AppComponent. initialize() feeds the AppComponent's preference and HTTP helpers into an
 * HtmlModelImp, exposes it through the module's model binding, takes the view from the module, and
 * gives both to the presenter factory. inject() passes the activity to the members injector built
 * on that presenter provider. The model and view bindings are cached for one component instance.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.HtmlModule;
import com.ixbevan.common.di.module.HtmlModule_ProvideHtmlModelFactory;
import com.ixbevan.common.di.module.HtmlModule_ProvideHtmlViewFactory;
import com.ixbevan.common.mvp.model.api.html.HtmlModelImp;
import com.ixbevan.common.mvp.model.api.html.HtmlModelImp_Factory;
import com.ixbevan.common.mvp.model.api.html.IHtmlModel;
import com.ixbevan.common.mvp.presenter.HtmlPresenter;
import com.ixbevan.common.mvp.presenter.HtmlPresenter_Factory;
import com.ixbevan.common.mvp.view.IHtmlView;
import com.ixbevan.common.ui.activity.BannerActivity;
import com.ixbevan.common.ui.activity.BannerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHtmlComponent implements HtmlComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  /**
   * Reached through the cached model binding, so its factory is asked for an instance at most once
   * per component.
   */
  private Provider<HtmlModelImp> htmlModelImpProvider;

  private Provider<IHtmlModel> provideHtmlModelProvider;

  /**
   * DoubleCheck ensures that the module's view method runs once and that every presenter shares
   * that view.
   */
  private Provider<IHtmlView> provideHtmlViewProvider;

  private Provider<HtmlPresenter> htmlPresenterProvider;

  private MembersInjector<BannerActivity> bannerActivityMembersInjector;

  private DaggerHtmlComponent(Builder builder) {
    // Checked only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies: helpers, then model, then the module bindings, then
   * presenter, then injector. Each field must be set before a later factory receives it.
   */
  private void initialize(final Builder builder) {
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
            // A null ApiHelper from the AppComponent raises NullPointerException with this
            // message.
            return Preconditions.checkNotNull(
                appComponent.httpRequestHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.htmlModelImpProvider =
        HtmlModelImp_Factory.create(
            MembersInjectors.<HtmlModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    this.provideHtmlModelProvider =
        DoubleCheck.provider(
            HtmlModule_ProvideHtmlModelFactory.create(
                builder.htmlModule, htmlModelImpProvider));

    this.provideHtmlViewProvider =
        DoubleCheck.provider(HtmlModule_ProvideHtmlViewFactory.create(builder.htmlModule));

    // No DoubleCheck here, so the component does not keep one presenter; the presenters it
    // supplies share the cached model and view.
    this.htmlPresenterProvider =
        HtmlPresenter_Factory.create(
            MembersInjectors.<HtmlPresenter>noOp(),
            provideHtmlModelProvider,
            provideHtmlViewProvider);

    this.bannerActivityMembersInjector =
        BannerActivity_MembersInjector.create(htmlPresenterProvider);
  }

  @Override
  public void inject(BannerActivity activity) {
    // Only BannerActivity is injected by this component, through the HtmlPresenter provider.
    bannerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HtmlModule htmlModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies must be set; the module is checked before the AppComponent.
     */
    public HtmlComponent build() {
      if (htmlModule == null) {
        throw new IllegalStateException(HtmlModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHtmlComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException.
     */
    public Builder htmlModule(HtmlModule htmlModule) {
      this.htmlModule = Preconditions.checkNotNull(htmlModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
