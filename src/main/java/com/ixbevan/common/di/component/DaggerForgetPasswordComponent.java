/*
 * Prepares the password recovery activity by building its presenter from a module and an
 * AppComponent. The Builder enforces that both inputs are present. initialize() then assembles
 * providers in dependency order, from the AppComponent helpers through the model implementation to
 * a cached model and view, and on to the presenter factory. inject() uses the final members
 * injector to give each activity a presenter built on that shared model and view.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.ForgetPasswordModule;
import com.ixbevan.common.di.module.ForgetPasswordModule_ProvideModifyPasswordModelFactory;
import com.ixbevan.common.di.module.ForgetPasswordModule_ProvideModifyPasswordViewFactory;
import com.ixbevan.common.mvp.model.api.loginreg.contact.IForgetPasswordModel;
import com.ixbevan.common.mvp.model.api.loginreg.imp.ForgetPasswordModelImp;
import com.ixbevan.common.mvp.model.api.loginreg.imp.ForgetPasswordModelImp_Factory;
import com.ixbevan.common.mvp.presenter.ForgetPasswordPresenter;
import com.ixbevan.common.mvp.presenter.ForgetPasswordPresenter_Factory;
import com.ixbevan.common.mvp.view.IForgetPasswordView;
import com.ixbevan.common.ui.activity.ForgetPasswordActivity;
import com.ixbevan.common.ui.activity.ForgetPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPasswordComponent implements ForgetPasswordComponent {
    private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

    /**
     * The field is named for modifying passwords, but it holds the IForgetPasswordModel provider
     * that the module supplies.
     */
    private Provider<IForgetPasswordModel> provideModifyPasswordModelProvider;

    private Provider<IForgetPasswordView> provideModifyPasswordViewProvider;

    /**
     * This field and the one after it are filled with anonymous factories that ask the
     * AppComponent on every get().
     */
    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<ApiHelper> httpRequestHelperProvider;

    private Provider<ForgetPasswordModelImp> forgetPasswordModelImpProvider;

    private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

    private DaggerForgetPasswordComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The AppComponent is captured from the builder when initialize() runs. Each get() then
        // calls preferencesHelper() on it and rejects a null result with NullPointerException.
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

        // Receives providers, not helper values, so no helper is requested from the AppComponent
        // until a model is actually built.
        this.forgetPasswordModelImpProvider =
                ForgetPasswordModelImp_Factory.create(
                        MembersInjectors.<ForgetPasswordModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        // DoubleCheck caches the model returned by the module on the first get(). Every later
        // get() from this component returns that same model.
        this.provideModifyPasswordModelProvider =
                DoubleCheck.provider(
                        ForgetPasswordModule_ProvideModifyPasswordModelFactory.create(
                                builder.forgetPasswordModule, forgetPasswordModelImpProvider));

        // The view likewise comes from the module and is cached, so every presenter built here
        // talks to one view.
        this.provideModifyPasswordViewProvider =
                DoubleCheck.provider(
                        ForgetPasswordModule_ProvideModifyPasswordViewFactory.create(
                                builder.forgetPasswordModule));

        this.forgetPasswordPresenterProvider =
                ForgetPasswordPresenter_Factory.create(
                        MembersInjectors.<ForgetPasswordPresenter>noOp(),
                        provideModifyPasswordModelProvider,
                        provideModifyPasswordViewProvider);

        // This line must come after the presenter provider is assigned. The injector holds the
        // provider, not a presenter, and calls get() only during inject().
        this.forgetPasswordActivityMembersInjector =
                ForgetPasswordActivity_MembersInjector.create(forgetPasswordPresenterProvider);
    }

    @Override
    public void inject(ForgetPasswordActivity forgetPasswordActivity) {
        forgetPasswordActivityMembersInjector.injectMembers(forgetPasswordActivity);
    }

    public static final class Builder {
        private ForgetPasswordModule forgetPasswordModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Refuses to build until both the module and the AppComponent are set, checking the module
         * first. For example, an empty builder fails with the module's canonical name followed by
         * " must be set".
         */
        public ForgetPasswordComponent build() {
            if (forgetPasswordModule == null) {
                throw new IllegalStateException(ForgetPasswordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerForgetPasswordComponent(this);
        }

        public Builder forgetPasswordModule(ForgetPasswordModule forgetPasswordModule) {
            this.forgetPasswordModule = Preconditions.checkNotNull(forgetPasswordModule);
            return this;
        }

        /**
         * Null is rejected at once with NullPointerException. The builder is returned so the
         * module setter and build() can follow in one chain.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
