/*
 * Sets up the graph for BindTeacherActivity. Two anonymous providers forward PreferencesHelper and
 * ApiHelper requests to AppComponent; those build BindTeacherModelImp, which BindTeacherModule
 * exposes as IBindTeacherModel alongside the IBindTeacherView it supplies. Model and view
 * construct BindTeacherPresenter, and the members injector passes it to the activity. Both the
 * module and AppComponent must be given to the Builder before build(), after which inject can be
 * called.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.BindTeacherModule;
import com.ixbevan.common.di.module.BindTeacherModule_ProvideBindTeacherModelFactory;
import com.ixbevan.common.di.module.BindTeacherModule_ProvideBindTeacherViewFactory;
import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindTeacherModel;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindTeacherModelImp;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindTeacherModelImp_Factory;
import com.ixbevan.common.mvp.presenter.BindTeacherPresenter;
import com.ixbevan.common.mvp.presenter.BindTeacherPresenter_Factory;
import com.ixbevan.common.mvp.view.IBindTeacherView;
import com.ixbevan.common.ui.activity.BindTeacherActivity;
import com.ixbevan.common.ui.activity.BindTeacherActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindTeacherComponent implements BindTeacherComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<BindTeacherModelImp> bindTeacherModelImpProvider;

  private Provider<IBindTeacherModel> provideBindTeacherModelProvider;

  private Provider<IBindTeacherView> provideBindTeacherViewProvider;

  private Provider<BindTeacherPresenter> bindTeacherPresenterProvider;

  private MembersInjector<BindTeacherActivity> bindTeacherActivityMembersInjector;

  private DaggerBindTeacherComponent(Builder builder) {
    // Evaluated only under enabled assertions; the constructor is private and Builder.build is its
    // one caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order because each create call stores the provider objects passed to
   * it; assigning a provider after its user would hand that user null.
   */
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          // AppComponent is queried on each get() instead of once; a null answer raises
          // NullPointerException carrying this message.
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

    // The no-op members injector performs no field injection on BindTeacherModelImp after
    // construction.
    this.bindTeacherModelImpProvider =
        BindTeacherModelImp_Factory.create(
            MembersInjectors.<BindTeacherModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck returns the same IBindTeacherModel on every get after the first, for as long as
    // this component lives.
    this.provideBindTeacherModelProvider =
        DoubleCheck.provider(
            BindTeacherModule_ProvideBindTeacherModelFactory.create(
                builder.bindTeacherModule, bindTeacherModelImpProvider));

    // Comes only from the module and is cached alike, so every presenter built by this component
    // gets one shared IBindTeacherView.
    this.provideBindTeacherViewProvider =
        DoubleCheck.provider(
            BindTeacherModule_ProvideBindTeacherViewFactory.create(builder.bindTeacherModule));

    // Left unscoped, so this component holds no cached presenter; only its model and view inputs
    // are cached.
    this.bindTeacherPresenterProvider =
        BindTeacherPresenter_Factory.create(
            MembersInjectors.<BindTeacherPresenter>noOp(),
            provideBindTeacherModelProvider,
            provideBindTeacherViewProvider);

    this.bindTeacherActivityMembersInjector =
        BindTeacherActivity_MembersInjector.create(bindTeacherPresenterProvider);
  }

  /**
   * Injects the activity through the members injector, which draws its presenter from
   * bindTeacherPresenterProvider.
   */
  @Override
  public void inject(BindTeacherActivity activity) {
    bindTeacherActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BindTeacherModule bindTeacherModule;

    private AppComponent appComponent;

    private Builder() {}

    public BindTeacherComponent build() {
      // The module is checked first, then AppComponent; whichever is unset first throws
      // IllegalStateException naming that class.
      if (bindTeacherModule == null) {
        throw new IllegalStateException(
            BindTeacherModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindTeacherComponent(this);
    }

    public Builder bindTeacherModule(BindTeacherModule bindTeacherModule) {
      this.bindTeacherModule = Preconditions.checkNotNull(bindTeacherModule);
      return this;
    }

    /**
     * Null is rejected here with NullPointerException, so build only needs to detect a value that
     * was never set.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
