/*
 * Keeps the logged-in account and its derived data in one preference store named "sxt_pref", read
 * and written through AppPreferencesHelper, with the account and the role list stored as fastjson
 * strings. getAccountInfoBean is the hub: it returns an AccountInfoBean cached in a static field,
 * loading it from the stored JSON on first use. Most getters below walk that bean's nested DTOs
 * and fall back to an empty string, a placeholder literal or null when a level is missing. For the
 * parent role, several getters read the default child's bean from getDefaultKidUid instead.
 * saveAccountInfo, clearUserInfo and logout each update both the static cache and the stored JSON,
 * and saveLoginAccount and updateAvatar write through saveAccountInfo.
 */
package com.ixbevan.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.sxw.android.base.prefer.AppPreferencesHelper;
import cn.sxw.android.base.ui.BaseApplication;
import cn.sxw.android.base.utils.TokenPreUtil;

import com.alibaba.fastjson.JSON;
import com.ixbevan.common.mvp.model.bean.AccountInfoBean;
import com.ixbevan.common.mvp.model.bean.RoleBean;
import com.ixbevan.common.mvp.model.bean.home.ModuleListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于保存登陆的用户信息的管理类
 */
public class AccountInfoUtil {
    /**
     * In-memory copy of the account. Once it is non-null, getAccountInfoBean returns it without
     * reading preferences, so any code that clears the stored JSON must also set this to null, as
     * clearUserInfo and logout do.
     */
    private static AccountInfoBean accountInfoBean;
    /**
     * Last role list parsed by getroleList. It is only replaced when a non-empty JSON string is
     * stored, and logout resets it to null.
     */
    private static List<RoleBean> roleList;

    /**
     * Preference keys within the "sxt_pref" file. BIND_PHONE_DIALOG, MODULE_NAME and the literal
     * "XB_" used in checkIsInXb are prefixes that get the user id appended, so those values are
     * kept per account. The other keys hold a single value for whoever logs in on the device.
     */
    private static final String ACCOUNT_INFO = "SXT_ACCOUNT_INFO";
    private static final String ROLE_INFO = "ROLE_INFO";
    private static final String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
    private static final String LOGIN_PASSWORD = "LOGIN_PASSWORD";
    private static final String BIND_PHONE_DIALOG = "BIND_PHONE_DIALOG";
    private static final String CHECK_VERSION_IS_LOGINOUT = "CHECK_VERSION_IS_LOGINOUT";
    private static final String CHECK_VERSION_RESULT = "CHECK_VERSION_RESULT";
    private static final String IS_VECTOR_LOGIN = "IS_VECTOR_LOGIN";
    private static final String CLIENT_ID = "CLIENT_ID";//clientId
    /**
     * Holds an int rather than a string. getTeacherRole reads it with 15 as the default, and
     * logout writes 15 back.
     */
    private static final String TEACHER_ROLE = "teacher_role";
    private static final String MODULE_NAME = "MODULE_NAME";

    /**
     * 是否检测到新版本强制登出
     */
    public static boolean isCheckVersionLoginout(Context mContext) {
        // The Context argument is not used here; the application context from BaseApplication is
        // used instead. Several methods below do the same, while others use the context they are
        // given. Both kinds open the same "sxt_pref" file.
        return new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref").getBool(CHECK_VERSION_IS_LOGINOUT, false);
    }

    /**
     * 保存是否检测到新版本强制登出
     */
    public static void saveCheckVersionLoginout(Context mContext, boolean isLoginOut) {
        // AppPreferencesHelper takes the value first and the key second when saving, the reverse
        // of the argument order of its getters.
        new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref").saveBoolean(isLoginOut, CHECK_VERSION_IS_LOGINOUT);

    }

    /**
     * 获取检测版本结果
     */
    public static String getCheckVersionInfo(Context mContext) {

        // Returns what saveCheckVersionInfo last stored. clearVersionInfo overwrites it with an
        // empty string, so an empty result means the value was cleared.
        return new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref").getStr(CHECK_VERSION_RESULT);
    }

    /**
     * 保存检测版本结果
     */
    public static void saveCheckVersionInfo(Context mContext, String versionInfo) {

        new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref").saveStr(versionInfo, CHECK_VERSION_RESULT);


    }

    /**
     * 清除版本更新信息
     */
    public static void clearVersionInfo(Context mContext) {

        // The key is overwritten with an empty string rather than removed.
        new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref").saveStr("", CHECK_VERSION_RESULT);


    }


    /**
     * Returns false until saveShowBindPhoneDialog has run for the current user id. For example,
     * user id "42" reads the key "BIND_PHONE_DIALOG42".
     */
    public static boolean isShowBindPhoneDialog(Context mContext) {
        AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        // The lookup needs a logged-in account with a UserSimpleDTO. Otherwise the call chain
        // throws a NullPointerException, and nothing here catches it.
        String key = BIND_PHONE_DIALOG + AccountInfoUtil.getAccountInfoBean(mContext).getUserSimpleDTO().getId();
        return appPreferencesHelper.getBool(key, false);
    }

