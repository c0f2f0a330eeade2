/*
 * Wires the presenter for MyKidListActivity from two inputs given to its Builder: a KidListModule
 * and the app-wide AppComponent. Providers are built once in initialize, and each feeds the next.
 * The two helpers from the AppComponent go into KidListModelImp. The module's factories turn that
 * into a cached IKidListModel and supply a cached IKidListView, and both feed KidListPresenter,
 * which inject() sets on the activity.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.KidListModule;
import com.ixbevan.common.di.module.KidListModule_ProvideKidListModelFactory;
import com.ixbevan.common.di.module.KidListModule_ProvideKidListViewFactory;
import com.ixbevan.common.mvp.model.api.me.contact.IKidListModel;
import com.ixbevan.common.mvp.model.api.me.imp.KidListModelImp;
import com.ixbevan.common.mvp.model.api.me.imp.KidListModelImp_Factory;
import com.ixbevan.common.mvp.presenter.KidListPresenter;
import com.ixbevan.common.mvp.presenter.KidListPresenter_Factory;
import com.ixbevan.common.mvp.view.IKidListView;
import com.ixbevan.common.ui.activity.bind.MyKidListActivity;
import com.ixbevan.common.ui.activity.bind.MyKidListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKidListComponent implements KidListComponent {
  /**
   * Reads the helper from the AppComponent on every get(), so all components share the app-wide
   * object.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> httpRequestHelperProvider;

  private Provider<KidListModelImp> kidListModelImpProvider;

  /**
   * DoubleCheck runs the module's provide method on the first get() only, and later calls return
   * that same model.
   */
  private Provider<IKidListModel> provideKidListModelProvider;

  private Provider<IKidListView> provideKidListViewProvider;

  private Provider<KidListPresenter> kidListPresenterProvider;

  private MembersInjector<MyKidListActivity> myKidListActivityMembersInjector;

  /**
   * Only build() calls this, passing itself, so the check cannot fail.
   */
  private DaggerKidListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Captured when initialize runs; setting another component on the builder afterwards
          // does not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            // A null from the AppComponent throws NullPointerException here, at get() time, not at
            // build().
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

    // Each provider is passed on as soon as it is assigned, so moving a line above the one that
    // assigns its input would hand null to a factory.
    this.kidListModelImpProvider =
        KidListModelImp_Factory.create(
            MembersInjectors.<KidListModelImp>noOp(),
            preferencesHelperProvider,
            httpRequestHelperProvider);

    this.provideKidListModelProvider =
        DoubleCheck.provider(
            KidListModule_ProvideKidListModelFactory.create(
                builder.kidListModule, kidListModelImpProvider));

    this.provideKidListViewProvider =
        DoubleCheck.provider(
            KidListModule_ProvideKidListViewFactory.create(builder.kidListModule));

    // No DoubleCheck wraps this one, so no caching is added at this level; the model and view it
    // gets are the cached ones.
    this.kidListPresenterProvider =
        KidListPresenter_Factory.create(
            MembersInjectors.<KidListPresenter>noOp(),
            provideKidListModelProvider,
            provideKidListViewProvider);

    this.myKidListActivityMembersInjector =
        MyKidListActivity_MembersInjector.create(kidListPresenterProvider);
  }

  @Override
  public void inject(MyKidListActivity instance) {
    myKidListActivityMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private KidListModule kidListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input throws IllegalStateException naming its class, e.g.
     * "com.ixbevan.common.di.module.KidListModule must be set".
     */
    public KidListComponent build() {
      if (kidListModule == null) {
        throw new IllegalStateException(
            KidListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKidListComponent(this);
    }

    /**
     * Null is rejected with NullPointerException at once; a second call replaces the earlier
     * module.
     */
    public Builder kidListModule(KidListModule kidListModule) {
      this.kidListModule = Preconditions.checkNotNull(kidListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
