/*
 * Creates and links the objects behind the class-teacher comparison screen and injects the
 * resulting presenter into ClassTeacherCompareActivity. Configuration goes through a Builder that
 * must get a ClassTeacherCompareModule and an AppComponent; build() validates both and the
 * constructor runs initialize() once. The AppComponent's preferences and API helpers construct
 * ClassTeacherCompareModelImp, the module turns it into a single cached IClassTeacherCompareModel
 * and supplies a single cached IClassTeacherCompareView, and these feed every
 * ClassTeacherComparePresenter. The activity receives its presenter through the members injector
 * when inject() is called.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.ClassTeacherCompareModule;
import com.ixbevan.common.di.module.ClassTeacherCompareModule_ProvideClassTeacherCompareModelFactory;
import com.ixbevan.common.di.module.ClassTeacherCompareModule_ProvideClassTeacherCompareViewFactory;
import com.ixbevan.common.mvp.model.api.kttest.ClassTeacherCompareModelImp;
import com.ixbevan.common.mvp.model.api.kttest.ClassTeacherCompareModelImp_Factory;
import com.ixbevan.common.mvp.model.api.kttest.IClassTeacherCompareModel;
import com.ixbevan.common.mvp.presenter.kttest.ClassTeacherComparePresenter;
import com.ixbevan.common.mvp.presenter.kttest.ClassTeacherComparePresenter_Factory;
import com.ixbevan.common.mvp.view.kttest.IClassTeacherCompareView;
import com.ixbevan.common.ui.activity.kttest.ClassTeacherCompareActivity;
import com.ixbevan.common.ui.activity.kttest.ClassTeacherCompareActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassTeacherCompareComponent implements ClassTeacherCompareComponent {
  /**
   * Holds the injector built last in initialize(); inject() only forwards to it.
   */
  private MembersInjector<ClassTeacherCompareActivity> classTeacherCompareActivityMembersInjector;

  private Provider<IClassTeacherCompareModel> provideClassTeacherCompareModelProvider;

  private Provider<IClassTeacherCompareView> provideClassTeacherCompareViewProvider;

  private Provider<ClassTeacherComparePresenter> classTeacherComparePresenterProvider;

  /**
   * Delegates to the AppComponent; see the factory built in initialize().
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<ClassTeacherCompareModelImp> classTeacherCompareModelImpProvider;

  /**
   * Private, with the Builder's checks as its only gate; the assert applies only when assertions
   * are enabled.
   */
  private DaggerClassTeacherCompareComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is load-bearing: each factory receives provider fields that must already be assigned, so
   * the helpers come first and the members injector last.
   */
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Reads builder.appComponent once, at the moment initialize() creates this factory.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // No caching: every get() calls the AppComponent, and a null return throws
            // NullPointerException with this message.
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

    // A no-op members injector plus the two helper providers; since it is not wrapped in
    // DoubleCheck, this provider keeps no instance.
    this.classTeacherCompareModelImpProvider =
        ClassTeacherCompareModelImp_Factory.create(
            MembersInjectors.<ClassTeacherCompareModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // DoubleCheck stores the first model returned by the module's factory and hands back that
    // instance from then on.
    this.provideClassTeacherCompareModelProvider =
        DoubleCheck.provider(
            ClassTeacherCompareModule_ProvideClassTeacherCompareModelFactory.create(
                builder.classTeacherCompareModule, classTeacherCompareModelImpProvider));

    // One view per component, for the same reason.
    this.provideClassTeacherCompareViewProvider =
        DoubleCheck.provider(
            ClassTeacherCompareModule_ProvideClassTeacherCompareViewFactory.create(
                builder.classTeacherCompareModule));

    // Not cached: each get() makes a new ClassTeacherComparePresenter over the shared model and
    // view.
    this.classTeacherComparePresenterProvider =
        ClassTeacherComparePresenter_Factory.create(
            MembersInjectors.<ClassTeacherComparePresenter>noOp(),
            provideClassTeacherCompareModelProvider,
            provideClassTeacherCompareViewProvider);

    this.classTeacherCompareActivityMembersInjector =
        ClassTeacherCompareActivity_MembersInjector.create(classTeacherComparePresenterProvider);
  }

  @Override
  public void inject(ClassTeacherCompareActivity activity) {
    // Each call obtains a new presenter, so two injections never share one.
    classTeacherCompareActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ClassTeacherCompareModule classTeacherCompareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validates in order module then AppComponent, throwing IllegalStateException that names
     * whichever is missing first.
     */
    public ClassTeacherCompareComponent build() {
      if (classTeacherCompareModule == null) {
        throw new IllegalStateException(
            ClassTeacherCompareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassTeacherCompareComponent(this);
    }

    public Builder classTeacherCompareModule(ClassTeacherCompareModule classTeacherCompareModule) {
      // A null module throws NullPointerException here rather than in build().
      this.classTeacherCompareModule = Preconditions.checkNotNull(classTeacherCompareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null check for the AppComponent; returns the builder so calls can be chained.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
