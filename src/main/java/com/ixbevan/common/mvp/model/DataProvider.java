/*
 * Builds list data for screens from account info and server beans. It puts an "all" entry with an
 * empty id at the head of subject and grade lists. It turns practice option strings into checkable
 * choices and keeps each answer URL in step with its attachment list. It attaches resource lists
 * to marking questions by question id, and it flattens question lists so that sub-questions take
 * their parent's place. All methods are static and keep no state, and several change the beans
 * passed in and return them rather than copies.
 */
package com.ixbevan.common.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.ixbevan.common.mvp.model.bean.AccountInfoBean;
import com.ixbevan.common.mvp.model.bean.AttachmentBean;
import com.ixbevan.common.mvp.model.bean.ChoiceAnsBean;
import com.ixbevan.common.mvp.model.bean.SubjectListBean;
import com.ixbevan.common.mvp.model.bean.kttest.GradeListBean;
import com.ixbevan.common.mvp.model.bean.practice.PracticeMarkDataBean;
import com.ixbevan.common.mvp.model.bean.practice.PracticeMarkListBean;
import com.ixbevan.common.mvp.model.bean.practice.PracticeResourceDataBean;
import com.ixbevan.common.mvp.model.bean.realques.RQInfoDataBean;
import com.ixbevan.common.mvp.model.bean.realques.RQListBean;
import com.ixbevan.common.mvp.model.bean.work.PracticeInfoBean;
import com.ixbevan.common.mvp.model.bean.work.PracticeQuesListBean;
import com.ixbevan.common.mvp.model.bean.work.PracticeResQuesListBean;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.common.utils.JListKit;
import com.ixbevan.common.utils.QuestionTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class DataProvider {
    //学科列表
    public static List<SubjectListBean> getSubjectList(Context mContext) {
        // The "all subjects" entry is added before the account lookup, so it is at index 0 even
        // when there is no account or reading it fails.
        List<SubjectListBean> list = new ArrayList<>();
        SubjectListBean bean = new SubjectListBean();
        bean.setSubjectName("全部学科");
        bean.setSubjectId("");
        list.add(bean);
        try {
            AccountInfoBean accountInfoBean = AccountInfoUtil.getAccountInfoBean(mContext);
            if (accountInfoBean != null) {
                List<AccountInfoBean.CourseComplexDTOSBean> courseComplexDTOSBeans =
                        accountInfoBean.getCourseComplexDTOS();
                if (!JListKit.isEmpty(courseComplexDTOSBeans)) {
                    for (AccountInfoBean.CourseComplexDTOSBean dtoSBean : courseComplexDTOSBeans) {
                        SubjectListBean subjectListBean = new SubjectListBean();
                        // getSubjectSimpleDTO() is used without a null check; a null one throws
                        // inside the try, and the catch returns the header plus the subjects
                        // gathered so far.
                        subjectListBean.setSubjectId(dtoSBean.getSubjectSimpleDTO().getId());
                        subjectListBean.setSubjectName(dtoSBean.getSubjectSimpleDTO().getName());
                        list.add(subjectListBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //学科列表
    public static List<SubjectListBean> getSubjectList(List<SubjectListBean> list) {
        // A non-empty list is changed in place, with the header inserted at index 0 and the rest
        // shifted right; an empty one is replaced by a new list holding only the header. Calling
        // this twice on the same list adds two headers.
        if (JListKit.isEmpty(list)) {
            list = new ArrayList<>();
        }
        SubjectListBean bean = new SubjectListBean();
        bean.setSubjectName("全部学科");
        bean.setSubjectId("");
        list.add(0, bean);
        return list;
    }

    //年级列表
    public static List<GradeListBean> getGradeList(List<GradeListBean> gradeList) {
        // Works like the subject overload: the "all" grade goes to index 0, in place when the list
        // is non-empty.
        if (JListKit.isEmpty(gradeList)) {
            gradeList = new ArrayList<>();
        }
        GradeListBean bean = new GradeListBean();
        bean.setName("全部");
        bean.setId("");
        gradeList.add(0, bean);
        return gradeList;
    }

    /**
     * Changes every question of every resource group in place and returns the same object; the
     * bean and its nested lists are read without null checks. Choice-type questions get a choice
     * list built from their options and the student answer.
     */
    public static PracticeInfoBean getPracticeInfoBean(PracticeInfoBean practiceInfoBean) {
        for (PracticeResQuesListBean bean : practiceInfoBean.getQuestions()) {
            for (PracticeQuesListBean questionBean : bean.getQuestions()) {
                if (QuestionTypeUtils.judgeQuesTypeIsChoice(questionBean.getQuestionType())) {
                    questionBean.setChoiceList(getPracticeChoiceList(questionBean.getOptions(),
                            questionBean.getQuestionType(), questionBean.getStudentAnswer()));
                }
                // The two syncs exclude each other: this one needs a non-empty answer URL and the
                // next an empty one, so at most one runs per question. Here a URL with no
                // attachments is wrapped, with its attachment id, in a one-item list.
                if (JListKit.isEmpty(questionBean.getStudentAnswerUrls()) &&
                        !TextUtils.isEmpty(questionBean.getAnswerResourceUrl())) {
                    List<AttachmentBean> studentAnswerUrls = new ArrayList<>();
                    AttachmentBean attachmentBean = new AttachmentBean();
                    attachmentBean.setOriginalUrl(questionBean.getAnswerResourceUrl());
                    attachmentBean.setId(questionBean.getAttachmentId());
                    studentAnswerUrls.add(attachmentBean);
                    questionBean.setStudentAnswerUrls(studentAnswerUrls);
                }
                // The reverse case: with attachments but no URL, the URL comes from the first
                // attachment's media URL and the id from the same attachment; any later
                // attachments are ignored.
                if (!JListKit.isEmpty(questionBean.getStudentAnswerUrls()) &&
                        TextUtils.isEmpty(questionBean.getAnswerResourceUrl())) {
                    questionBean.setAnswerResourceUrl(
                            questionBean.getStudentAnswerUrls().get(0).getMediaUrl());
                    questionBean.setAttachmentId(questionBean.getStudentAnswerUrls().get(0).getId());
                }
            }
        }
        return practiceInfoBean;
    }

    /**
     * Each character of options becomes one choice whose key is that character. For example,
     * options "ABCD" with questionType 1 and ansID "AC" give four choices with A and C checked,
     * because contains matches each value as a substring of the answer. options and ansID must be
     * non-null.
     */
    private static List<ChoiceAnsBean> getPracticeChoiceList(String options, int questionType, String ansID) {
        List<ChoiceAnsBean> list = new ArrayList<>();
        String[] choices = new String[options.length()];
        for (int i = 0; i < options.length(); i++) {
            choices[i] = options.charAt(i) + "";
        }
        for (String choice : choices) {
            ChoiceAnsBean bean = new ChoiceAnsBean();
            bean.setKey(choice);
            if (questionType == 3) {
                bean.setValue(choice.equals("正确") ? "1" : "0");
            } else {
                bean.setValue(choice);
            }
            if (ansID.contains(bean.getValue())) {
                bean.setChecked(true);
            }
            list.add(bean);
        }
        return list;
    }


    /**
     * Returns a new list holding the mark beans in their original order, or an empty list when
     * resources or marks are missing. A mark takes the resources of each resource group whose
     * question ids contain its id, so when several groups match, the last one wins. Unmatched
     * marks are added with resList untouched.
     */
    public static List<PracticeMarkListBean> getPracticeMarkList(List<PracticeResourceDataBean> resList,
                                                                 PracticeMarkDataBean practiceMarkDataBean) {
        List<PracticeMarkListBean> list = new ArrayList<>();
        if (JListKit.isEmpty(resList) || practiceMarkDataBean == null ||
                JListKit.isEmpty(practiceMarkDataBean.getQuestions())) {
            return list;
        }
        for (PracticeMarkListBean markListBean : practiceMarkDataBean.getQuestions()) {
            for (PracticeResourceDataBean bean : resList) {
                if (bean.getQuestions().contains(markListBean.getId())) {
                    markListBean.setResList(bean.getResources());
                }
            }
            list.add(markListBean);
        }
        return list;
    }

    /**
     * Flattens one level. For example, [A with sub-questions a1 and a2, then B] becomes [a1, a2,
     * B]. Deeper sub-questions are not expanded, and objects must be non-null.
     */
    public static List<RQListBean> getRQListBeans(RQInfoDataBean objects) {
        List<RQListBean> list = new ArrayList<>();
        if (!JListKit.isEmpty(objects.getDataList())) {
            for (RQListBean bean : objects.getDataList()) {
                if (!JListKit.isEmpty(bean.getSunQuestionDTOS())) {
                    list.addAll(bean.getSunQuestionDTOS());
                } else {
                    list.add(bean);
                }
            }
        }
        return list;
    }
}
