/*
 * Produces a KtTestTwoPresenter for KtTestHomeTwoFragment. Its Builder takes a
 * KtTestTwoFragmentModule and the AppComponent. initialize links the providers so that the
 * AppComponent's preferences and ApiHelper build KtTestTwoModelImp. The module's factories expose
 * that as a cached IKtTestTwoModel next to a cached IKtTestTwoView, and the presenter provider
 * combines them. inject() is the only entry point that uses the result.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.KtTestTwoFragmentModule;
import com.ixbevan.common.di.module.KtTestTwoFragmentModule_ProvideKtTestTwoModelFactory;
import com.ixbevan.common.di.module.KtTestTwoFragmentModule_ProvideKtTestTwoViewFactory;
import com.ixbevan.common.mvp.model.api.kttest.IKtTestTwoModel;
import com.ixbevan.common.mvp.model.api.kttest.KtTestTwoModelImp;
import com.ixbevan.common.mvp.model.api.kttest.KtTestTwoModelImp_Factory;
import com.ixbevan.common.mvp.presenter.kttest.KtTestTwoPresenter;
import com.ixbevan.common.mvp.presenter.kttest.KtTestTwoPresenter_Factory;
import com.ixbevan.common.mvp.view.kttest.IKtTestTwoView;
import com.ixbevan.common.ui.fragment.kttest.KtTestHomeTwoFragment;
import com.ixbevan.common.ui.fragment.kttest.KtTestHomeTwoFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKtTestTwoFragmentComponent implements KtTestTwoFragmentComponent {
  /**
   * Each get() calls appComponent.preferencesHelper() and returns that object, so the app-wide
   * store is shared rather than copied.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<KtTestTwoModelImp> ktTestTwoModelImpProvider;

  /**
   * DoubleCheck keeps the first model produced and returns it on every later get() from this
   * component.
   */
  private Provider<IKtTestTwoModel> provideKtTestTwoModelProvider;

  private Provider<IKtTestTwoView> provideKtTestTwoViewProvider;

  private Provider<KtTestTwoPresenter> ktTestTwoPresenterProvider;

  private MembersInjector<KtTestHomeTwoFragment> ktTestHomeTwoFragmentMembersInjector;

  /**
   * Private: components are made only through Builder.build(), which has already validated both
   * inputs.
   */
  private DaggerKtTestTwoFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // Fails with NullPointerException and the message below if the AppComponent hands back
            // null.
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

    // Must come after both helper providers: their fields are read by value here, and an
    // unassigned one would pass null.
    this.ktTestTwoModelImpProvider =
        KtTestTwoModelImp_Factory.create(
            MembersInjectors.<KtTestTwoModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // Each new component gets its own cached model; components do not share it.
    this.provideKtTestTwoModelProvider =
        DoubleCheck.provider(
            KtTestTwoFragmentModule_ProvideKtTestTwoModelFactory.create(
                builder.ktTestTwoFragmentModule, ktTestTwoModelImpProvider));

    // The view is likewise created once per component.
    this.provideKtTestTwoViewProvider =
        DoubleCheck.provider(
            KtTestTwoFragmentModule_ProvideKtTestTwoViewFactory.create(builder.ktTestTwoFragmentModule));

    // Unscoped at this level; repeated get() calls still receive the same cached model and view.
    this.ktTestTwoPresenterProvider =
        KtTestTwoPresenter_Factory.create(
            MembersInjectors.<KtTestTwoPresenter>noOp(),
            provideKtTestTwoModelProvider,
            provideKtTestTwoViewProvider);

    this.ktTestHomeTwoFragmentMembersInjector =
        KtTestHomeTwoFragment_MembersInjector.create(ktTestTwoPresenterProvider);
  }

  /**
   * Sets the fragment's injected members from ktTestTwoPresenterProvider.
   */
  @Override
  public void inject(KtTestHomeTwoFragment instance) {
    ktTestHomeTwoFragmentMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private KtTestTwoFragmentModule ktTestTwoFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; the module is checked first, so with neither set the message names
     * KtTestTwoFragmentModule.
     */
    public KtTestTwoFragmentComponent build() {
      if (ktTestTwoFragmentModule == null) {
        throw new IllegalStateException(
            KtTestTwoFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKtTestTwoFragmentComponent(this);
    }

    public Builder ktTestTwoFragmentModule(KtTestTwoFragmentModule ktTestTwoFragmentModule) {
      this.ktTestTwoFragmentModule = Preconditions.checkNotNull(ktTestTwoFragmentModule);
      return this;
    }

    /**
     * Rejects null immediately; because the providers capture the component in initialize,
     * replacing it here affects only components built later.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
