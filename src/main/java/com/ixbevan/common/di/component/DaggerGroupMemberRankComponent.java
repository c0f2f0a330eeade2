/*
 * Wires GroupMemberRankActivity to a GroupMemberRankPresenter. The Builder requires a
 * GroupMemberRankModule and the AppComponent. initialize() turns the AppComponent's preference and
 * HTTP helpers into a model implementation, passes it through the module's model binding, pairs it
 * with the module's view, and hands both to the presenter factory. The resulting presenter
 * provider feeds the members injector that inject() uses. The component caches the model binding
 * and the view binding itself, and nothing else.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.GroupMemberRankModule;
import com.ixbevan.common.di.module.GroupMemberRankModule_ProvideGroupMemberRankModelFactory;
import com.ixbevan.common.di.module.GroupMemberRankModule_ProvideGroupMemberRankViewFactory;
import com.ixbevan.common.mvp.model.api.kttest.GroupMemberRankModelImp;
import com.ixbevan.common.mvp.model.api.kttest.GroupMemberRankModelImp_Factory;
import com.ixbevan.common.mvp.model.api.kttest.IGroupMemberRankModel;
import com.ixbevan.common.mvp.presenter.kttest.GroupMemberRankPresenter;
import com.ixbevan.common.mvp.presenter.kttest.GroupMemberRankPresenter_Factory;
import com.ixbevan.common.mvp.view.kttest.IGroupMemberRankView;
import com.ixbevan.common.ui.activity.kttest.GroupMemberRankActivity;
import com.ixbevan.common.ui.activity.kttest.GroupMemberRankActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGroupMemberRankComponent implements GroupMemberRankComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<GroupMemberRankModelImp> groupMemberRankModelImpProvider;

  /**
   * DoubleCheck memoizes this binding, so the module's model method runs at most once per
   * component instance, even when several presenters are requested.
   */
  private Provider<IGroupMemberRankModel> provideGroupMemberRankModelProvider;

  /**
   * Also memoized, so every presenter from this component talks to one view instance taken from
   * the module.
   */
  private Provider<IGroupMemberRankView> provideGroupMemberRankViewProvider;

  private Provider<GroupMemberRankPresenter> groupMemberRankPresenterProvider;

  private MembersInjector<GroupMemberRankActivity> groupMemberRankActivityMembersInjector;

  private DaggerGroupMemberRankComponent(Builder builder) {
    // A plain Java assert, skipped unless assertions are enabled; the private constructor is
    // reached only through Builder.build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: the model implementation needs both helper providers, the module bindings
   * need the model implementation, the presenter needs both bindings, and the injector needs the
   * presenter. Each field must be assigned before it is read.
   */
  private void initialize(final Builder builder) {
    // This adapter delegates to the AppComponent on every get() rather than caching. A null result
    // raises NullPointerException carrying the message below.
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
            return Preconditions.checkNotNull(
                appComponent.httpRequestHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.groupMemberRankModelImpProvider =
        GroupMemberRankModelImp_Factory.create(
            MembersInjectors.<GroupMemberRankModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    this.provideGroupMemberRankModelProvider =
        DoubleCheck.provider(
            GroupMemberRankModule_ProvideGroupMemberRankModelFactory.create(
                builder.groupMemberRankModule, groupMemberRankModelImpProvider));

    this.provideGroupMemberRankViewProvider =
        DoubleCheck.provider(
            GroupMemberRankModule_ProvideGroupMemberRankViewFactory.create(
                builder.groupMemberRankModule));

    // Unscoped: this component does not hold on to the presenter it creates.
    this.groupMemberRankPresenterProvider =
        GroupMemberRankPresenter_Factory.create(
            MembersInjectors.<GroupMemberRankPresenter>noOp(),
            provideGroupMemberRankModelProvider,
            provideGroupMemberRankViewProvider);

    this.groupMemberRankActivityMembersInjector =
        GroupMemberRankActivity_MembersInjector.create(groupMemberRankPresenterProvider);
  }

  @Override
  public void inject(GroupMemberRankActivity groupMemberRankActivity) {
    // Sets the activity's injected members from the presenter provider; the activity must not be
    // null, because its members are written directly.
    groupMemberRankActivityMembersInjector.injectMembers(groupMemberRankActivity);
  }

  public static final class Builder {
    private GroupMemberRankModule groupMemberRankModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if a required value is missing. The module is checked
     * before the AppComponent.
     */
    public GroupMemberRankComponent build() {
      if (groupMemberRankModule == null) {
        throw new IllegalStateException(
            GroupMemberRankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupMemberRankComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, so build() only ever sees a missing value,
     * never an explicit null.
     */
    public Builder groupMemberRankModule(GroupMemberRankModule groupMemberRankModule) {
      this.groupMemberRankModule = Preconditions.checkNotNull(groupMemberRankModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
