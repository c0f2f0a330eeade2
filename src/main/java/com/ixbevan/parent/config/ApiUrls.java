/*
 * Builds the full endpoint addresses the client requests, each by appending a fixed path to one of
 * four base addresses read from CommonConfig. The four base fields must stay declared above the
 * derived fields, because Java rejects reading a static field by simple name in an initializer
 * that comes before its declaration. Each derived field depends only on its base and a literal
 * path, so adding an endpoint means one more concat line on the right base.
 */
package com.ixbevan.parent.config;

import com.zenmevan.CommonConfig;

/**
 * Built once when the class initializes, so a later change to what CommonConfig returns never
 * reaches these fields. If a base getter returns null, the first concat on it throws and class
 * initialization fails.
 */
public final class ApiUrls {

    /**
     * Base for the account endpoints below: login, account search, phone binding, password reset,
     * portrait and verification codes.
     */
    public final static String USER_BASE_URL = CommonConfig.getServerBaseUrl();

    /**
     * Base from the mobile getter, shared by banner, publish, profile, assignment, subject,
     * collection and question paths.
     */
    public final static String COMMON_BASE_URL = CommonConfig.getServerBaseMobileUrl();

    /**
     * Feedback base, used here only by SUBMIT_ADVICE_URL.
     */
    public final static String ADVICE_BASE_URL = CommonConfig.getServerFeedBackUrl();

    /**
     * Analysis base, which every reply and message endpoint below is built on.
     */
    public final static String MESSAGE_BASE_URL = CommonConfig.getServerAnalysisUrl();

    /**
     * concat adds no separator, so the base must end with a slash: a base "a/" plus "b.do" gives
     * "a/b.do", while "a" would give "ab.do".
     */
    public final static String BANNER_LIST_URL = COMMON_BASE_URL.concat("bannerController/queryBannerList.do");

    public final static String STUDENT_NEW_PUBLISH_URL = COMMON_BASE_URL.concat("commonController/getStudentNewPublish.do");

    public final static String MY_INFO_URL = COMMON_BASE_URL.concat("commonController/getMyInfo.do");

    public final static String LOGIN_URL = USER_BASE_URL.concat("userController/loginAjax.do");

    public final static String SEARCH_ACCOUNT_URL = USER_BASE_URL.concat("userController/searchAccountInfo.do");

    public final static String BIND_PHONE_URL = USER_BASE_URL.concat("userController/bindPhoneAndPwd.do");

    public final static String RESET_PWD_URL = USER_BASE_URL.concat("userController/resetPwd.do");

    public final static String UPDATE_BIND_URL = USER_BASE_URL.concat("userController/updateBindInfo.do");

    public final static String UPDATE_PHONE_URL = USER_BASE_URL.concat("userController/updatePhoneNumber.do");

    /**
     * Same path on the same base as RESET_PWD_URL, so both fields hold equal strings.
     */
    public final static String RESET_PWD_SECONDARY_URL = USER_BASE_URL.concat("userController/resetPwd.do");

    public final static String SET_PORTRAIT_URL = USER_BASE_URL.concat("userController/setPortraitPath.do");

    public final static String SEND_VERIFY_CODE_URL = USER_BASE_URL.concat("userController/sendValideCode.do");

    public final static String CHECK_VERIFY_CODE_URL = USER_BASE_URL.concat("userController/checkValideCode.do");

    public final static String ASSIGNMENTS_URL = COMMON_BASE_URL.concat("assignmentController/getAssignments.do");

    public final static String ALL_SUBJECTS_URL = COMMON_BASE_URL.concat("commonController/getOneStudentAllSubjects.do");

    public final static String ASSIGNMENT_QUESTIONS_URL = COMMON_BASE_URL.concat("assignmentController/getQuestionsByAssignmentId.do");

    public final static String SUBMIT_ADVICE_URL = ADVICE_BASE_URL.concat("restful/submitAdvice.do");

    public final static String COLLECTIONS_URL = COMMON_BASE_URL.concat("commonController/getCollections.do");

    public final static String DELETE_COLLECTION_URL = COMMON_BASE_URL.concat("commonController/deleteCollectionByID.do");

    public final static String REPLY_LIST_URL = MESSAGE_BASE_URL.concat("restful/replyList.do");

    public final static String GOOD_COUNT_URL = MESSAGE_BASE_URL.concat("restful/goodCount.do");

    public final static String SAVE_REPLY_URL = MESSAGE_BASE_URL.concat("restful/saveReply.do");

    public final static String MESSAGE_LIST_URL = MESSAGE_BASE_URL.concat("restful/queryMessageList.do");

    public final static String MESSAGE_COUNT_URL = MESSAGE_BASE_URL.concat("restful/queryMessageCount.do");

    public final static String COURSE_REAL_QUESTIONS_URL = COMMON_BASE_URL.concat("questionController/queryOneCourseRealQuestions.do");
}
