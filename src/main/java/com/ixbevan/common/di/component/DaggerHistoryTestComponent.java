/*
 * Creates the objects HistoryTestActivity needs. The Builder holds a HistoryTestModule and the
 * AppComponent, and build() requires both. initialize() adapts the AppComponent's
 * PreferencesHelper and ApiHelper into providers, builds a model implementation from them, and
 * feeds it to the module's model binding. That binding, together with the module's view binding,
 * supplies HistoryTestPresenter. The presenter provider drives the members injector behind
 * inject(). The model and view bindings are cached per component.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.HistoryTestModule;
import com.ixbevan.common.di.module.HistoryTestModule_ProvideHistoryTestModelFactory;
import com.ixbevan.common.di.module.HistoryTestModule_ProvideHistoryTestViewFactory;
import com.ixbevan.common.mvp.model.api.superstudent.HistoryTestModelImp;
import com.ixbevan.common.mvp.model.api.superstudent.HistoryTestModelImp_Factory;
import com.ixbevan.common.mvp.model.api.superstudent.IHistoryTestModel;
import com.ixbevan.common.mvp.presenter.HistoryTestPresenter;
import com.ixbevan.common.mvp.presenter.HistoryTestPresenter_Factory;
import com.ixbevan.common.mvp.view.IHistoryTestView;
import com.ixbevan.common.ui.activity.HistoryTestActivity;
import com.ixbevan.common.ui.activity.HistoryTestActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHistoryTestComponent implements HistoryTestComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  /**
   * Supplies the concrete model, which the module's model method receives and returns as
   * IHistoryTestModel.
   */
  private Provider<HistoryTestModelImp> historyTestModelImpProvider;

  private Provider<IHistoryTestModel> provideHistoryTestModelProvider;

  /**
   * Memoized with DoubleCheck, so the module's view method is called at most once per component.
   */
  private Provider<IHistoryTestView> provideHistoryTestViewProvider;

  /**
   * Left uncached, so the component never retains a presenter itself.
   */
  private Provider<HistoryTestPresenter> historyTestPresenterProvider;

  private MembersInjector<HistoryTestActivity> historyTestActivityMembersInjector;

  private DaggerHistoryTestComponent(Builder builder) {
    // Guards the constructor only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is handed to the next factory as it stands, so the assignments must stay in this
   * order; any reordering would pass null forward.
   */
  private void initialize(final Builder builder) {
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

    // Calls the AppComponent's httpRequestHelper() on every get() and rejects a null result with
    // NullPointerException.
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

    this.historyTestModelImpProvider =
        HistoryTestModelImp_Factory.create(
            MembersInjectors.<HistoryTestModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    // After the first get(), the same IHistoryTestModel instance is returned for the life of this
    // component.
    this.provideHistoryTestModelProvider =
        DoubleCheck.provider(
            HistoryTestModule_ProvideHistoryTestModelFactory.create(
                builder.historyTestModule, historyTestModelImpProvider));

    this.provideHistoryTestViewProvider =
        DoubleCheck.provider(
            HistoryTestModule_ProvideHistoryTestViewFactory.create(builder.historyTestModule));

    this.historyTestPresenterProvider =
        HistoryTestPresenter_Factory.create(
            MembersInjectors.<HistoryTestPresenter>noOp(),
            provideHistoryTestModelProvider,
            provideHistoryTestViewProvider);

    this.historyTestActivityMembersInjector =
        HistoryTestActivity_MembersInjector.create(historyTestPresenterProvider);
  }

  @Override
  public void inject(HistoryTestActivity historyTestActivity) {
    // The activity's members are filled from the presenter provider, whose model and view are the
    // cached pair.
    historyTestActivityMembersInjector.injectMembers(historyTestActivity);
  }

  public static final class Builder {
    private HistoryTestModule historyTestModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing values fail fast with IllegalStateException naming the absent type; the module is
     * checked first.
     */
    public HistoryTestComponent build() {
      if (historyTestModule == null) {
        throw new IllegalStateException(
            HistoryTestModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryTestComponent(this);
    }

    public Builder historyTestModule(HistoryTestModule historyTestModule) {
      this.historyTestModule = Preconditions.checkNotNull(historyTestModule);
      return this;
    }

    /**
     * Null is refused with NullPointerException; calling again replaces the stored AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
