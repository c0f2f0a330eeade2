/*
 * Declares the test-editing contract: publishing a test, loading its test list, loading teaching
 * materials and loading a chapter tree. It holds three endpoints, one on the KT_TEST_HDKT base and
 * two on the TMS_HDKT base.
 */
package com.ixbevan.common.mvp.model.api.kttest;

import cn.sxw.android.base.net.ApiConstants;

import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.bean.kttest.ChapterListBean;
import com.ixbevan.common.mvp.model.bean.kttest.TechMaterialListBean;
import com.ixbevan.common.mvp.model.bean.superstudent.XbTestInfoDataBean;

import java.util.List;

import org.xutils.http.RequestParams;

public interface IEditTestAnalysisModel extends IModel {
    String publish_testinfo = ApiConstants.KT_TEST_HDKT +"/mobile/evaluationController/saveEvaluation.do";

    String find_by_period_id = ApiConstants.TMS_HDKT +"/api/tech-material/find_by_period_id";

    /**
     * This path ends in a slash, unlike the other two, so it acts as a prefix for a further path
     * segment.
     */
    String chapter_list = ApiConstants.TMS_HDKT +"/api/tech-material-chapter/tree/";


    /**
     *  发布考试
     */
     void publish(RequestParams requestParams,
                  DataCallbackToUi<Boolean> callbackToUi);


    /**
     * 解析
     */
    void readTestListData(RequestParams params,
                          DataCallbackToUi<XbTestInfoDataBean> callbackToUi);

    /**
     * Results arrive as a list, matching the JSON array that the implementation parses.
     */
    void readTechMaterial(RequestParams params,
                           DataCallbackToUi<List<TechMaterialListBean>> callbackToUi);

    void readChapter(RequestParams params,
                          DataCallbackToUi<ChapterListBean> callbackToUi);
}
