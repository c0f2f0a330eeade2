package cn.sxw.android.base.net;

import com.zenmevan.CommonConfig;

/**
 * Base URLs of the sxw services and web pages. Each goes through the server setting
 * (CommonConfig.serverUrl), so one setting points them all at another host.
 */
public class ApiConstants {
    /** class-test service; callers append "/mobile/evaluationController/xxx.do" */
    public static final String KT_TEST_HDKT = CommonConfig.serverUrl("http://203.0.113.30:8080/ktest");
    /** teaching-material service; callers append "/api/..." */
    public static final String TMS_HDKT = CommonConfig.serverUrl("http://203.0.113.30:8080/tms");
    /** content service; callers append "/api/..." */
    public static final String CMS_HDKT = CommonConfig.serverUrl("http://203.0.113.30:8080/cms");
    /** user service; callers append "api/..." */
    public static final String UMS_HDKT = CommonConfig.serverUrl("http://203.0.113.30:8080/ums/");
    /** sxt service; callers append "api/..." */
    public static final String SXT_HDKT = CommonConfig.serverUrl("http://203.0.113.30:8080/sxt/");

    /** web pages: the id is appended */
    public static final String ANALYSIS_URL = CommonConfig.serverUrl("http://share.example/rolesapp/pages/analysis.html?id=");
    /** callers append the exam id, then "&examName=..." */
    public static final String GRADEINFO_STUDENT_PARENT_URL = CommonConfig.serverUrl("http://share.example/rolesapp/pages/studetail.html?examId=");
    public static final String GRADE_TEACHERINFO_URL = CommonConfig.serverUrl("http://share.example/rolesapp/pages/teadetail.html?examId=");
    public static final String TOPIC_DETAIL_RUL = CommonConfig.serverUrl("http://share.example/rolesapp/topicDetail.html?id=");
}
