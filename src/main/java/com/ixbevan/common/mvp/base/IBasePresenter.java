/*
 * Presenter contract with one teardown call, onDetach, which BaseNewPresenter uses to unregister
 * and destroy its model.
 */
package com.ixbevan.common.mvp.base;

public interface IBasePresenter {
    void onDetach();
}
