/*
 * View contract that adds three load outcomes to BaseView: success, no data with a message, and
 * failure with a message.
 */
package com.ixbevan.common.mvp.base;

public interface BaseLoadDataView extends BaseView {
    void showLoadSuccess();

    void showNoData(String msg);

    void showLoadFail(String msg);
}
