/*
 * Injects KtTestHomeOneFragment with a KtTestOnePresenter. Build it with a KtTestOneFragmentModule
 * and the AppComponent, and initialize then creates providers in dependency order. The
 * AppComponent's preferences and ApiHelper feed KtTestOneModelImp. The module's factories wrap
 * that as a cached IKtTestOneModel and provide a cached IKtTestOneView, and the presenter provider
 * takes both. inject() then applies the presenter provider to a fragment.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.KtTestOneFragmentModule;
import com.ixbevan.common.di.module.KtTestOneFragmentModule_ProvideKtTestOneModelFactory;
import com.ixbevan.common.di.module.KtTestOneFragmentModule_ProvideKtTestOneViewFactory;
import com.ixbevan.common.mvp.model.api.kttest.IKtTestOneModel;
import com.ixbevan.common.mvp.model.api.kttest.KtTestOneModelImp;
import com.ixbevan.common.mvp.model.api.kttest.KtTestOneModelImp_Factory;
import com.ixbevan.common.mvp.presenter.kttest.KtTestOnePresenter;
import com.ixbevan.common.mvp.presenter.kttest.KtTestOnePresenter_Factory;
import com.ixbevan.common.mvp.view.kttest.IKtTestOneView;
import com.ixbevan.common.ui.fragment.kttest.KtTestHomeOneFragment;
import com.ixbevan.common.ui.fragment.kttest.KtTestHomeOneFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKtTestOneFragmentComponent implements KtTestOneFragmentComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Pulls the ApiHelper from the AppComponent on each get(), so every component built from that
   * AppComponent uses one helper.
   */
  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<KtTestOneModelImp> ktTestOneModelImpProvider;

  /**
   * Wrapped in DoubleCheck, so one model serves every get() for this component's lifetime.
   */
  private Provider<IKtTestOneModel> provideKtTestOneModelProvider;

  private Provider<IKtTestOneView> provideKtTestOneViewProvider;

  private Provider<KtTestOnePresenter> ktTestOnePresenterProvider;

  /**
   * Built from the presenter provider and used only by inject().
   */
  private MembersInjector<KtTestHomeOneFragment> ktTestHomeOneFragmentMembersInjector;

  private DaggerKtTestOneFragmentComponent(Builder builder) {
    assert builder != null;
    // All provider wiring happens inside the constructor, so a built component is ready for
    // inject() at once.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Copied from the builder while initialize runs; the builder has already checked that it
          // is non-null.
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

    // The helper providers above must already be assigned, since their current values are passed
    // in here; reordering would pass null.
    this.ktTestOneModelImpProvider =
        KtTestOneModelImp_Factory.create(
            MembersInjectors.<KtTestOneModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    this.provideKtTestOneModelProvider =
        DoubleCheck.provider(
            KtTestOneFragmentModule_ProvideKtTestOneModelFactory.create(
                builder.ktTestOneFragmentModule, ktTestOneModelImpProvider));

    // Also cached: the module's view provider runs once per component.
    this.provideKtTestOneViewProvider =
        DoubleCheck.provider(
            KtTestOneFragmentModule_ProvideKtTestOneViewFactory.create(builder.ktTestOneFragmentModule));

    // Left unscoped here; only the model and view inputs are cached.
    this.ktTestOnePresenterProvider =
        KtTestOnePresenter_Factory.create(
            MembersInjectors.<KtTestOnePresenter>noOp(),
            provideKtTestOneModelProvider,
            provideKtTestOneViewProvider);

    this.ktTestHomeOneFragmentMembersInjector =
        KtTestHomeOneFragment_MembersInjector.create(ktTestOnePresenterProvider);
  }

  /**
   * Fills the fragment's injected members from ktTestOnePresenterProvider; nothing is set before
   * this call.
   */
  @Override
  public void inject(KtTestHomeOneFragment instance) {
    ktTestHomeOneFragmentMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private KtTestOneFragmentModule ktTestOneFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either input was never set, checking the module before the
     * AppComponent.
     */
    public KtTestOneFragmentComponent build() {
      if (ktTestOneFragmentModule == null) {
        throw new IllegalStateException(
            KtTestOneFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKtTestOneFragmentComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a bad argument fails here rather than
     * in build().
     */
    public Builder ktTestOneFragmentModule(KtTestOneFragmentModule ktTestOneFragmentModule) {
      this.ktTestOneFragmentModule = Preconditions.checkNotNull(ktTestOneFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