    /**
     * 显示后保存
     */
    public static void saveShowBindPhoneDialog(Context mContext) {
        AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        String key = BIND_PHONE_DIALOG + AccountInfoUtil.getAccountInfoBean(mContext).getUserSimpleDTO().getId();
        // Only ever writes true. Nothing in this class sets the flag back to false, and logout
        // leaves it in place, so it survives re-login of the same user.
        appPreferencesHelper.saveBoolean(true, key);

    }

    /**
     * is vector login system
     */
    public static boolean isVectorLogin(Context mContext) {

        // Defaults to false when the flag was never saved.
        return new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref").getBool(IS_VECTOR_LOGIN, false);
    }

    /**
     * save vector is login
     */

    public static void saveIsVectorLogin(Context mContext, boolean isLogined) {
        new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref").saveBoolean(isLogined, IS_VECTOR_LOGIN);
    }

    /**
     * saveClientId
     *
     * @param mContext
     */
    public static void saveClientId(Context mContext, String clientId) {
         // Stored under the single CLIENT_ID key, so the value is shared by every account on the
         // device.
         new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref").saveStr(clientId,CLIENT_ID);
    }
    /**
     * Returns what saveClientId last stored.
     */
    public static String getClientId(Context mContext) {
        return new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref").getStr(CLIENT_ID);
    }
    /**
     * 是否已经设置了职务
     *
     * @param accountBean
     * @return
     */
    public static boolean isLoginRole(AccountInfoBean accountBean) {
        // Result flag. It stays false unless the branch for the current role type finds the
        // expected field state.
        boolean isNoStudentRole = false;
        try {
            // Role type 1 requires a non-empty student roll, and role type 2 requires a non-empty
            // teaching value. Any other role type passes only when both are empty.
            // RoleUtils.getRoleType is called again for each branch test.
            if (RoleUtils.getRoleType() == 1) {             //如果是学生   判断学号
                if (!TextUtils.isEmpty(accountBean.getUserSimpleDTO().getStudentRoll())) {
                    isNoStudentRole = true;
                }
            } else if (RoleUtils.getRoleType() == 2) {
                if (!TextUtils.isEmpty(accountBean.getUserSimpleDTO().getTeaching())) {
                    isNoStudentRole = true;
                }
            } else {
                if (TextUtils.isEmpty(accountBean.getUserSimpleDTO().getTeaching()) && TextUtils.isEmpty(accountBean.getUserSimpleDTO().getStudentRoll())) {
                    isNoStudentRole = true;
                }
            }
        } catch (Exception e) {

        }
        // A null accountBean or a missing UserSimpleDTO throws inside the try, and the exception
        // is swallowed, so the result is false.
        return isNoStudentRole;
    }

    /**
     * 检测是否在新考试编辑中
     *
     * @return
     */
    public static boolean checkIsInXb(Context mContext, String examId) {
        // The last exam id is kept per user under "XB_" plus the user id. This needs a logged-in
        // account, because the call chain is not guarded.
        String key = "XB_" + getAccountInfoBean(mContext).getUserSimpleDTO().getId(); //用来判定是不是重新进入考试
        AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        String oldExamId = appPreferencesHelper.getStr(key);
        // Example: with "e1" stored, a call with "e1" returns true and leaves storage alone. A
        // call with "e2" stores "e2" and returns false, so a second call with "e2" then returns
        // true. examId must be non-null, since equals is called on it.
        if (examId.equals(oldExamId)) {
            return true;
        } else {
            appPreferencesHelper.saveStr(examId, key);
        }
        return false;
    }

    /**
     * 保存角色信息
     */
    public static void saveRoleInfo(Context mContext, List<RoleBean> roleList) {
        Log.d("devlog", "saveRoleinfo-----");
        String accountJson = JSON.toJSONString(roleList);
        Log.d("devlog", "saveRoleinfo-----accountJson=" + accountJson);
        // Stored as a JSON array string that getroleList parses back. After storing, the same list
        // is also passed to TeacherRoleUtiils.
        new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref").saveStr(accountJson, ROLE_INFO);
        //设置teacherrole
        TeacherRoleUtiils.setTeacherroletype(roleList);
    }

    public static List<RoleBean> getroleList(Context mContext) {
        // Unlike saveRoleInfo, this reads with the context that was passed in.
        String accountJson = new AppPreferencesHelper(mContext, "sxt_pref").getStr(ROLE_INFO);
        // When nothing is stored, the static roleList from an earlier call is left as it is. A
        // parse failure replaces it with an empty list.
        if (!TextUtils.isEmpty(accountJson)) {
            try {
                roleList = JSON.parseArray(accountJson, RoleBean.class);
            } catch (Exception e) {
                roleList = new ArrayList<>();

            }

        }
        // Returns a fresh empty list when JListKit reports the cached list empty. Otherwise it
        // returns the shared static list itself, so changes a caller makes to it are seen by later
        // calls.
        if (JListKit.isEmpty(roleList)) {
            return new ArrayList<>();
        } else {
            return roleList;
        }
    }

