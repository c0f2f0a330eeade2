/*
 * Application subclass that publishes itself as a static singleton in onCreate and holds the
 * current UserInfoToWeb; getInstance returns null until the platform has run onCreate.
 */
package com.zenmevan.base;

import com.ixbevan.common.MyApplication;
import com.zenmevan.entity.UserInfoToWeb;

public class AppContext extends MyApplication {
	private UserInfoToWeb userInfo;
	public UserInfoToWeb getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfoToWeb userInfo) {
		this.userInfo = userInfo;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public void initConfig() {
		
	}
	

	/** 上下文实例*/
	private static AppContext instance;

	public static AppContext getInstance() {
		return instance;
	}
}
