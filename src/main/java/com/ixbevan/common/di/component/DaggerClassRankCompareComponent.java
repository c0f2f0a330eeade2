/*
 * Wires the class-rank comparison screen: it builds the model, view and presenter and injects the
 * presenter into ClassRankCompareActivity. A Builder must receive a ClassRankCompareModule and an
 * AppComponent before build() succeeds; the constructor then calls initialize() once. The
 * AppComponent's preferences and API helpers construct ClassRankCompareModelImp, the module adapts
 * it to a cached IClassRankCompareModel and supplies a cached IClassRankCompareView, and both are
 * passed to the presenter. inject(activity) applies the presenter through the activity's members
 * injector.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.ClassRankCompareModule;
import com.ixbevan.common.di.module.ClassRankCompareModule_ProvideClassRankCompareModelFactory;
import com.ixbevan.common.di.module.ClassRankCompareModule_ProvideClassRankCompareViewFactory;
import com.ixbevan.common.mvp.model.api.kttest.ClassRankCompareModelImp;
import com.ixbevan.common.mvp.model.api.kttest.ClassRankCompareModelImp_Factory;
import com.ixbevan.common.mvp.model.api.kttest.IClassRankCompareModel;
import com.ixbevan.common.mvp.presenter.kttest.ClassRankComparePresenter;
import com.ixbevan.common.mvp.presenter.kttest.ClassRankComparePresenter_Factory;
import com.ixbevan.common.mvp.view.kttest.IClassRankCompareView;
import com.ixbevan.common.ui.activity.kttest.ClassRankCompareActivity;
import com.ixbevan.common.ui.activity.kttest.ClassRankCompareActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassRankCompareComponent implements ClassRankCompareComponent {
  /**
   * Set at the end of initialize(); inject() relies on it being non-null, which holds for every
   * instance built through the Builder.
   */
  private MembersInjector<ClassRankCompareActivity> classRankCompareActivityMembersInjector;

  private Provider<IClassRankCompareModel> provideClassRankCompareModelProvider;

  private Provider<IClassRankCompareView> provideClassRankCompareViewProvider;

  private Provider<ClassRankComparePresenter> classRankComparePresenterProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<ClassRankCompareModelImp> classRankCompareModelImpProvider;

  /**
   * Only Builder.build() calls this, so the builder already has both dependencies set.
   */
  private DaggerClassRankCompareComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned leaves first: helpers, then model implementation, then module model and
   * view, then presenter, then injector; reversing any step would capture a still-null field.
   */
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Holds the AppComponent taken from the builder at wiring time.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // Delegates on every call, with no caching; a null from the AppComponent becomes a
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

    // Built with a no-op members injector and both helper providers; not wrapped, so a fresh
    // ClassRankCompareModelImp may come from each get().
    this.classRankCompareModelImpProvider =
        ClassRankCompareModelImp_Factory.create(
            MembersInjectors.<ClassRankCompareModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // After DoubleCheck, the module's model factory runs only on the first get(), so the
    // implementation above is requested only once for this component.
    this.provideClassRankCompareModelProvider =
        DoubleCheck.provider(
            ClassRankCompareModule_ProvideClassRankCompareModelFactory.create(
                builder.classRankCompareModule, classRankCompareModelImpProvider));

    // The view is likewise created once and reused for every presenter.
    this.provideClassRankCompareViewProvider =
        DoubleCheck.provider(
            ClassRankCompareModule_ProvideClassRankCompareViewFactory.create(
                builder.classRankCompareModule));

    // Each get() yields a new ClassRankComparePresenter bound to the shared model and view.
    this.classRankComparePresenterProvider =
        ClassRankComparePresenter_Factory.create(
            MembersInjectors.<ClassRankComparePresenter>noOp(),
            provideClassRankCompareModelProvider,
            provideClassRankCompareViewProvider);

    this.classRankCompareActivityMembersInjector =
        ClassRankCompareActivity_MembersInjector.create(classRankComparePresenterProvider);
  }

  @Override
  public void inject(ClassRankCompareActivity activity) {
    // Repeated calls produce a different presenter each time, while model and view stay shared.
    classRankCompareActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ClassRankCompareModule classRankCompareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if neither dependency was set the message names
     * ClassRankCompareModule.
     */
    public ClassRankCompareComponent build() {
      if (classRankCompareModule == null) {
        throw new IllegalStateException(
            ClassRankCompareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassRankCompareComponent(this);
    }

    public Builder classRankCompareModule(ClassRankCompareModule classRankCompareModule) {
      // Fails at once with NullPointerException on null, leaving the previous value unchanged.
      this.classRankCompareModule = Preconditions.checkNotNull(classRankCompareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
