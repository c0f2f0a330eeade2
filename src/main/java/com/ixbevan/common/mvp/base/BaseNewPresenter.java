/*
 * Base presenter that keeps a model and a view. When useEventBus returns true, it registers with
 * the default EventBus in its constructor and unregisters in onDetach. onDetach also calls the
 * model's onDestroy when a model is set.
 */
package com.ixbevan.common.mvp.base;

import org.greenrobot.eventbus.EventBus;

public class BaseNewPresenter<M extends IModel, V> implements IBasePresenter {
    protected M mModel;
    protected V mRootView;

    public BaseNewPresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        // useEventBus runs inside this constructor, before subclass fields are initialised, so an
        // override must not read them.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /** a presenter with @Subscribe methods overrides this to return true */
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDetach() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
    }
}
