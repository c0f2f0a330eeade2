/*
 * One practice question: an int questionType, an options string, the student's answer as text, a
 * choiceList of ChoiceAnsBean, studentAnswerUrls of AttachmentBean, an answerResourceUrl and an
 * attachmentId. Several answer forms sit side by side, and nothing here chooses among them by
 * questionType; code that reads this bean decides which field applies.
 */
package com.ixbevan.common.mvp.model.bean.work;

import com.ixbevan.common.mvp.model.bean.AttachmentBean;
import com.ixbevan.common.mvp.model.bean.BaseBean;
import com.ixbevan.common.mvp.model.bean.ChoiceAnsBean;
import java.util.List;

public class PracticeQuesListBean extends BaseBean {
    /**
     * Primitive int, so it reads 0 when never set; the meaning of each value is not defined here.
     */
    private int questionType;
    /**
     * options is a single string while choiceList is a list; nothing here keeps the two consistent
     * with each other.
     */
    private String options;
    /**
     * studentAnswer and studentAnswerUrls are separate fields; one can be set while the other
     * stays null.
     */
    private String studentAnswer;
    private List<ChoiceAnsBean> choiceList;
    private List<AttachmentBean> studentAnswerUrls;
    private String answerResourceUrl;
    private String attachmentId;

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public List<ChoiceAnsBean> getChoiceList() {
        return choiceList;
    }

    public void setChoiceList(List<ChoiceAnsBean> choiceList) {
        this.choiceList = choiceList;
    }

    public List<AttachmentBean> getStudentAnswerUrls() {
        return studentAnswerUrls;
    }

    public void setStudentAnswerUrls(List<AttachmentBean> studentAnswerUrls) {
        this.studentAnswerUrls = studentAnswerUrls;
    }

    public String getAnswerResourceUrl() {
        return answerResourceUrl;
    }

    public void setAnswerResourceUrl(String answerResourceUrl) {
        this.answerResourceUrl = answerResourceUrl;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }
}
