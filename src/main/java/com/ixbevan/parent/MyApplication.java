package com.ixbevan.parent;

import com.zenmevan.AppManager;
import com.zenmevan.base.AppContext;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.entity.UserInfoToWeb;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.message.PushAgent;

/**
 * Application object that stores itself in a static field during onCreate and sets up image
 * loading, logging and the push agent there. It also holds the current user info and the
 * AppManager that activities register with, and its static accessors return null until onCreate
 * has run.
 */
public class MyApplication extends AppContext {

	private static MyApplication sInstance;
	private static MyApplication sHolder = null;
	/**
	 * Kept only in memory; setUserInfo writes it, and both getUserInfo and getUserInfoToWeb read
	 * it.
	 */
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
		sInstance = this;
		ImageLoaderUtil.initImageLoaderConfig(this);
		Logger.addLogAdapter(new AndroidLogAdapter());
		// BaseActionBarActivity reads this manager in its own onCreate, so it is set here before
		// any activity starts.
		sharedManager = AppManager.getInstance();
		

		pushAgent = PushAgent.getInstance(this);

	}
	
	
	public static MyApplication getInstance() {
		return sInstance;
	}

	/**
	 * Returns the same instance as getInstance.
	 */
	public static MyApplication getInstance2() {
		return sInstance;
	}

	public UserInfoToWeb getUserInfoToWeb() {
		return userInfo;
	}

	private AppManager sharedManager = null;
	public AppManager getSharedManager() {
		return sharedManager;
	}
	
	
}
