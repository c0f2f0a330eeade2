/*
 * Provides the student class-rank screen: it constructs a ClassRankListPresenter and injects it
 * into ClassRankStuActivity. Builder.build() insists on a ClassRankModule and an AppComponent,
 * then initialize() links the providers in one pass. Preferences and API helpers from the
 * AppComponent build ClassRankModelImp; the module wraps it as a cached IClassRankModel and
 * supplies a cached IClassRankView; both go to the presenter, whose provider is handed to the
 * activity's members injector. Use builder(), both setters, build(), then inject().
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.ClassRankModule;
import com.ixbevan.common.di.module.ClassRankModule_ProvideClassRankModelFactory;
import com.ixbevan.common.di.module.ClassRankModule_ProvideClassRankViewFactory;
import com.ixbevan.common.mvp.model.api.kttest.ClassRankModelImp;
import com.ixbevan.common.mvp.model.api.kttest.ClassRankModelImp_Factory;
import com.ixbevan.common.mvp.model.api.kttest.IClassRankModel;
import com.ixbevan.common.mvp.presenter.kttest.ClassRankListPresenter;
import com.ixbevan.common.mvp.presenter.kttest.ClassRankListPresenter_Factory;
import com.ixbevan.common.mvp.view.kttest.IClassRankView;
import com.ixbevan.common.ui.activity.kttest.ClassRankStuActivity;
import com.ixbevan.common.ui.activity.kttest.ClassRankStuActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassRankComponent implements ClassRankComponent {
  /**
   * Injects a ClassRankListPresenter into ClassRankStuActivity.
   */
  private MembersInjector<ClassRankStuActivity> classRankStuActivityMembersInjector;

  private Provider<IClassRankModel> provideClassRankModelProvider;

  private Provider<IClassRankView> provideClassRankViewProvider;

  private Provider<ClassRankListPresenter> classRankListPresenterProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<ClassRankModelImp> classRankModelImpProvider;

  /**
   * Reachable only via build(), which has already ruled out null dependencies.
   */
  private DaggerClassRankComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow the dependency chain, so a provider is never created before the providers
   * it reads.
   */
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Fixed to the AppComponent held by the builder when this factory is made.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // Calls the AppComponent on each get(); a null return throws NullPointerException
            // instead of reaching the model.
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

    // No member injection for ClassRankModelImp; it takes only the two helper providers and is
    // uncached at this point.
    this.classRankModelImpProvider =
        ClassRankModelImp_Factory.create(
            MembersInjectors.<ClassRankModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // Wrapped in DoubleCheck, so the first IClassRankModel produced is reused for the rest of this
    // component's life.
    this.provideClassRankModelProvider =
        DoubleCheck.provider(
            ClassRankModule_ProvideClassRankModelFactory.create(
                builder.classRankModule, classRankModelImpProvider));

    // Cached the same way, giving one IClassRankView per component.
    this.provideClassRankViewProvider =
        DoubleCheck.provider(ClassRankModule_ProvideClassRankViewFactory.create(builder.classRankModule));

    // Builds a new ClassRankListPresenter on each get() from the cached model and view.
    this.classRankListPresenterProvider =
        ClassRankListPresenter_Factory.create(
            MembersInjectors.<ClassRankListPresenter>noOp(),
            provideClassRankModelProvider,
            provideClassRankViewProvider);

    this.classRankStuActivityMembersInjector =
        ClassRankStuActivity_MembersInjector.create(classRankListPresenterProvider);
  }

  @Override
  public void inject(ClassRankStuActivity activity) {
    // Each call asks the provider again, so every injected activity gets its own presenter.
    classRankStuActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ClassRankModule classRankModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for the first missing dependency, checking the module before
     * the AppComponent.
     */
    public ClassRankComponent build() {
      if (classRankModule == null) {
        throw new IllegalStateException(ClassRankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassRankComponent(this);
    }

    public Builder classRankModule(ClassRankModule classRankModule) {
      // Rejects null right away with NullPointerException.
      this.classRankModule = Preconditions.checkNotNull(classRankModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
