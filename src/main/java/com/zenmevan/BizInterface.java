/*
 * Holds the server endpoint addresses the app requests, as string constants and no methods. Each
 * constant appends a controller path ending in an action name with .do to one of four base URLs
 * from CommonConfig. The share page instead uses CommonConstants.SERVER_WEB_URL. The four prefix
 * fields are declared first, so they are already set when the endpoint initializers below read
 * them during class initialization. The prefix chosen for each constant decides which server
 * receives that request, so moving an endpoint to another host means changing only its prefix.
 */
package com.zenmevan;

/**
 * 接口
 */
public final class BizInterface {

	/**
	 * Read once when the class is first loaded, so later changes in CommonConfig don't reach these
	 * constants. A null base URL fails here, since concat is called on it.
	 */
	public static final String SERVICE_URL_PREFIX = CommonConfig.getServerBaseUrl();
	/**
	 * concat adds no separator and the paths have no leading slash, so every prefix must end with
	 * "/". Four hosts are used: this mobile one, the plain prefix, feedback and analysis.
	 */
	public static final String SERVICE_URL_MOBILE_PREFIX = CommonConfig.getServerBaseMobileUrl();
	/**
	 * Only the feedback submission uses this host.
	 */
	public static final String SERVICE_URL_FEED_BACK = CommonConfig.getServerFeedBackUrl();
	/**
	 * Reply, like and message endpoints go through this analysis host under restful/.
	 */
	public static final String SERVICE_URL_ANALYSIS = CommonConfig.getServerAnalysisUrl();

	// 获取首页Banner图
	public static final String QUERY_BANNER_LIST = SERVICE_URL_MOBILE_PREFIX.concat("bannerController/queryBannerList.do");
	
	// 获取学生最新发布列表
	public static final String GET_STUDENT_NEW_PUBLISH = SERVICE_URL_MOBILE_PREFIX.concat("commonController/getStudentNewPublish.do");
	
	// 获取个人信息
	public static final String GET_MY_INFO = SERVICE_URL_MOBILE_PREFIX.concat("commonController/getMyInfo.do");
	
	// 登录
	public static final String LOGIN_URL = SERVICE_URL_PREFIX.concat("userController/loginAjax.do");
    
    // 查询用户信息
	public static final String QUERY_USER_MESSAGE_URL = SERVICE_URL_PREFIX.concat("userController/searchAccountInfo.do");
	
	// 激活账号
	public static final String ACTIVITE_ACCOUNT_URL = SERVICE_URL_PREFIX.concat("userController/bindPhoneAndPwd.do");
	
	// 重设密码
	public static final String RESET_PASSWORD_URL = SERVICE_URL_PREFIX.concat("userController/resetPwd.do");

	//修改绑定信息
	public static final String UPDATE_BIND_INFO = SERVICE_URL_PREFIX.concat("userController/updateBindInfo.do");

	//修改绑定手机号
	public static final String UPDATE_PHONE_NUMBER = SERVICE_URL_PREFIX.concat("userController/updatePhoneNumber.do");

	//重设密码
	public static final String RESET_PASSWORD = SERVICE_URL_PREFIX.concat("userController/resetPwd.do");
	
	//设置、更新头像
	public static final String SET_PORTRAIT_PATH = SERVICE_URL_PREFIX.concat("userController/setPortraitPath.do");
	
	//发送验证码
	public static final String SEND_VALIDECODE_URL = SERVICE_URL_PREFIX.concat("userController/sendValideCode.do");
	
	//校验验证码
	public static final String CHECK_VALIDECODE_URL = SERVICE_URL_PREFIX.concat("userController/checkValideCode.do");
	
	
	//获取作业列表
	public static final String GET_ASSIGNMENTS = SERVICE_URL_MOBILE_PREFIX.concat("assignmentController/getAssignments.do");
	
	// 获取学生对应的全部科目
	public static final String GET_ONE_STUDENT_ALL_SUBJECTS = SERVICE_URL_MOBILE_PREFIX.concat("commonController/getOneStudentAllSubjects.do");
	
	// 获取试卷作业题目
	public static final String GET_QUESTIONS_BY_ASSIGNMENT_ID = SERVICE_URL_MOBILE_PREFIX.concat("assignmentController/getQuestionsByAssignmentId.do");
	
	//意见反馈
	public static final String MY_FEED_BACK = SERVICE_URL_FEED_BACK.concat("restful/submitAdvice.do");
	
	//我的收藏
	public static final String GET_COLLECTIONS = SERVICE_URL_MOBILE_PREFIX.concat("commonController/getCollections.do");
	
	//删除收藏
	public static final String DELETE_COLLECTION_BY_ID = SERVICE_URL_MOBILE_PREFIX.concat("commonController/deleteCollectionByID.do");
	
	
	//回复列表
	public static final String QUERY_REPLY_LIST = SERVICE_URL_ANALYSIS.concat("restful/replyList.do");
	//点赞数
	public static final String GOOD_COUNT = SERVICE_URL_ANALYSIS.concat("restful/goodCount.do");
	//保存回复
	public static final String SAVE_REPLY = SERVICE_URL_ANALYSIS.concat("restful/saveReply.do");
	
	//消息列表
	public static final String QUERY_MESSAGE_LIST = SERVICE_URL_ANALYSIS.concat("restful/queryMessageList.do");
	
