/*
 * Model contract: onDestroy ends the model's work, and two callback types carry results back, one
 * for data and one for uploads with progress.
 */
package com.ixbevan.common.mvp.base;

public interface IModel {
    void onDestroy();

    interface DataCallbackToUi<T> {
        void onSuccess(T t);

        void onFail(int code, String msg);

        void onRefreshTokenSuccess();
    }

    interface UploadCallbackToUi<T> {
        void onSuccess(T t);

        void onFail(int code, String msg);

        void onUploadPrograss(int progress);
    }
}
