/*
 * Assembles the object graph that GroupAnalysisStuActivity needs. A Builder collects a
 * GroupAnalysisModule and the AppComponent, and build() checks that both are present before
 * calling the constructor. initialize() then chains providers in this order: the AppComponent's
 * PreferencesHelper and ApiHelper, the model implementation, the module's model and view bindings,
 * the list presenter, and finally a members injector. inject() hands an activity to that injector.
 * Only the model and view bindings are cached for the lifetime of one component instance.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.GroupAnalysisModule;
import com.ixbevan.common.di.module.GroupAnalysisModule_ProvideGroupAnalysisModelFactory;
import com.ixbevan.common.di.module.GroupAnalysisModule_ProvideGroupAnalysisViewFactory;
import com.ixbevan.common.mvp.model.api.kttest.GroupAnalysisModelImp;
import com.ixbevan.common.mvp.model.api.kttest.GroupAnalysisModelImp_Factory;
import com.ixbevan.common.mvp.model.api.kttest.IGroupAnalysisModel;
import com.ixbevan.common.mvp.presenter.kttest.GroupAnalysisListPresenter;
import com.ixbevan.common.mvp.presenter.kttest.GroupAnalysisListPresenter_Factory;
import com.ixbevan.common.mvp.view.kttest.IGroupAnalysisView;
import com.ixbevan.common.ui.activity.kttest.GroupAnalysisStuActivity;
import com.ixbevan.common.ui.activity.kttest.GroupAnalysisStuActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGroupAnalysisComponent implements GroupAnalysisComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<GroupAnalysisModelImp> groupAnalysisModelImpProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model through the module and every later
   * get() on this component returns that same instance.
   */
  private Provider<IGroupAnalysisModel> provideGroupAnalysisModelProvider;

  private Provider<IGroupAnalysisView> provideGroupAnalysisViewProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no presenter of its own, although every
   * presenter it supplies draws on the cached model and view.
   */
  private Provider<GroupAnalysisListPresenter> groupAnalysisListPresenterProvider;

  private MembersInjector<GroupAnalysisStuActivity> groupAnalysisStuActivityMembersInjector;

  private DaggerGroupAnalysisComponent(Builder builder) {
    // Evaluated only when JVM assertions are enabled; build() is the sole caller and always passes
    // its own Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments run in dependency order because each factory receives the current field
   * values. Moving an assignment below its first use would pass null into the later factory.
   */
  private void initialize(final Builder builder) {
    // Reads appComponent from the builder once. Each get() asks the AppComponent again and throws
    // NullPointerException with the message below if the AppComponent returns null.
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

    // The no-op members injector means nothing is injected into the model implementation's fields
    // after construction.
    this.groupAnalysisModelImpProvider =
        GroupAnalysisModelImp_Factory.create(
            MembersInjectors.<GroupAnalysisModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    this.provideGroupAnalysisModelProvider =
        DoubleCheck.provider(
            GroupAnalysisModule_ProvideGroupAnalysisModelFactory.create(
                builder.groupAnalysisModule, groupAnalysisModelImpProvider));

    this.provideGroupAnalysisViewProvider =
        DoubleCheck.provider(
            GroupAnalysisModule_ProvideGroupAnalysisViewFactory.create(
                builder.groupAnalysisModule));

    this.groupAnalysisListPresenterProvider =
        GroupAnalysisListPresenter_Factory.create(
            MembersInjectors.<GroupAnalysisListPresenter>noOp(),
            provideGroupAnalysisModelProvider,
            provideGroupAnalysisViewProvider);

    this.groupAnalysisStuActivityMembersInjector =
        GroupAnalysisStuActivity_MembersInjector.create(groupAnalysisListPresenterProvider);
  }

  @Override
  public void inject(GroupAnalysisStuActivity groupAnalysisStuActivity) {
    // Two activities injected through one component end up with the same cached model and view
    // behind their presenters.
    groupAnalysisStuActivityMembersInjector.injectMembers(groupAnalysisStuActivity);
  }

  public static final class Builder {
    private GroupAnalysisModule groupAnalysisModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both values are required, and the module is checked first, so when neither was set the
     * message names GroupAnalysisModule. Each call creates a separate component with its own
     * cached model and view.
     */
    public GroupAnalysisComponent build() {
      if (groupAnalysisModule == null) {
        throw new IllegalStateException(
            GroupAnalysisModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupAnalysisComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; a second call replaces the earlier module.
     */
    public Builder groupAnalysisModule(GroupAnalysisModule groupAnalysisModule) {
      this.groupAnalysisModule = Preconditions.checkNotNull(groupAnalysisModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
