/*
 * Builds the object graph for the edit-test-analysis activity and injects its presenter.
 * Configuration passes through a Builder, which requires a module and an AppComponent; build()
 * throws if either is absent. initialize() wires the AppComponent's helpers into the model
 * implementation, passes that through the module to get a cached model, obtains a cached view from
 * the module, and feeds both into the presenter factory. The injector that inject() calls is built
 * last from that presenter factory.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.EditTestAnalysisModule;
import com.ixbevan.common.di.module.EditTestAnalysisModule_ProvideEditTestAnalysisModelFactory;
import com.ixbevan.common.di.module.EditTestAnalysisModule_ProvideEditTestAnalysisViewFactory;
import com.ixbevan.common.mvp.model.api.kttest.EditTestAnalysisModelImp;
import com.ixbevan.common.mvp.model.api.kttest.EditTestAnalysisModelImp_Factory;
import com.ixbevan.common.mvp.model.api.kttest.IEditTestAnalysisModel;
import com.ixbevan.common.mvp.presenter.kttest.EditTestAnalysisPresenter;
import com.ixbevan.common.mvp.presenter.kttest.EditTestAnalysisPresenter_Factory;
import com.ixbevan.common.mvp.view.kttest.IEditTestAnalysisView;
import com.ixbevan.common.ui.activity.kttest.EditTestAnalysisActivity;
import com.ixbevan.common.ui.activity.kttest.EditTestAnalysisActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditTestAnalysisComponent implements EditTestAnalysisComponent {
    /**
     * This field is not cached, which means each access produces a separate presenter.
     */
    private Provider<EditTestAnalysisPresenter> editTestAnalysisPresenterProvider;

    private Provider<IEditTestAnalysisModel> provideEditTestAnalysisModelProvider;

    private Provider<IEditTestAnalysisView> provideEditTestAnalysisViewProvider;

    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<ApiHelper> httpRequestHelperProvider;

    private Provider<EditTestAnalysisModelImp> editTestAnalysisModelImpProvider;

    private MembersInjector<EditTestAnalysisActivity> editTestAnalysisActivityMembersInjector;

    /**
     * Construction finishes entirely inside initialize(). After that, no field is reassigned, so
     * the provider graph stays fixed for the component's lifetime.
     */
    private DaggerEditTestAnalysisComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Acts as a bridge so the model implementation can read the preferences helper through a
        // Provider. Each get() defers to the AppComponent and throws NullPointerException on a
        // null result.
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

        // The no-op members injector means nothing extra is injected into the implementation
        // beyond its factory inputs.
        this.editTestAnalysisModelImpProvider =
                EditTestAnalysisModelImp_Factory.create(
                        MembersInjectors.<EditTestAnalysisModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        // Caching here means the module's model method runs once per component. For example, three
        // presenters from the same component all hold one model.
        this.provideEditTestAnalysisModelProvider =
                DoubleCheck.provider(
                        EditTestAnalysisModule_ProvideEditTestAnalysisModelFactory.create(
                                builder.editTestAnalysisModule, editTestAnalysisModelImpProvider));

        this.provideEditTestAnalysisViewProvider =
                DoubleCheck.provider(
                        EditTestAnalysisModule_ProvideEditTestAnalysisViewFactory.create(
                                builder.editTestAnalysisModule));

        // The model provider and the view provider must be assigned before this line. Otherwise
        // the presenter factory would receive null for them.
        this.editTestAnalysisPresenterProvider =
                EditTestAnalysisPresenter_Factory.create(
                        MembersInjectors.<EditTestAnalysisPresenter>noOp(),
                        provideEditTestAnalysisModelProvider,
                        provideEditTestAnalysisViewProvider);

        this.editTestAnalysisActivityMembersInjector =
                EditTestAnalysisActivity_MembersInjector.create(editTestAnalysisPresenterProvider);
    }

    /**
     * Calling this repeatedly on the same activity sets a new presenter each time, because the
     * presenter provider is not cached.
     */
    @Override
    public void inject(EditTestAnalysisActivity editTestAnalysisActivity) {
        editTestAnalysisActivityMembersInjector.injectMembers(editTestAnalysisActivity);
    }

    public static final class Builder {
        private EditTestAnalysisModule editTestAnalysisModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both required inputs must have been set through their setters; otherwise this throws
         * IllegalStateException naming the missing class.
         */
        public EditTestAnalysisComponent build() {
            if (editTestAnalysisModule == null) {
                throw new IllegalStateException(EditTestAnalysisModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEditTestAnalysisComponent(this);
        }

        /**
         * A null module throws NullPointerException here, so build() can only see null when the
         * setter was never called.
         */
        public Builder editTestAnalysisModule(EditTestAnalysisModule editTestAnalysisModule) {
            this.editTestAnalysisModule = Preconditions.checkNotNull(editTestAnalysisModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
