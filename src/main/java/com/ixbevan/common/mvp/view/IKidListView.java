/*
 * Callbacks a children-list screen gets on top of the base loading contract: the loaded list, the
 * removed or newly default child, and a refresh trigger.
 */
package com.ixbevan.common.mvp.view;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.mvp.model.bean.me.KidListBean;

import java.util.List;

public interface IKidListView extends BaseLoadDataView {
    void processListData(List<KidListBean> list);

    void delSuccess(KidListBean bean);

    void setSuccess(KidListBean bean);

    void setRefreshing();
}
