/*
 * Loads the list of teaching materials and one material's chapter list for the test-analysis edit
 * screen, and publishes the edited test info. readTechMaterial fetches the materials or reuses the
 * cached objects list. processMaterialData then picks a material id, readChapter requests that
 * material's chapters, and processChapterData gives both lists to the view. Each step starts from
 * the previous step's success callback. Once objects holds a non-empty list, later reads skip the
 * material request. submit sends the view's TestAnalysisInfoBean as JSON and reports the server's
 * boolean answer.
 */
package com.ixbevan.common.mvp.presenter.kttest;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.base.BaseNewPresenter;
import com.ixbevan.common.mvp.base.IModel;
import com.ixbevan.common.mvp.model.api.kttest.IEditTestAnalysisModel;
import com.ixbevan.common.mvp.model.bean.kttest.CTPublishParamBean;
import com.ixbevan.common.mvp.model.bean.kttest.ChapterListBean;
import com.ixbevan.common.mvp.model.bean.kttest.TechMaterialListBean;
import com.ixbevan.common.mvp.view.kttest.IEditTestAnalysisView;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.JListKit;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class EditTestAnalysisPresenter extends BaseNewPresenter<IEditTestAnalysisModel, IEditTestAnalysisView> {

    @Inject
    public EditTestAnalysisPresenter(IEditTestAnalysisModel model, IEditTestAnalysisView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Material list cached from the last successful material read. readTechMaterial reuses it, and
     * processChapterData builds the name list from it. It is overwritten even with an empty
     * result, and a cache that JListKit reports as empty causes a fresh request.
     */
    List<TechMaterialListBean> objects;

    /**
     * 获取教材数据
     */
    public void readTechMaterial(final int fromType) {
        // This dialog is closed by the failure callbacks, by processMaterialData when there is no
        // material, or by processChapterData once the chapter request returns.
        mRootView.showProgressDialog("数据读取中...");
        // With a cached list the network call is skipped and the chain starts at choosing a
        // material, so the dialog opened above is still closed further down the chain.
        if (!JListKit.isEmpty(objects)) {
            processMaterialData(objects, fromType);
            return;
        }

        // fromType passes through every step unchanged. Only processChapterData uses it.
        mModel.readTechMaterial(getTeachParms(), new IModel.DataCallbackToUi<List<TechMaterialListBean>>() {
            @Override
            public void onSuccess(List<TechMaterialListBean> objects) {
                processMaterialData(objects, fromType);
            }

            @Override
            public void onFail(int errCode, String errString) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errString);
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    /**
     * Picks the material whose chapters are loaded. If the view bean's baseBookId matches a
     * material id, that material is used; otherwise the first material is used. Example: ids A, B,
     * C with baseBookId B load B's chapters, while baseBookId D falls back to A.
     */
    private void processMaterialData(List<TechMaterialListBean> objects, int fromType) {
        this.objects = objects;
        // An empty result ends the chain with no chapter request, so the dialog has to be closed
        // on this branch.
        if (JListKit.isEmpty(objects)) {
            mRootView.dismissProgressDialog();
            mRootView.processNoMaterialData();
            mRootView.showToast("暂时没有相关内容");
        } else {
            if (mRootView.getTestAnalysisInfoBean() != null) {
                for (TechMaterialListBean bean : objects) {
                    if (bean.getId().equals(mRootView.getTestAnalysisInfoBean().getBaseBookId())) {
                        readChapter(mRootView.getTestAnalysisInfoBean().getBaseBookId(), fromType);
                        return;
                    }
                }
                readChapter(objects.get(0).getId(), fromType);
            } else {
                readChapter(objects.get(0).getId(), fromType);
            }
        }
    }

    /**
     * 教材列表请求参数
     */
    private RequestParams getTeachParms() {
        RequestParams params = new RequestParams(mModel.find_by_period_id);
        // periodId depends on the bean's class name, so it is added only when the view has a
        // TestAnalysisInfoBean. subjectId is added in every case.
        if (mRootView.getTestAnalysisInfoBean() != null && mRootView.getTestAnalysisInfoBean() != null) {
            params.addQueryStringParameter("periodId", AccountInfoUtil.getTeacherPeroidId(mRootView.getContext(), mRootView.getTestAnalysisInfoBean().getBaseClassName()));
        }
        params.addQueryStringParameter("subjectId", AccountInfoUtil.getTeacherSubjectId(mRootView.getContext()));
        return params;
    }

    /**
     * 读取章节列表
     */
    private void readChapter(String materialId, final int fromType) {
        mModel.readChapter(getChapterParms(materialId), new IModel.DataCallbackToUi<ChapterListBean>() {
            @Override
            public void onSuccess(ChapterListBean objects) {
                processChapterData(objects, fromType);
            }

            @Override
            public void onFail(int errCode, String errString) {
                mRootView.showToast(errString);
                mRootView.dismissProgressDialog();
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    /**
     * 章节列表请求参数
     */
    private RequestParams getChapterParms(String materialId) {
        // The material id is appended straight onto the base path; no separator is added here.
        return new RequestParams(mModel.chapter_list + materialId);
    }

    private void processChapterData(ChapterListBean chapterlist, int fromType) {
        // Closes the dialog opened in readTechMaterial. This is the normal end of the load chain.
        mRootView.dismissProgressDialog();
        List<String> mstrlist = new ArrayList<>();
        if (!JListKit.isEmpty(objects)) {
            for (TechMaterialListBean bean : objects) {
                mstrlist.add(bean.getName());
            }
        }
        // The material names are sent to the view before the chapter check, so the material picker
        // is filled even when no chapters come back. Only fromType 1 passes true.
        mRootView.processTeachMaterialData(objects, mstrlist, fromType == 1 ? true : false);

        // A missing or empty chapter list shows a toast only for fromType 2 or 3. For any other
        // value nothing is shown.
        if (chapterlist == null || JListKit.isEmpty(chapterlist.getChildren())) {
            if (fromType == 2 || fromType == 3) {
                mRootView.showToast("暂时没有相关内容");
            }
        } else {
            mRootView.processChapterListData(chapterlist.getChildren(), fromType);
        }
    }

    /**
     * Every field comes from the view's TestAnalysisInfoBean, so that bean must be set before
     * submit runs. fastjson serializes the bean into one jsonParam query value, and questionNumber
     * is turned into a string first.
     */
    private RequestParams getPublishParms() {
        RequestParams params = new RequestParams(mModel.publish_testinfo);
        CTPublishParamBean paramBean = new CTPublishParamBean();
        paramBean.setCeId(mRootView.getTestAnalysisInfoBean().getCeId());
        paramBean.setCeTitle(mRootView.getTestAnalysisInfoBean().getCeTitle());
        paramBean.setBaseClassId(mRootView.getTestAnalysisInfoBean().getBaseClassId());
        paramBean.setBaseClassName(mRootView.getTestAnalysisInfoBean().getBaseClassName());
        paramBean.setBaseBookId(mRootView.getTestAnalysisInfoBean().getBaseBookId());
        paramBean.setBaseBookName(mRootView.getTestAnalysisInfoBean().getBaseBookName());
        paramBean.setBaseBookChapterId(mRootView.getTestAnalysisInfoBean().getBaseBookChapterId());
        paramBean.setBaseBookChapterName(mRootView.getTestAnalysisInfoBean().getBaseBookChapterName());
        paramBean.setBaseBookSectionId(mRootView.getTestAnalysisInfoBean().getBaseBookSectionId());
        paramBean.setBaseBookSectionName(mRootView.getTestAnalysisInfoBean().getBaseBookSectionName());
        paramBean.setQuestionNumber(mRootView.getTestAnalysisInfoBean().getQuestionNumber() + "");
        params.addQueryStringParameter("jsonParam", JSON.toJSONString(paramBean));
        params.addQueryStringParameter("userId", AccountInfoUtil.getAccountId(mRootView.getContext()));
        return params;
    }

    /**
     * 发布测试信息
     */
    public void submit() {
        // The dialog is closed in both callbacks. publishSuccess is called only when the server
        // answers true.
        mRootView.showProgressDialog("数据提交中...");
        mModel.publish(getPublishParms(), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean objects) {
                mRootView.dismissProgressDialog();
                // If the request succeeds but the server answers false, the publish counts as
                // failed and publishSuccess is not called.
                if (!objects) {
                    mRootView.showToast("发布失败");
                    return;
                }
                mRootView.showToast("发布成功");
                mRootView.publishSuccess();
            }

            @Override
            public void onFail(int errCode, String errString) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errString);
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }
}