    /**
     * 保存用户信息
     */
    public static void saveAccountInfo(Context mContext, AccountInfoBean accountBean) {
        // Serializes the whole bean with fastjson and points the cache at the same instance. Later
        // getters therefore return this object, not a copy parsed from storage.
        String accountJson = JSON.toJSONString(accountBean);
        new AppPreferencesHelper(mContext, "sxt_pref").saveStr(accountJson, ACCOUNT_INFO);
        accountInfoBean = accountBean;
    }

    /**
     * 获取登录用户的Bean
     *
     * @return
     */
    public static AccountInfoBean getAccountInfoBean(Context mContext) {

        // Storage is only read when the cache is empty. After saveAccountInfo or a first
        // successful parse, the preference is not consulted again until the cache is set back to
        // null.
        if (accountInfoBean != null) {
            return accountInfoBean;
        }
        String accountJson = new AppPreferencesHelper(mContext, "sxt_pref").getStr(ACCOUNT_INFO);
        // An empty string, as written by logout and clearUserInfo, leaves the cache null, and
        // hasLogin treats that as logged out. Unparseable JSON also yields null.
        if (!TextUtils.isEmpty(accountJson)) {
            try {
                accountInfoBean = JSON.parseObject(accountJson, AccountInfoBean.class);
            } catch (Exception e) {
                accountInfoBean = null;
            }
        }
        return accountInfoBean;
    }

    /**
     * 获取登录用户的ID
     *
     * @return
     */
    public static String getAccountId(Context mContext) {
        AccountInfoBean infoBean = getAccountInfoBean(mContext);
        // Returns an empty string instead of null when there is no account or no user section.
        if (infoBean == null || infoBean.getUserSimpleDTO() == null) {
            return "";
        }
        return infoBean.getUserSimpleDTO().getId();

    }

