/*
 * Provides the avatar clip activity with a presenter that is built from an AppComponent and a
 * module. The Builder requires both inputs before build() creates the component. initialize()
 * links the providers in dependency order: AppComponent helpers, then the model implementation,
 * then the cached model and view from the module, then the presenter factory, and finally the
 * members injector. inject() is the only entry point, and it runs that injector on the activity it
 * is given.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

import com.ixbevan.common.di.module.ClipAvatarModule;
import com.ixbevan.common.di.module.ClipAvatarModule_ProvideClipAvatarModelFactory;
import com.ixbevan.common.di.module.ClipAvatarModule_ProvideClipAvatarViewFactory;
import com.ixbevan.common.mvp.model.api.setting.contact.IClipAvatarModel;
import com.ixbevan.common.mvp.model.api.setting.imp.ClipAvatarModelImp;
import com.ixbevan.common.mvp.model.api.setting.imp.ClipAvatarModelImp_Factory;
import com.ixbevan.common.mvp.presenter.ClipAvatarPresenter;
import com.ixbevan.common.mvp.presenter.ClipAvatarPresenter_Factory;
import com.ixbevan.common.mvp.view.IClipAvatarView;
import com.ixbevan.common.ui.activity.AvatarClipActivity;
import com.ixbevan.common.ui.activity.AvatarClipActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClipAvatarComponent implements ClipAvatarComponent {
    /**
     * This provider is not scoped; each get() returns a new presenter built over the single cached
     * model and view below.
     */
    private Provider<ClipAvatarPresenter> clipAvatarPresenterProvider;

    private Provider<IClipAvatarModel> provideClipAvatarModelProvider;

    private Provider<IClipAvatarView> provideClipAvatarViewProvider;

    /**
     * This field and the one after it are thin adapters over the AppComponent, so the objects they
     * return are whatever the AppComponent returns on each call.
     */
    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<ApiHelper> httpRequestHelperProvider;

    private Provider<ClipAvatarModelImp> clipAvatarModelImpProvider;

    private MembersInjector<AvatarClipActivity> avatarClipActivityMembersInjector;

    private DaggerClipAvatarComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Every get() calls preferencesHelper() again. A null result raises NullPointerException
        // with the message below instead of passing null into the model.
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

        // This provider is wrapped neither here nor below in DoubleCheck, so it can yield a new
        // implementation per get(). The module provider that wraps it calls get() at most once.
        this.clipAvatarModelImpProvider =
                ClipAvatarModelImp_Factory.create(
                        MembersInjectors.<ClipAvatarModelImp>noOp(),
                        preferencesHelperProvider,
                        httpRequestHelperProvider);

        // The first get() on this provider builds and stores the model. Later calls return that
        // same object, even from other threads.
        this.provideClipAvatarModelProvider =
                DoubleCheck.provider(
                        ClipAvatarModule_ProvideClipAvatarModelFactory.create(
                                builder.clipAvatarModule, clipAvatarModelImpProvider));

        this.provideClipAvatarViewProvider =
                DoubleCheck.provider(
                        ClipAvatarModule_ProvideClipAvatarViewFactory.create(builder.clipAvatarModule));

        // Reads the two cached providers, so those fields must already be assigned. They are,
        // because this step comes after both.
        this.clipAvatarPresenterProvider =
                ClipAvatarPresenter_Factory.create(
                        MembersInjectors.<ClipAvatarPresenter>noOp(),
                        provideClipAvatarModelProvider,
                        provideClipAvatarViewProvider);

        this.avatarClipActivityMembersInjector =
                AvatarClipActivity_MembersInjector.create(clipAvatarPresenterProvider);
    }

    /**
     * The activity receives a presenter pulled from the presenter provider at the time of this
     * call.
     */
    @Override
    public void inject(AvatarClipActivity avatarClipActivity) {
        avatarClipActivityMembersInjector.injectMembers(avatarClipActivity);
    }

    public static final class Builder {
        private ClipAvatarModule clipAvatarModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both fields are checked in turn, and the first one that is missing decides the message.
         * A missing module fails before the AppComponent is even examined.
         */
        public ClipAvatarComponent build() {
            if (clipAvatarModule == null) {
                throw new IllegalStateException(ClipAvatarModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerClipAvatarComponent(this);
        }

        /**
         * Later setter calls overwrite earlier ones. Because initialize() copies the module into
         * the providers, setting a new one after build() leaves existing components unchanged.
         */
        public Builder clipAvatarModule(ClipAvatarModule clipAvatarModule) {
            this.clipAvatarModule = Preconditions.checkNotNull(clipAvatarModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
