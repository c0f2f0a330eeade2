/*
 * Collects the app's endpoint addresses and storage keys as static constants. Each server address
 * goes through CommonConfig.serverUrl once, when this class initializes, so the system property
 * must be set before first use to take effect. The web page addresses are then formed by appending
 * page paths to SERVER_WEB_URL. The SP_ values are preference keys, and the INTENT_EXTRAL_ values
 * are keys for extras passed between activities.
 */
package com.zenmevan;

public class CommonConstants {
    /**
     * Unlike the other fields it is not final, so it can be reassigned at runtime.
     * CommonConfig.getServerBaseUrl and getServerBaseMobileUrl read it on every call, so they
     * follow any change.
     */
    public static String SERVER_URL = CommonConfig.serverUrl("http://203.0.113.10:8092/SXT/");

    /**
     * Passes through serverUrl as well, so the property override replaces its host too.
     */
    public static final String CHECK_VERSION = CommonConfig.serverUrl("http://update.example/version/check");

    // bucketName
    public static final String OSS_DEFAULT_BUCKET_NAME = "example-bucket";
    //endPoint
    public static final String OSS_DEFAULT_END_POINT = "http://oss-cn-hangzhou.aliyuncs.com";

    //储存路径前缀
    public static final String OSS_BATH_URL = CommonConfig.serverUrl("http://resouces.example/");

    //服务器地址
    public static final String SERVER_ANALYSIS_URL = CommonConfig.serverUrl("http://203.0.113.10:8094/Score/school/");

    /**
     * Ends with a slash, so each page path below is appended without one. All of these page
     * addresses are fixed when the class loads, so a later change to the system property does not
     * alter them.
     */
    public static final String SERVER_WEB_URL = CommonConfig.serverUrl("http://share.example/rolesapp/");

    public static final String WEB_STUDENT_HOME_URL = SERVER_WEB_URL + "stuindex.html";

    public static final String WEB_TEACHER_HOME_URL = SERVER_WEB_URL + "teaindex.html";

    /**
     * 观看分析
     */
    public static final String WEB_WATCH_ANALYSIS_URL = SERVER_WEB_URL + "pages/analysis.html";

    /**
     * 我的分析详情
     */
    public static final String WEB_MY_ANALYSIS_DETAIL_URL = SERVER_WEB_URL + "pages/mineanalydetail.html";

    /**
     * 我的分析
     */
    public static final String WEB_MY_SHARE_ANALYSIS_URL = SERVER_WEB_URL + "pages/shareanalysis.html";

    /**
     * 测评
     */
    public static final String TEST_RESULT_OUT_URL = SERVER_WEB_URL + "pages/testindex.html";

    /**
     * 测评结果
     */
    public static final String TEST_RESULT_URL = SERVER_WEB_URL + "pages/testResult.html";

    public static final String AGREE__END_URL = SERVER_WEB_URL + "pages/register.html";

    public static final String AGREE_URL = SERVER_WEB_URL + "pages/protocol.html";

    public static final String WEB_GO_TO_END_MANAGER_URL = SERVER_WEB_URL + "pages/index.html";

    public static final String WEB_GO_TO_MANAGER_URL = SERVER_WEB_URL + "pages/managenotes.html";

    //校长管理
    public static final String WEB_GO_TO_XXLD_MANAGER_URL = SERVER_WEB_URL + "pages/leaderindex.html";

    //年级主任管理
    public static final String WEB_GO_TO_NJZR_MANAGER_URL = SERVER_WEB_URL + "pages/leaderindex.html";

    public static final String WEB_GO_TO_BZR_MANAGER_URL = SERVER_WEB_URL + "pages/headteacher.html";

    public static final String WEB_GO_TO_LS_MANAGER_URL = SERVER_WEB_URL + "pages/teadetail.html";

    public static final String WEB_GO_TO_EXAM_ANALYSIS_URL = SERVER_WEB_URL + "pages/paperanalysis.html";

    public static final String WEB_GO_TO_PERFORMANCE_REVIEW_URL = SERVER_WEB_URL + "pages/my_scorecomment.html";

    public static final String WEB_GO_TO_IPARSE_ACTIVITY_URL = SERVER_WEB_URL + "pages/myselfanalysis.html";

    public static final String WEB_GO_TO_INVITE_ACTIVITY_URL = SERVER_WEB_URL + "pages/inviteanalysis.html";

    //学生管理考试总览：点击老师
    public static final String WEB_EXAM_TEA_DETAIL_URL = SERVER_WEB_URL + "pages/teadetail.html";
    //学生管理考试总览：点击学生
    public static final String WEB_EXAM_STU_DETAIL_URL = SERVER_WEB_URL + "pages/studetail.html";


    //评语的详情
    public static final String WEB_COMMENT_URL = SERVER_WEB_URL + "pages/comment.html";

    //全员分析的详情
    public static final String WEB_ANALYSIS_URL = SERVER_WEB_URL + "pages/analysis.html";

    public static final String WEB_PLAY_VIDEO__URL = SERVER_WEB_URL + "pages/fullplay.html";

    /**
     * Keys for the saved account values: id, role number, portrait path, phone number, device
     * token, app type and class id.
     */
    public static final String SP_ACCOUNT_ID = "account_id"; // *账号id
    public static final String SP_ROLES = "roles_number"; //*角色
    public static final String SP_PORTRAIT_PATH = "portrait_path"; //*头像地址
    public static final String SP_PHONE_NUM = "phone_num"; //手机号
    public static final String SP_UMENG_DEVICE_TOKEN = "umeng_device_token";  //设备token
    public static final String SP_APP_TYPE = "sp_app_type"; // app类型
    public static final String SP_CLASSID = "roles_classid";

    /**
     * Intent extra key under which a web page address is passed to another activity.
     */
    public static final String INTENT_EXTRAL_WEB_URL = "extral_web_url";

    /**
     * Activity中传递标签（页面title）
     */
    public static final String INTENT_EXTRAL_TITLE = "extral_title";

    // Login Activity SharePreference Key
    public static final String SP_PASSWORD = "password";
}
