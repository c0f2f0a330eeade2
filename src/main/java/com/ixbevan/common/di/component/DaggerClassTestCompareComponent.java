/*
 * Connects the activity to a presenter by building a chain of providers from two inputs: a module
 * and an outer AppComponent. The Builder collects both inputs, and build() refuses to proceed if
 * either is missing. The constructor then runs initialize() once to link the providers. Data flows
 * from the AppComponent's preferences and HTTP helpers into the model implementation, then through
 * the module into a cached model and view. From there it goes into the presenter factory and
 * finally into the members injector that inject() applies to the activity.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.ClassTestCompareModule;
import com.ixbevan.common.di.module.ClassTestCompareModule_ProvideClassTestCompareModelFactory;
import com.ixbevan.common.di.module.ClassTestCompareModule_ProvideClassTestCompareViewFactory;
import com.ixbevan.common.mvp.model.api.kttest.ClassTestCompareModelImp;
import com.ixbevan.common.mvp.model.api.kttest.ClassTestCompareModelImp_Factory;
import com.ixbevan.common.mvp.model.api.kttest.IClassTestCompareModel;
import com.ixbevan.common.mvp.presenter.kttest.ClassTestComparePresenter;
import com.ixbevan.common.mvp.presenter.kttest.ClassTestComparePresenter_Factory;
import com.ixbevan.common.mvp.view.kttest.IClassTestCompareView;
import com.ixbevan.common.ui.activity.kttest.ClassTestCompareActivity;
import com.ixbevan.common.ui.activity.kttest.ClassTestCompareActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassTestCompareComponent implements ClassTestCompareComponent {
    private Provider<ClassTestComparePresenter> classTestComparePresenterProvider;

    private Provider<IClassTestCompareModel> provideClassTestCompareModelProvider;

    private Provider<IClassTestCompareView> provideClassTestCompareViewProvider;

    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<ApiHelper> httpRequestHelperProvider;

    private Provider<ClassTestCompareModelImp> classTestCompareModelImpProvider;

    private MembersInjector<ClassTestCompareActivity> classTestCompareActivityMembersInjector;

    /**
     * Only Builder.build() reaches this constructor, and it has already checked both inputs. The
     * assert has effect only when the runtime enables assertions.
     */
    private DaggerClassTestCompareComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // This factory asks the AppComponent again on every get() and caches nothing. If
        // preferencesHelper() returns null, the call throws a NullPointerException carrying the
        // message below.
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

        // Receives the two helper providers rather than their values, so the helpers are fetched
        // each time a model is built, not during initialize().
        this.classTestCompareModelImpProvider =
                ClassTestCompareModelImp_Factory.create(
                        MembersInjectors.<ClassTestCompareModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        // DoubleCheck keeps the first object this returns and hands it back on each later get().
        // As a result, every presenter from this component shares one model.
        this.provideClassTestCompareModelProvider =
                DoubleCheck.provider(
                        ClassTestCompareModule_ProvideClassTestCompareModelFactory.create(
                                builder.classTestCompareModule, classTestCompareModelImpProvider));

        this.provideClassTestCompareViewProvider =
                DoubleCheck.provider(
                        ClassTestCompareModule_ProvideClassTestCompareViewFactory.create(
                                builder.classTestCompareModule));

        // This provider is not wrapped, so each get() builds a fresh presenter. Each presenter
        // still receives the same cached model and view.
        this.classTestComparePresenterProvider =
                ClassTestComparePresenter_Factory.create(
                        MembersInjectors.<ClassTestComparePresenter>noOp(),
                        provideClassTestCompareModelProvider,
                        provideClassTestCompareViewProvider);

        // The steps run in dependency order because each create() call reads the field as it
        // stands at that moment. Moving a step above the provider it reads would pass that step
        // null.
        this.classTestCompareActivityMembersInjector =
                ClassTestCompareActivity_MembersInjector.create(classTestComparePresenterProvider);
    }

    /**
     * Each call hands the activity to the injector built over the presenter provider, so every
     * injected activity gets its own presenter.
     */
    @Override
    public void inject(ClassTestCompareActivity classTestCompareActivity) {
        classTestCompareActivityMembersInjector.injectMembers(classTestCompareActivity);
    }

    public static final class Builder {
        private ClassTestCompareModule classTestCompareModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * The module is checked before the AppComponent, so if both are missing the exception
         * names the module's canonical name followed by " must be set".
         */
        public ClassTestCompareComponent build() {
            if (classTestCompareModule == null) {
                throw new IllegalStateException(ClassTestCompareModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerClassTestCompareComponent(this);
        }

        /**
         * Null is rejected here rather than at build(). Calling this again replaces the earlier
         * module, and a change made after build() affects only components built later.
         */
        public Builder classTestCompareModule(ClassTestCompareModule classTestCompareModule) {
            this.classTestCompareModule = Preconditions.checkNotNull(classTestCompareModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
