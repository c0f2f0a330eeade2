package com.ixbevan.parent;

import com.zenmevan.AppManager;
import com.zenmevan.base.AppContext;
import com.zenmevan.util.ImageUrlUtil;
import com.zenmevan.entity.UserInfoToWeb;
import com.startup.core.Startup;
import com.umeng.message.PushAgent;

/**
 * Application subclass. The static instance and the shared AppManager are set only in onCreate, so
 * both are null before it runs.
 */
public class MyApplication extends AppContext {

	private static MyApplication sInstance;
	private static MyApplication sHolder = null;
	private UserInfoToWeb userInfo;
	
	@Override
	public UserInfoToWeb getUserInfo() {
		return userInfo;
	}

	@Override
	public void setUserInfo(UserInfoToWeb userInfo) {
		this.userInfo = userInfo;
	}

	private PushAgent pushAgent;
	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the library inits below, so getInstance already returns this object while
		// they run.
		sInstance = this;
		ImageUrlUtil.init(this);
		Startup.init();
		// Activities fetch this in their own onCreate, which runs after the application's
		// onCreate.
		sharedManager = AppManager.getInstance();
		

		pushAgent = PushAgent.getInstance(this);

	}
	
	
	public static MyApplication getInstance() {
		return sInstance;
	}

	private AppManager sharedManager = null;
	public AppManager getSharedManager() {
		return sharedManager;
	}
	
	
}
