/*
 * Assembles the object graph for the bind-teacher-info screen and injects its presenter into
 * BindTeacherInfoActivity. The Builder collects a BindTeacherInfoModule and an AppComponent, and
 * build() checks both before the constructor wires every provider once in initialize().
 * Preferences and API helpers from the AppComponent feed BindTeacherInfoModelImp, which the module
 * turns into a cached IBindTeacherInfoModel. That model and the module's cached view feed the
 * presenter, whose provider backs the activity's members injector. Callers use builder(), set both
 * dependencies, call build(), then inject(activity).
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.BindTeacherInfoModule;
import com.ixbevan.common.di.module.BindTeacherInfoModule_ProvideBindTeacherInfoModelFactory;
import com.ixbevan.common.di.module.BindTeacherInfoModule_ProvideBindTeacherInfoViewFactory;
import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindTeacherInfoModel;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindTeacherInfoModelImp;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindTeacherInfoModelImp_Factory;
import com.ixbevan.common.mvp.presenter.BindTeacherInfoPresenter;
import com.ixbevan.common.mvp.presenter.BindTeacherInfoPresenter_Factory;
import com.ixbevan.common.mvp.view.IBindTeacherInfoView;
import com.ixbevan.common.ui.activity.bind.BindTeacherInfoActivity;
import com.ixbevan.common.ui.activity.bind.BindTeacherInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindTeacherInfoComponent implements BindTeacherInfoComponent {
  /**
   * Writes the presenter into the activity's injectable members; inject() is its only user.
   */
  private MembersInjector<BindTeacherInfoActivity> bindTeacherInfoActivityMembersInjector;

  private Provider<IBindTeacherInfoModel> provideBindTeacherInfoModelProvider;

  private Provider<IBindTeacherInfoView> provideBindTeacherInfoViewProvider;

  private Provider<BindTeacherInfoPresenter> bindTeacherInfoPresenterProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<BindTeacherInfoModelImp> bindTeacherInfoModelImpProvider;

  /**
   * Reached only from Builder.build(), after both dependencies have been checked non-null; the
   * assert runs only when JVM assertions are enabled.
   */
  private DaggerBindTeacherInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from fields assigned above it, so moving an assignment
   * earlier would pass a null provider into a factory.
   */
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Captures the AppComponent once, when initialize() runs; later changes to the builder
          // are not seen here.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // Asks the AppComponent again on every get() instead of caching; a null result throws
            // NullPointerException carrying this message.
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

    // The no-op members injector means the model gets no field injection and is built only from
    // the two helpers. It is not wrapped in DoubleCheck, so no instance is cached at this level.
    this.bindTeacherInfoModelImpProvider =
        BindTeacherInfoModelImp_Factory.create(
            MembersInjectors.<BindTeacherInfoModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck keeps the first result, so every later get() on this component returns that same
    // model instance.
    this.provideBindTeacherInfoModelProvider =
        DoubleCheck.provider(
            BindTeacherInfoModule_ProvideBindTeacherInfoModelFactory.create(
                builder.bindTeacherInfoModule, bindTeacherInfoModelImpProvider));

    this.provideBindTeacherInfoViewProvider =
        DoubleCheck.provider(
            BindTeacherInfoModule_ProvideBindTeacherInfoViewFactory.create(
                builder.bindTeacherInfoModule));

    // Not wrapped in DoubleCheck, so each get() builds a new presenter, though always around the
    // same cached model and view.
    this.bindTeacherInfoPresenterProvider =
        BindTeacherInfoPresenter_Factory.create(
            MembersInjectors.<BindTeacherInfoPresenter>noOp(),
            provideBindTeacherInfoModelProvider,
            provideBindTeacherInfoViewProvider);

    this.bindTeacherInfoActivityMembersInjector =
        BindTeacherInfoActivity_MembersInjector.create(bindTeacherInfoPresenterProvider);
  }

  @Override
  public void inject(BindTeacherInfoActivity activity) {
    // Each call pulls a fresh presenter from the provider, so injecting two activities (or one
    // twice) yields two distinct presenters.
    bindTeacherInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private BindTeacherInfoModule bindTeacherInfoModule;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing the exception names
     * only the module.
     */
    public BindTeacherInfoComponent build() {
      if (bindTeacherInfoModule == null) {
        throw new IllegalStateException(
            BindTeacherInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindTeacherInfoComponent(this);
    }

    public Builder bindTeacherInfoModule(BindTeacherInfoModule bindTeacherInfoModule) {
      // A null argument fails here with NullPointerException instead of surfacing later in
      // build().
      this.bindTeacherInfoModule = Preconditions.checkNotNull(bindTeacherInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
