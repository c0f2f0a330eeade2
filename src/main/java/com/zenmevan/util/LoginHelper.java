/*
 * Stores login state as preference strings under the keys below, and treats a user as logged in
 * only when both the phone number and the password are non-empty. addLoginInfo writes phone,
 * password and account id together, while the portrait path is stored on its own. Removing the
 * password on logout is what makes isLogin return false.
 */
package com.zenmevan.util;

import android.text.TextUtils;

import com.ixbevan.common.utils.AccountInfoUtil;
import com.zenmevan.base.AppContext;
import com.zenmevan.entity.UserInfoToWeb;

/**
 * 登录信息保存
 */
public class LoginHelper {

    public static final String PHONE_NUM = "phone_num";
    public static final String PASSWORD = "password";
    public static final String ACCOUNT_ID = "account_id";
    public static final String PORTRAIT_PATH = "portrait_path";

    public static void addLoginInfo(String phone, String password, String accountId) {
        PrefUtils.putString(AppContext.getInstance(), PHONE_NUM, phone);
        PrefUtils.putString(AppContext.getInstance(), PASSWORD, password);
        PrefUtils.putString(AppContext.getInstance(), ACCOUNT_ID, accountId);
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(PrefUtils.getString(AppContext.getInstance(), PHONE_NUM))
                && !TextUtils.isEmpty(PrefUtils.getString(AppContext.getInstance(), PASSWORD));
    }

    /**
     * 退出登录：清除密码、账号和头像，保留手机号供登录页填入
     */
    public static void clearLoginInfo() {
        PrefUtils.remove(AppContext.getInstance(), PASSWORD);
        PrefUtils.remove(AppContext.getInstance(), ACCOUNT_ID);
        PrefUtils.remove(AppContext.getInstance(), PORTRAIT_PATH);
        // Also drops the in-memory web user info and runs AccountInfoUtil.logout.
        AppContext.getInstance().setUserInfo(null);
        AccountInfoUtil.logout(AppContext.getInstance());
    }

    public static void addPortraitPath(String portraitPath) {
        PrefUtils.putString(AppContext.getInstance(), PORTRAIT_PATH, portraitPath);
    }

    public static void setWebUserInfo(AppContext app, UserInfoToWeb userInfo) {
        app.setUserInfo(userInfo);
    }
}