	//消息数目
	public static final String QUERY_MESSAGE_COUNT = SERVICE_URL_ANALYSIS.concat("restful/queryMessageCount.do");
	
	// 获取单门课程真题
	public static final String QUERY_ONE_COURSE_REAL_QUESTIONS = SERVICE_URL_MOBILE_PREFIX.concat("questionController/queryOneCourseRealQuestions.do");

	// 保存我的解析
	public static final String SAVE_MY_RESOLUTION = SERVICE_URL_MOBILE_PREFIX.concat("analysisController/saveMyResolution.do");

	// 学霸说
	public static final String SUPER_GET_LIST_BY_ONE_EXAM = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/getListByOneExam.do");
	/**
	 * The rest of the 学霸说 group all sit under superStudentController on the mobile host. For
	 * example, if SERVICE_URL_MOBILE_PREFIX were "P/", this constant would be
	 * "P/superStudentController/getOneSpeakComment.do", with the path appended exactly as written.
	 */
	public static final String SUPER_GET_ONE_SPEAK_COMMENT = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/getOneSpeakComment.do");
	public static final String SUPER_GET_ONE_STUDENT_SPEAK = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/getOneStudentSpeak.do");
	public static final String SUPER_HISTORY = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/history.do");
	public static final String SUPER_INTO_SHARE = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/intoShare.do");
	public static final String SUPER_IS_XB = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/isXb.do");
	public static final String SUPER_ONE_ACCOUNT_SPEAK_COMMENTS = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/oneAccountSpeakComments.do");
	/**
	 * The path text "oneAccountSpeakThumbsup.do" is matched by the server exactly as spelled, so
	 * changing its case or spelling points the request at a different action.
	 */
	public static final String SUPER_ONE_ACCOUNT_SPEAK_THUMBSUP = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/oneAccountSpeakThumbsup.do");
	public static final String SUPER_ONE_EXAM_ALL_SUBJECT_SPEAKS = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/oneExamAllSubjectSpeaks.do");
	/**
	 * Sits beside SUPER_ONE_ACCOUNT_SPEAK_THUMBSUP on the same controller, but it is a separate
	 * action with its own path.
	 */
	public static final String SUPER_SAVE_THUMBS_UP = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/saveThumbsUp.do");
	public static final String SUPER_SUBJECT_COLUMN = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/subjectColumn.do");
	public static final String SUPER_UPDATE_PARENT_CLICK = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/updateParentClick.do");
	/**
	 * It shares the action name uploadComment with TOPIC_UPLOAD_COMMENT, but the controller
	 * segment differs, so the two URLs are distinct. Swapping these two constants would send
	 * comments to the wrong feature.
	 */
	public static final String SUPER_UPLOAD_COMMENT = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/uploadComment.do");
	public static final String SUPER_UPLOAD_PLAY_RECORD = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/uploadPlayRecord.do");
	public static final String SUPER_UPLOAD_REPORT = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/uploadReport.do");
	/**
	 * The path is kept exactly as "uploding.do" because the string is sent verbatim.
	 */
	public static final String SUPER_UPLODING = SERVICE_URL_MOBILE_PREFIX.concat("superStudentController/uploding.do");
	// 学霸说详情分享页
	public static final String SUPER_TALK_DETAIL_SHARE = CommonConstants.SERVER_WEB_URL.concat("superStudent/talkDetail.html");

	// 家长话题
	public static final String TOPIC_GET_TOPIC_LIST = SERVICE_URL_MOBILE_PREFIX.concat("topicController/getTopicList.do");
	/**
	 * The 家长话题 constants all use topicController on the mobile host, so they move together if
	 * SERVICE_URL_MOBILE_PREFIX changes.
	 */
	public static final String TOPIC_GET_TOPIC_TYPES = SERVICE_URL_MOBILE_PREFIX.concat("topicController/getTopicTypes.do");
	public static final String TOPIC_GET_TOPIC_DETAIL = SERVICE_URL_MOBILE_PREFIX.concat("topicController/getTopicDetail.do");
	public static final String TOPIC_GET_TOPIC_COMMENTS = SERVICE_URL_MOBILE_PREFIX.concat("topicController/getTopicComments.do");
	/**
	 * Its action name matches SUPER_UPLOAD_COMMENT, but the topicController segment makes it a
	 * different URL.
	 */
	public static final String TOPIC_UPLOAD_COMMENT = SERVICE_URL_MOBILE_PREFIX.concat("topicController/uploadComment.do");

	// 成绩点评
	public static final String EVALUATE_DETAIL = SERVICE_URL_ANALYSIS.concat("restful/getRemarkDetail.do");
	/**
	 * Unlike the 学霸说 and topic groups, the 成绩点评 endpoints use the analysis host under restful/.
	 * Changing SERVICE_URL_ANALYSIS therefore moves them along with the reply, like and message
	 * endpoints.
	 */
	public static final String EVALUATE_DETAIL_COMMENTS = SERVICE_URL_ANALYSIS.concat("restful/getRemarkComments.do");
	/**
	 * Writes a remark comment on the same analysis host where EVALUATE_DETAIL_COMMENTS reads the
	 * comments back.
	 */
	public static final String EVALUATE_DETAIL_SAVE_COMMENTS = SERVICE_URL_ANALYSIS.concat("restful/saveRemarkComment.do");


}
