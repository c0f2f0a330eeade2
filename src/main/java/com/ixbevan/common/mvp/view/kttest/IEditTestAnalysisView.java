/*
 * Contract for an editing view that receives chapter lists together with a catid,
 * teaching-material lists with a separate list of title strings and an isSelect flag, a
 * no-material signal and a publish-success callback. It also exposes a TestAnalysisInfoBean, and
 * it extends BaseView rather than BaseLoadDataView.
 */
package com.ixbevan.common.mvp.view.kttest;

import com.ixbevan.common.mvp.base.BaseView;
import com.ixbevan.common.mvp.model.bean.kttest.ChapterListBean;
import com.ixbevan.common.mvp.model.bean.kttest.TechMaterialListBean;
import com.ixbevan.common.mvp.model.bean.kttest.TestAnalysisInfoBean;

import java.util.List;

public interface IEditTestAnalysisView extends BaseView {

    void processChapterListData(List<ChapterListBean> list, int catid);
    void processTeachMaterialData(List<TechMaterialListBean> listBeens, List<String> titles, boolean isSelect);
    void processNoMaterialData();
    void publishSuccess();
    TestAnalysisInfoBean getTestAnalysisInfoBean();
}
