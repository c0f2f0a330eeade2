/*
 * Builds and holds the object graph for TeacherLookKtReportActivity. A Builder collects a
 * TeacherLookKtReportModule and an AppComponent, and the constructor wires a chain of providers
 * from them. Preferences and HTTP helpers are pulled from AppComponent and fed into the model
 * implementation, which the module exposes as the model interface. That model and the module's
 * view then feed the presenter. inject hands the presenter to the activity's members injector. The
 * model and view are cached once per component instance, so every activity injected through one
 * component shares them.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.TeacherLookKtReportModule;
import com.ixbevan.common.di.module.TeacherLookKtReportModule_ProvideTeacherLookKtReportModelFactory;
import com.ixbevan.common.di.module.TeacherLookKtReportModule_ProvideTeacherLookKtReportViewFactory;
import com.ixbevan.common.mvp.model.api.kttest.ITeacherLookKtReportModel;
import com.ixbevan.common.mvp.model.api.kttest.TeacherLookKtReportModelImp;
import com.ixbevan.common.mvp.model.api.kttest.TeacherLookKtReportModelImp_Factory;
import com.ixbevan.common.mvp.presenter.kttest.TeacherLookKtReportPresenter;
import com.ixbevan.common.mvp.presenter.kttest.TeacherLookKtReportPresenter_Factory;
import com.ixbevan.common.mvp.view.kttest.ITeacherLookKtReportView;
import com.ixbevan.common.ui.activity.kttest.TeacherLookKtReportActivity;
import com.ixbevan.common.ui.activity.kttest.TeacherLookKtReportActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTeacherLookKtReportComponent implements TeacherLookKtReportComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<TeacherLookKtReportModelImp> teacherLookKtReportModelImpProvider;

  /**
   * Wrapped in DoubleCheck, so the first model built is reused for the life of this component.
   */
  private Provider<ITeacherLookKtReportModel> provideTeacherLookKtReportModelProvider;

  /**
   * Also cached by DoubleCheck, so each get after the first returns the same view.
   */
  private Provider<ITeacherLookKtReportView> provideTeacherLookKtReportViewProvider;

  /**
   * Not cached: each get goes back through the presenter factory, while its model and view inputs
   * come from the cached providers above.
   */
  private Provider<TeacherLookKtReportPresenter> teacherLookKtReportPresenterProvider;

  private MembersInjector<TeacherLookKtReportActivity> teacherLookKtReportActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected missing parts;
   * the assert runs only when assertions are enabled.
   */
  private DaggerTeacherLookKtReportComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any later provider that receives it, because create stores
   * the reference it is given at that moment.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies builder.appComponent once and asks it for the helper on every get; a null from
    // AppComponent becomes a NullPointerException with the given message.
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

    // Same pattern as the preferences provider, for the HTTP helper.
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

    // The noOp injector means no members are injected into the model implementation; it receives
    // only the two helper providers.
    this.teacherLookKtReportModelImpProvider =
        TeacherLookKtReportModelImp_Factory.create(
            MembersInjectors.<TeacherLookKtReportModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck keeps the module's first result, so the implementation provider is called at
    // most once per component.
    this.provideTeacherLookKtReportModelProvider =
        DoubleCheck.provider(
            TeacherLookKtReportModule_ProvideTeacherLookKtReportModelFactory.create(
                builder.teacherLookKtReportModule, teacherLookKtReportModelImpProvider));

    // The view comes from the module and is likewise kept after the first call.
    this.provideTeacherLookKtReportViewProvider =
        DoubleCheck.provider(
            TeacherLookKtReportModule_ProvideTeacherLookKtReportViewFactory.create(builder.teacherLookKtReportModule));

    this.teacherLookKtReportPresenterProvider =
        TeacherLookKtReportPresenter_Factory.create(
            MembersInjectors.<TeacherLookKtReportPresenter>noOp(),
            provideTeacherLookKtReportModelProvider,
            provideTeacherLookKtReportViewProvider);

    // The presenter is requested only when inject runs, not while wiring.
    this.teacherLookKtReportActivityMembersInjector =
        TeacherLookKtReportActivity_MembersInjector.create(teacherLookKtReportPresenterProvider);
  }

  /**
   * Each call requests a presenter through the provider chain and sets it on the given activity.
   */
  @Override
  public void inject(TeacherLookKtReportActivity instance) {
    teacherLookKtReportActivityMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private TeacherLookKtReportModule teacherLookKtReportModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().teacherLookKtReportModule(m).build() without appComponent passes the
     * first check and throws an IllegalStateException that names AppComponent.
     */
    public TeacherLookKtReportComponent build() {
      if (teacherLookKtReportModule == null) {
        throw new IllegalStateException(
            TeacherLookKtReportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeacherLookKtReportComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so the null checks in build only catch setters that were
     * never called.
     */
    public Builder teacherLookKtReportModule(TeacherLookKtReportModule teacherLookKtReportModule) {
      this.teacherLookKtReportModule = Preconditions.checkNotNull(teacherLookKtReportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
