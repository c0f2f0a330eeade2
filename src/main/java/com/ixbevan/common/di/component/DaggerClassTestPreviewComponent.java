/*
 * Assembles the dependencies for the activity and injects a presenter into it. A Builder gathers a
 * module and an AppComponent, and build() validates both before constructing the component.
 * initialize() then creates the providers in order: the two helper factories read from the
 * AppComponent, the model implementation uses those helpers, and the module turns that
 * implementation into a cached model and also supplies a cached view. The presenter factory
 * combines the model and view, and inject() applies the result to an activity.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.ClassTestPreviewModule;
import com.ixbevan.common.di.module.ClassTestPreviewModule_ProvideClassTestPreviewModelFactory;
import com.ixbevan.common.di.module.ClassTestPreviewModule_ProvideClassTestPreviewViewFactory;
import com.ixbevan.common.mvp.model.api.kttest.ClassTestPreviewModelImp;
import com.ixbevan.common.mvp.model.api.kttest.ClassTestPreviewModelImp_Factory;
import com.ixbevan.common.mvp.model.api.kttest.IClassTestPreviewModel;
import com.ixbevan.common.mvp.presenter.kttest.ClassTestPreviewPresenter;
import com.ixbevan.common.mvp.presenter.kttest.ClassTestPreviewPresenter_Factory;
import com.ixbevan.common.mvp.view.kttest.IClassTestPreviewView;
import com.ixbevan.common.ui.activity.kttest.ClassTestPreviewActivity;
import com.ixbevan.common.ui.activity.kttest.ClassTestPreviewActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance holds its own provider graph, so two components built from the same inputs do not
 * share their cached model or view.
 */
public final class DaggerClassTestPreviewComponent implements ClassTestPreviewComponent {
    private Provider<ClassTestPreviewPresenter> classTestPreviewPresenterProvider;

    private Provider<IClassTestPreviewModel> provideClassTestPreviewModelProvider;

    private Provider<IClassTestPreviewView> provideClassTestPreviewViewProvider;

    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<ApiHelper> httpRequestHelperProvider;

    private Provider<ClassTestPreviewModelImp> classTestPreviewModelImpProvider;

    private MembersInjector<ClassTestPreviewActivity> classTestPreviewActivityMembersInjector;

    /**
     * The Builder's private constructor is reached only through builder(), and the component's
     * private constructor only through build(), so every instance has passed the two null checks
     * in build().
     */
    private DaggerClassTestPreviewComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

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

        // This factory is built the same way as the preferences factory, but calls
        // httpRequestHelper(). The AppComponent reference is copied into the factory's own final
        // field when initialize() runs, so later changes to the builder do not reach it.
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

        this.classTestPreviewModelImpProvider =
                ClassTestPreviewModelImp_Factory.create(
                        MembersInjectors.<ClassTestPreviewModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        // The module receives the unscoped implementation provider. DoubleCheck makes sure the
        // module's model method runs at most once per component, on the first get().
        this.provideClassTestPreviewModelProvider =
                DoubleCheck.provider(
                        ClassTestPreviewModule_ProvideClassTestPreviewModelFactory.create(
                                builder.classTestPreviewModule, classTestPreviewModelImpProvider));

        // The view provider depends only on the module and needs no other provider. It is cached
        // just like the model.
        this.provideClassTestPreviewViewProvider =
                DoubleCheck.provider(
                        ClassTestPreviewModule_ProvideClassTestPreviewViewFactory.create(
                                builder.classTestPreviewModule));

        this.classTestPreviewPresenterProvider =
                ClassTestPreviewPresenter_Factory.create(
                        MembersInjectors.<ClassTestPreviewPresenter>noOp(),
                        provideClassTestPreviewModelProvider,
                        provideClassTestPreviewViewProvider);

        // The injector is created last because it needs the presenter provider assigned just above
        // it.
        this.classTestPreviewActivityMembersInjector =
                ClassTestPreviewActivity_MembersInjector.create(classTestPreviewPresenterProvider);
    }

    /**
     * No null check happens here; the injector receives the activity exactly as it was passed in.
     */
    @Override
    public void inject(ClassTestPreviewActivity classTestPreviewActivity) {
        classTestPreviewActivityMembersInjector.injectMembers(classTestPreviewActivity);
    }

    public static final class Builder {
        private ClassTestPreviewModule classTestPreviewModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Without both inputs this throws IllegalStateException. For example, setting only the
         * module and calling build() fails with the AppComponent's canonical name followed by "
         * must be set".
         */
        public ClassTestPreviewComponent build() {
            if (classTestPreviewModule == null) {
                throw new IllegalStateException(ClassTestPreviewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerClassTestPreviewComponent(this);
        }

        public Builder classTestPreviewModule(ClassTestPreviewModule classTestPreviewModule) {
            this.classTestPreviewModule = Preconditions.checkNotNull(classTestPreviewModule);
            return this;
        }

        /**
         * A null argument throws NullPointerException immediately. The builder is returned so that
         * calls can be chained before build().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
