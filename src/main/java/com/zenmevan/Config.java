/*
 * Saves the picture-loading choice as a boolean preference under the key
 * "setting_is_load_picture".
 */
package com.zenmevan;

import com.zenmevan.base.AppContext;
import com.zenmevan.util.PrefUtils;

public class Config {
	public static void setIsloadPicture(boolean isloadPicture) {

		if (isloadPicture)
			PrefUtils.putBoolean(AppContext.getInstance(),
					"setting_is_load_picture", true);
		else
			PrefUtils.putBoolean(AppContext.getInstance(),
					"setting_is_load_picture", false);
	}
}
