/*
 * Builds the dependency chain for GroupRankCompareActivity. A Builder takes a
 * GroupRankCompareModule and the AppComponent, and build() refuses to proceed unless both are set.
 * initialize() links the AppComponent's PreferencesHelper and ApiHelper to a model implementation,
 * routes that through the module's model binding, adds the module's view binding, and combines
 * them in the presenter factory. inject() hands the activity to a members injector fed by that
 * presenter provider, and the model and view stay fixed per component instance.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.GroupRankCompareModule;
import com.ixbevan.common.di.module.GroupRankCompareModule_ProvideGroupRankCompareModelFactory;
import com.ixbevan.common.di.module.GroupRankCompareModule_ProvideGroupRankCompareViewFactory;
import com.ixbevan.common.mvp.model.api.kttest.GroupRankCompareModelImp;
import com.ixbevan.common.mvp.model.api.kttest.GroupRankCompareModelImp_Factory;
import com.ixbevan.common.mvp.model.api.kttest.IGroupRankCompareModel;
import com.ixbevan.common.mvp.presenter.kttest.GroupRankComparePresenter;
import com.ixbevan.common.mvp.presenter.kttest.GroupRankComparePresenter_Factory;
import com.ixbevan.common.mvp.view.kttest.IGroupRankCompareView;
import com.ixbevan.common.ui.activity.kttest.GroupRankCompareActivity;
import com.ixbevan.common.ui.activity.kttest.GroupRankCompareActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGroupRankCompareComponent implements GroupRankCompareComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  /**
   * Not cached here; it is reached only through the memoized model binding below, so in practice
   * it is asked for an instance once per component.
   */
  private Provider<GroupRankCompareModelImp> groupRankCompareModelImpProvider;

  /**
   * DoubleCheck stores the first result, so repeated get() calls return the identical model
   * object.
   */
  private Provider<IGroupRankCompareModel> provideGroupRankCompareModelProvider;

  private Provider<IGroupRankCompareView> provideGroupRankCompareViewProvider;

  private Provider<GroupRankComparePresenter> groupRankComparePresenterProvider;

  /**
   * Built last in initialize() because it depends on the presenter provider being assigned.
   */
  private MembersInjector<GroupRankCompareActivity> groupRankCompareActivityMembersInjector;

  private DaggerGroupRankCompareComponent(Builder builder) {
    // Runs only with assertions on; otherwise a null builder would fail on the first field read in
    // initialize().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // The AppComponent reference is copied from the builder when this adapter is created, so
          // later changes to the builder do not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // A null PreferencesHelper from the AppComponent stops here with NullPointerException
            // instead of reaching the model implementation.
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

    this.groupRankCompareModelImpProvider =
        GroupRankCompareModelImp_Factory.create(
            MembersInjectors.<GroupRankCompareModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    this.provideGroupRankCompareModelProvider =
        DoubleCheck.provider(
            GroupRankCompareModule_ProvideGroupRankCompareModelFactory.create(
                builder.groupRankCompareModule, groupRankCompareModelImpProvider));

    // The module's view method runs at most once; every presenter this component creates shares
    // that view.
    this.provideGroupRankCompareViewProvider =
        DoubleCheck.provider(
            GroupRankCompareModule_ProvideGroupRankCompareViewFactory.create(
                builder.groupRankCompareModule));

    // Not memoized, so this component holds no single presenter instance, while the model and view
    // inside any presenter it supplies are the cached ones.
    this.groupRankComparePresenterProvider =
        GroupRankComparePresenter_Factory.create(
            MembersInjectors.<GroupRankComparePresenter>noOp(),
            provideGroupRankCompareModelProvider,
            provideGroupRankCompareViewProvider);

    this.groupRankCompareActivityMembersInjector =
        GroupRankCompareActivity_MembersInjector.create(groupRankComparePresenterProvider);
  }

  @Override
  public void inject(GroupRankCompareActivity groupRankCompareActivity) {
    groupRankCompareActivityMembersInjector.injectMembers(groupRankCompareActivity);
  }

  public static final class Builder {
    private GroupRankCompareModule groupRankCompareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Returns a fresh component on each call; two calls yield two independent caches of model and
     * view.
     */
    public GroupRankCompareComponent build() {
      if (groupRankCompareModule == null) {
        throw new IllegalStateException(
            GroupRankCompareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupRankCompareComponent(this);
    }

    /**
     * Throws NullPointerException on null and otherwise returns this builder for chaining.
     */
    public Builder groupRankCompareModule(GroupRankCompareModule groupRankCompareModule) {
      this.groupRankCompareModule = Preconditions.checkNotNull(groupRankCompareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