    public static String getGradeId(Context mContext) {
        try {
            AccountInfoBean infoBean = getAccountInfoBean(mContext);
            // Each level is null-checked, and any other exception also maps to an empty string.
            return infoBean == null || infoBean.getClassComplexDTO() == null || infoBean.getClassComplexDTO().getGradeComplexDTO() == null ? "" : infoBean.getClassComplexDTO().getGradeComplexDTO().getGradeId();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取学生的accountId：家长取默认孩子的，其他角色取登录用户的
     */
    public static String getStudentAccountId(Context mContext) {
        try {
            // 1 学生    2  老师  3家长
            String accountId = "";
            // For a parent, the id comes from the default child. If there is none,
            // getDefaultKidUid returns null, and the resulting exception is caught, giving an
            // empty string. For other roles, a missing account also ends up as an empty string
            // through the catch.
            if (RoleUtils.getRoleType() == RoleUtils.ROLE_PARENT) {
                accountId = getDefaultKidUid(mContext).getUserSimpleDTO().getId();
            } else {
                AccountInfoBean infoBean = getAccountInfoBean(mContext);
                accountId = infoBean.getUserSimpleDTO().getId();
            }
            return accountId;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取学生的gradeid
     *
     * @return
     */
    public static String getStudentGradeId(Context mContext) {
        try {
            // 1 学生    2  老师  3家长
            String gradeId = "";
            if (RoleUtils.getRoleType() == RoleUtils.ROLE_PARENT) {
                // Uses the same parent/child split as getStudentAccountId. The parent branch has
                // no null checks and relies on the catch to return an empty string.
                gradeId = getDefaultKidUid(mContext).getClassComplexDTO().getGradeComplexDTO().getGradeId();
            } else {
                AccountInfoBean infoBean = getAccountInfoBean(mContext);
                gradeId = infoBean == null || infoBean.getClassComplexDTO() == null || infoBean.getClassComplexDTO().getGradeComplexDTO() == null ? "" : infoBean.getClassComplexDTO().getGradeComplexDTO().getGradeId();
            }
            return gradeId;
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取登录用户的用户名（手机号|登录账号）
     *
     * @return
     */
    public static String getLoginUserAccount(Context mContext) {
        return new AppPreferencesHelper(mContext, "sxt_pref").getStr(LOGIN_ACCOUNT);
    }

    public static String getLoginUserPassword(Context mContext) {
        return new AppPreferencesHelper(mContext, "sxt_pref").getStr(LOGIN_PASSWORD);
    }

    public static void setLoginUserPassword(Context mContext, String password) {
        // The password string is stored exactly as given under LOGIN_PASSWORD.
        new AppPreferencesHelper(mContext, "sxt_pref").saveStr(password, LOGIN_PASSWORD);
    }

    public static void saveLoginAccountAndPass(Context mContext, String account, String password) {
        // One helper instance writes both the account and the password keys.
        AppPreferencesHelper preferencesHelper = new AppPreferencesHelper(mContext, "sxt_pref");
        preferencesHelper.saveStr(account, LOGIN_ACCOUNT);
        preferencesHelper.saveStr(password, LOGIN_PASSWORD);
    }

    /**
     * 保存登录用户的用户名（手机号|登录账号）
     *
     * @param account
     */
    public static void saveLoginAccount(Context mContext, String account) {
        // The stored login name is only replaced when the previous one passes
        // StringUtils.isMobileNO. Example: if the old value is a phone number, the new number
        // replaces it. If the old value is a plain account name, that name stays.
        String oldAccount = getLoginUserAccount(mContext);
        if (StringUtils.isMobileNO(oldAccount)) {        //如果老的是手机号就更新
            new AppPreferencesHelper(mContext, "sxt_pref").saveStr(account, LOGIN_ACCOUNT);
        }
        // Whether or not the login name was replaced, the cached bean is loaded if needed, the new
        // number is written into its user section, and the whole bean is persisted.
        if (accountInfoBean == null) {
            accountInfoBean = getAccountInfoBean(mContext);
        }
        if (accountInfoBean != null) {
            accountInfoBean.getUserSimpleDTO().setPhoneNumber(account);
            saveAccountInfo(mContext, accountInfoBean);
        }

    }

    /**
     * 退出登录，清除登录用户信息
     */
    public static void logout(Context context) {
        // The steps run in order inside one try: push is turned off, the token info is cleared,
        // the stored account, roles and teacher role are reset, and then the caches are nulled. An
        // exception in any step is swallowed, and the steps after it do not run.
        try {
            //关闭个推
            GetuiUtils.turnOffPush(context);
            //清除token值
            TokenPreUtil.clearTokenInfo(context);
            //清除个人信息
            AppPreferencesHelper helper = new AppPreferencesHelper(context, "sxt_pref");
            helper.saveStr("", ACCOUNT_INFO);
            helper.saveStr("", ROLE_INFO);
            // Writes 15, the same default getTeacherRole returns when nothing is stored.
            helper.saveInt(15, TEACHER_ROLE);
            // Stores null under a key that is not among this class's constants.
            helper.saveStr(null, "USER_PUSHINFO");  //清除用户详细信息
            // The statics are cleared after the preferences so that the next getAccountInfoBean
            // reads the now-empty storage and returns null.
            accountInfoBean = null;
            roleList = null;
        } catch (Exception e) {
        }


    }

    /**
     * 清除登陆密码
     */
    public static void clearLoginPass(Context context) {
        AppPreferencesHelper helper = new AppPreferencesHelper(context, "sxt_pref");
        // Only the password is blanked; LOGIN_ACCOUNT is left untouched.
        helper.saveStr("", LOGIN_PASSWORD);
    }

    /**
     * 清除登陆账号和密码
     */
    public static void clearLoginNameAndPass(Context context) {
        // Both saved login fields are blanked. The account JSON, the roles and the token are left
        // as they are.
        AppPreferencesHelper helper = new AppPreferencesHelper(context, "sxt_pref");
        helper.saveStr("", LOGIN_PASSWORD);
        helper.saveStr("", LOGIN_ACCOUNT);
    }

    /**
     * 清除登陆信息 但保存登陆账号
     */
    public static void clearUserInfo(Context context) {
        AppPreferencesHelper helper = new AppPreferencesHelper(context, "sxt_pref");
        // Clears only the account JSON and its cache. Roles, teacher role, token, and the saved
        // login name and password all remain.
        helper.saveStr("", ACCOUNT_INFO);
        accountInfoBean = null;

    }


    public static boolean hasLogin(Context context) {
        AccountInfoBean accountBean = getAccountInfoBean(context);
        // True whenever a cached or parseable stored account exists. No token check is made here.
        return accountBean != null;
    }

    /**
     * 是否为高三年级的学生
     *
     * @return
     */
    public static boolean isGaoSanStu(Context context) {
        AccountInfoBean infoBean = getAccountInfoBean(context);
        if (infoBean != null) {
            // For role type 1, the student's own grade level name is compared with a fixed
            // literal. If class or grade data is missing, control falls through to the final
            // false.
            if (RoleUtils.getRoleType() == 1) {        //如果是学生
                if (infoBean.getClassComplexDTO() != null && infoBean.getClassComplexDTO().getGradeComplexDTO() != null) {
                    if (infoBean.getClassComplexDTO().getGradeComplexDTO().getGradeLevelName().equals("高三")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            } else if (RoleUtils.getRoleType() == RoleUtils.ROLE_PARENT) {      //如果为家长
                // For a parent, the default child's grade is checked. A missing child or missing
                // nested data throws, and the method returns false.
                try {
                    AccountInfoBean studentBean = getDefaultKidUid(context);
                    if (studentBean.getClassComplexDTO().getGradeComplexDTO().getGradeLevelName().equals("高三")) {
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }

                return false;
            }
        }
        // Reached when there is no account, for other role types, or for a student without grade
        // data.
        return false;
    }

    /**
     * 更新Avatar
     *
     * @param context
     * @param portrait
     */
    public static void updateAvatar(Context context, String portrait) {
        // Persists through saveAccountInfo, so storage and cache hold the same edited object.
        // Nothing is written when there is no account.
        AccountInfoBean infoBean = getAccountInfoBean(context);
        if (infoBean != null) {
            AccountInfoBean.UserSimpleDTOBean userSimpleDTO = infoBean.getUserSimpleDTO();
            if (userSimpleDTO != null) {
                userSimpleDTO.setPortraitUrl(portrait);
            }
            saveAccountInfo(context, infoBean);
        }
    }

    /**
     * 获取用户id
     *
     * @return
     */
    public static String getUserId(Context context) {
        // The getters from here on share one pattern: a null check at each level plus a catch that
        // prints the stack trace, then a fallback value. getUserId and getUserName fall back to a
        // fixed placeholder literal rather than an empty string, so a missing user does not show
        // up as empty.
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                AccountInfoBean.UserSimpleDTOBean userSimpleDTO = accountInfoBean.getUserSimpleDTO();
                if (userSimpleDTO != null) {
                    return userSimpleDTO.getId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "未知";
    }

    /**
     * 获取用户姓名
     *
     * @return
     */
    public static String getUserName(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                AccountInfoBean.UserSimpleDTOBean userSimpleDTO = accountInfoBean.getUserSimpleDTO();
                if (userSimpleDTO != null) {
                    return userSimpleDTO.getName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        return "未知";
    }

    /**
     * 获取用户头像
     *
     * @return
     */
    public static String getPortraitPath(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                AccountInfoBean.UserSimpleDTOBean userSimpleDTO = accountInfoBean.getUserSimpleDTO();
                if (userSimpleDTO != null) {
                    return userSimpleDTO.getPortraitUrl();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The portrait falls back to an empty string, unlike the name and id getters above.
        return "";
    }

    /**
     * 获取用户手机号码
     *
     * @return
     */
    public static String getPhoneNumber(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                AccountInfoBean.UserSimpleDTOBean userSimpleDTO = accountInfoBean.getUserSimpleDTO();
                if (userSimpleDTO != null) {
                    return userSimpleDTO.getPhoneNumber();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reads the phone number that saveLoginAccount may have updated in the cached bean.
        return "";
    }

    public static String getIdnumber(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                AccountInfoBean.UserSimpleDTOBean userSimpleDTO = accountInfoBean.getUserSimpleDTO();
                if (userSimpleDTO != null) {
                    return userSimpleDTO.getIdnumber();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same fallback to an empty string as the other contact fields.
        return "";
    }

    /**
     * 获取用户所在学校id
     *
     * @return
     */
    public static String getSchoolId(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                // School id and name are read from the area section of the account, not from the
                // user section.
                AccountInfoBean.AreaDTOBean areaDTO = accountInfoBean.getAreaDTO();
                if (areaDTO != null) {
                    return areaDTO.getId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取用户所在学校名称
     *
     * @return
     */
    public static String getSchoolName(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                AccountInfoBean.AreaDTOBean areaDTO = accountInfoBean.getAreaDTO();
                if (areaDTO != null) {
                    return areaDTO.getName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // School name falls back to the placeholder literal, while getSchoolId falls back to an
        // empty string.
        return "未知";
    }

    /**
     * 获得班级id
     *
     * @param context
     * @return
     */
    public static String getClassId(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                AccountInfoBean.ClassComplexDTOBean classComplexDTO = accountInfoBean.getClassComplexDTO();
                if (classComplexDTO != null) {
                    // Reads the logged-in account's own class. getParentClassId reads the default
                    // child's class instead.
                    AccountInfoBean.ClassComplexDTOBean.ClassSimpleDTOBean classSimpleDTO = classComplexDTO.getClassSimpleDTO();
                    if (classSimpleDTO != null) {
                        return classSimpleDTO.getId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取孩子班级id
     *
     * @param context
     * @return
     */
    public static String getParentClassId(Context context) {
        try {
            //通过默认孩子获取classid
            AccountInfoBean accountInfoBean = getDefaultKidUid(context);
            if (accountInfoBean != null) {
                AccountInfoBean.ClassComplexDTOBean classComplexDTO = accountInfoBean.getClassComplexDTO();
                if (classComplexDTO != null) {
                    AccountInfoBean.ClassComplexDTOBean.ClassSimpleDTOBean classSimpleDTO = classComplexDTO.getClassSimpleDTO();
                    if (classSimpleDTO != null) {
                        return classSimpleDTO.getId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取理科文科
     *
     * @param context
     * @return
     */
    public static int getartOrScience(Context context) {
        // 0 is returned when no class data is found or an exception occurs. Non-zero values are
        // passed through from the stored class data as they are.
        int artOrVal = 0;
        try {
            // Parents read the default child's class with no null checks, relying on the catch to
            // keep 0.
            if (RoleUtils.getRoleType() == RoleUtils.ROLE_PARENT){
                AccountInfoBean infoBean = AccountInfoUtil.getDefaultKidUid(context);
                artOrVal = infoBean.getClassComplexDTO().getClassSimpleDTO().getArtOrScience();
            }else {
                AccountInfoBean accountInfoBean = getAccountInfoBean(context);
                if (accountInfoBean != null) {
                    AccountInfoBean.ClassComplexDTOBean classComplexDTO = accountInfoBean.getClassComplexDTO();
                    if (classComplexDTO != null) {
                        AccountInfoBean.ClassComplexDTOBean.ClassSimpleDTOBean classSimpleDTO = classComplexDTO.getClassSimpleDTO();
                        if (classSimpleDTO != null) {
                            artOrVal = classSimpleDTO.getArtOrScience();

                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return artOrVal;
    }

    /**
     * 学生所在班级名称
     *
     * @param context
     * @return
     */
    public static String getStudentClassName(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                AccountInfoBean.ClassComplexDTOBean classComplexDTO = accountInfoBean.getClassComplexDTO();
                if (classComplexDTO != null) {
                    AccountInfoBean.ClassComplexDTOBean.ClassSimpleDTOBean classSimpleDTO = classComplexDTO.getClassSimpleDTO();
                    if (classSimpleDTO != null) {
                        return classSimpleDTO.getName();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "未知";
    }

    /**
     * 获取讲课班级列表名字
     *
     * @param context
     * @return
     */
    public static String getTeacherClassName(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                // Only the first course is used, so class names from later courses are not
                // included.
                List<AccountInfoBean.CourseComplexDTOSBean> courseComplexDTOSBeans = accountInfoBean.getCourseComplexDTOS();
                if (courseComplexDTOSBeans != null && courseComplexDTOSBeans.size() > 0) {
                    AccountInfoBean.CourseComplexDTOSBean courseComplexDTOSBean = courseComplexDTOSBeans.get(0);
                    int i = 0;
                    StringBuilder builder = new StringBuilder();
                    for (AccountInfoBean.CourseComplexDTOSBean.ClassComplexDTOSBean classComplexDTOSBean : courseComplexDTOSBean.getClassComplexDTOS()) {
                        // A comma goes before every name except the first. Example: classes named
                        // A and B give "A,B". A first course with an empty class list gives an
                        // empty string, not the placeholder.
                        if (i > 0) {
                            builder.append(",");
                        }
                        builder.append(classComplexDTOSBean.getClassSimpleDTO().getName());
                        i++;
                    }
                    return builder.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placeholder literal returned for no account, no courses, or any exception.
        return "请关联班级";
    }

    /**
     * 获取市id
     *
     * @param mContext
     * @return
     */
    public static String getAreaId(Context mContext) {
        try {
            AccountInfoBean infoBean = AccountInfoUtil.getAccountInfoBean(mContext);
            if (infoBean != null) {
                // Prefers the city id and falls back to the area id when the city id is null or
                // empty. A missing user section throws, and the method ends with an empty string.
                if (!TextUtils.isEmpty(infoBean.getUserSimpleDTO().getCityId())) {
                    return infoBean.getUserSimpleDTO().getCityId();
                } else {
                    return infoBean.getUserSimpleDTO().getAreaId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取市id
     *
     * @param context
     * @return
     */
    public static String getCityId(Context context) {
        try {
            // Unlike getAreaId, this has no fallback to the area id, and parents get the default
            // child's city.
            if (RoleUtils.getRoleType() == RoleUtils.ROLE_PARENT) {
                AccountInfoBean infoBean = AccountInfoUtil.getDefaultKidUid(context);
                return infoBean.getUserSimpleDTO().getCityId();
            } else {
                AccountInfoBean infoBean = AccountInfoUtil.getAccountInfoBean(context);
                if (infoBean != null) {
                    return infoBean.getUserSimpleDTO().getCityId();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取讲课班级列表
     *
     * @param context
     * @return
     */
    public static List<AccountInfoBean.CourseComplexDTOSBean.ClassComplexDTOSBean> getTeachClassList(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                List<AccountInfoBean.CourseComplexDTOSBean> courseComplexDTOSBeans = accountInfoBean.getCourseComplexDTOS();
                if (courseComplexDTOSBeans != null && courseComplexDTOSBeans.size() > 0) {
                    AccountInfoBean.CourseComplexDTOSBean courseComplexDTOSBean = courseComplexDTOSBeans.get(0);
                    // Returns the first course's class list itself, which may be null. Null is
                    // also returned when there is no account or no course.
                    return courseComplexDTOSBean.getClassComplexDTOS();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取讲课老师科目
     *
     * @param context
     * @return
     */
    public static String getTeacherSubjectName(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                List<AccountInfoBean.CourseComplexDTOSBean> courseComplexDTOSBeans = accountInfoBean.getCourseComplexDTOS();
                // Only null is checked here. An empty course list makes get(0) throw, and the
                // catch returns the placeholder literal.
                if (courseComplexDTOSBeans != null) {
                    AccountInfoBean.CourseComplexDTOSBean courseComplexDTOSBean = courseComplexDTOSBeans.get(0);
                    if (courseComplexDTOSBean != null) {
                        AccountInfoBean.CourseComplexDTOSBean.SubjectSimpleDTOBean subjectSimpleDTO = courseComplexDTOSBean.getSubjectSimpleDTO();
                        if (subjectSimpleDTO != null) {
                            return subjectSimpleDTO.getName();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "请关联科目";
    }

    /**
     * 获取讲课老师科目id
     *
     * @param context
     * @return
     */
    public static String getTeacherSubjectId(Context context) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                List<AccountInfoBean.CourseComplexDTOSBean> courseComplexDTOSBeans = accountInfoBean.getCourseComplexDTOS();
                if (courseComplexDTOSBeans != null) {
                    // As in getTeacherSubjectName, an empty course list throws on get(0), and the
                    // catch turns that into an empty string.
                    AccountInfoBean.CourseComplexDTOSBean courseComplexDTOSBean = courseComplexDTOSBeans.get(0);
                    if (courseComplexDTOSBean != null) {
                        AccountInfoBean.CourseComplexDTOSBean.SubjectSimpleDTOBean subjectSimpleDTO = courseComplexDTOSBean.getSubjectSimpleDTO();
                        if (subjectSimpleDTO != null) {
                            return subjectSimpleDTO.getId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取老师的学级id
     *
     * @param context 根据班级名称和列表
     */
    public static String getTeacherPeroidId(Context context, String className) {
        try {
            AccountInfoBean accountInfoBean = getAccountInfoBean(context);
            if (accountInfoBean != null) {
                List<AccountInfoBean.CourseComplexDTOSBean> courseComplexDTOSBeans = accountInfoBean.getCourseComplexDTOS();
                // Searches every course and class for the first class whose name equals className
                // and returns that class's period id. className must be non-null, or the catch
                // returns an empty string.
                if (!JListKit.isEmpty(courseComplexDTOSBeans)) {
                    for (AccountInfoBean.CourseComplexDTOSBean complexDTOSBean : courseComplexDTOSBeans) {
                        for (AccountInfoBean.CourseComplexDTOSBean.ClassComplexDTOSBean classComplexDTOSBean : complexDTOSBean.getClassComplexDTOS()) {
                            if (className.equals(classComplexDTOSBean.getClassSimpleDTO().getName())) {
                                return classComplexDTOSBean.getGradeComplexDTO().getPeriodId();
                            }
                        }
                    }
                }
                // When no name matches, the first class of the first course is used. Example:
                // classes X and Y searched for "Z" return X's period id. With no courses at all,
                // this line throws, and the catch returns an empty string.
                return courseComplexDTOSBeans.get(0).getClassComplexDTOS().get(0).getGradeComplexDTO().getPeriodId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取孩子信息列表
     *
     * @param context
     * @return
     */
    public static List<AccountInfoBean.ChildDTOsBean> getChildrenList(Context context) {
        AccountInfoBean accountInfoBean = getAccountInfoBean(context);
        if (accountInfoBean != null) {
            // May be null when there is no account or when the account holds no children list.
            return accountInfoBean.getChildDTOs();
        }

        return null;
    }

    /**
     * 设置上次登陆的老师角色
     */
    public static void setTeacherRole(int role) {
        // Uses the application context, so no context parameter is needed. The value is read back
        // by getTeacherRole.
        new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref").saveInt(role, TEACHER_ROLE);
    }

    /**
     * 获取上次登陆的老师角色
     *
     * @return
     */
    public static int getTeacherRole() {
        AppPreferencesHelper helper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        Log.d("devlog", "-----------getTEACHER_ROLE=" + helper.getInt(TEACHER_ROLE));
        // Falls back to 15 when nothing is stored. The log line above reads the same key
        // separately, without that default.
        return helper.getInt(TEACHER_ROLE, 15);
    }

    /**
     * 获取讲课老师班级id列表
     *
     * @return
     */
    public static List<String> getTeacherClassidList(Context mContext) {
        List<String> classIds = new ArrayList<>();
        // Returns an empty list when there is no account. Ids are collected across all courses, so
        // a class taught in two courses appears twice.
        if (getAccountInfoBean(mContext) != null){
            List<AccountInfoBean.CourseComplexDTOSBean> list = getAccountInfoBean(mContext).getCourseComplexDTOS();
            if (!JListKit.isEmpty(list)) {
                for (AccountInfoBean.CourseComplexDTOSBean bean : list) {
                    if (!JListKit.isEmpty(bean.getClassComplexDTOS())) {
                        for (AccountInfoBean.CourseComplexDTOSBean.ClassComplexDTOSBean classComplexDTOSBean : bean.getClassComplexDTOS()) {
                            classIds.add(classComplexDTOSBean.getClassSimpleDTO().getId());
                        }
                    }
                }
            }
        }

        return classIds;
    }

    /**
     * 获取讲课老师班级名称列表
     *
     * @return
     */
    public static List<String> getTeacherClassNameList(Context mContext) {
        List<String> classNames = new ArrayList<>();
        // getAccountInfoBean is used without a null check, so a logged-in account is required.
        // Names are collected across all courses without removing duplicates.
        List<AccountInfoBean.CourseComplexDTOSBean> list = getAccountInfoBean(mContext).getCourseComplexDTOS();
        if (!JListKit.isEmpty(list)) {
            for (AccountInfoBean.CourseComplexDTOSBean bean : list) {
                if (!JListKit.isEmpty(bean.getClassComplexDTOS())) {
                    for (AccountInfoBean.CourseComplexDTOSBean.ClassComplexDTOSBean classComplexDTOSBean : bean.getClassComplexDTOS()) {
                        classNames.add(classComplexDTOSBean.getClassSimpleDTO().getName());
                    }
                }
            }
        }
        return classNames;
    }

    /**
     * 根据班级id获取他教授的科目 id列表
     *
     * @return
     */
    public static List<String> getCourseListByClassId(Context mContext, String classId) {
        List<String> subjectIds = new ArrayList<>();
        // Same precondition as getTeacherClassNameList: a logged-in account must exist. classId
        // must also be non-null.
        List<AccountInfoBean.CourseComplexDTOSBean> list = getAccountInfoBean(mContext).getCourseComplexDTOS();
        if (!JListKit.isEmpty(list)) {
            for (AccountInfoBean.CourseComplexDTOSBean bean : list) {
                if (!JListKit.isEmpty(bean.getClassComplexDTOS())) {
                    for (AccountInfoBean.CourseComplexDTOSBean.ClassComplexDTOSBean classComplexDTOSBean : bean.getClassComplexDTOS()) {
                        // Within each course, the inner loop stops at the first class with a
                        // matching id, and each subject id is added once. Example: courses
                        // Math[c1,c2] and Physics[c1] give [mathId, physicsId] for c1 and [mathId]
                        // for c2.
                        if (classId.equals(classComplexDTOSBean.getClassSimpleDTO().getId())) {
                            if (!subjectIds.contains(bean.getSubjectSimpleDTO().getId())) {
                                subjectIds.add(bean.getSubjectSimpleDTO().getId());
                            }
                            break;
                        }
                    }
                }
            }
        }
        return subjectIds;
    }

    /**
     * 获取家长默认的孩子
     *
     * @param context
     * @return
     */
    public static AccountInfoBean getDefaultKidUid(Context context) {
        // Returns the user info of the first child flagged as default whose user info and user
        // section both exist; otherwise it returns null. The account must exist, since its
        // children list is read without a null check.
        AccountInfoBean accountInfoBean = getAccountInfoBean(context);
        if (!JListKit.isEmpty(accountInfoBean.getChildDTOs())) {
            for (AccountInfoBean.ChildDTOsBean childDTOsBean : accountInfoBean.getChildDTOs()) {
                if (childDTOsBean.isDefaultChild()) {
                    if (childDTOsBean.getUserInfoDTO() != null && childDTOsBean.getUserInfoDTO().getUserSimpleDTO() != null) {
                        return childDTOsBean.getUserInfoDTO();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取当前登陆用户的模块列表
     */
    public static List<ModuleListBean> getModuleList(Context mContext) {
        List<ModuleListBean> list = new ArrayList<>();
        try {
            // The module list is kept per user under MODULE_NAME plus the user id. With no
            // logged-in user, or with bad JSON, the catch leaves the empty list in place.
            String key = MODULE_NAME+getAccountInfoBean(mContext).getUserSimpleDTO().getId();
            AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(mContext, "sxt_pref");
            String jsonStr = appPreferencesHelper.getStr(key);
            if (!TextUtils.isEmpty(jsonStr)){
                list = JSON.parseArray(jsonStr,ModuleListBean.class);
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 保存当前登陆用户的模块列表
     */
    public static void saveModuleList(Context mContext, List<ModuleListBean> list) {
        // Uses the same per-user key as getModuleList. It requires a logged-in user, because there
        // is no catch here.
        String key = MODULE_NAME+getAccountInfoBean(mContext).getUserSimpleDTO().getId();
        AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(mContext, "sxt_pref");
        appPreferencesHelper.saveStr(JSON.toJSONString(list),key);
    }
}
