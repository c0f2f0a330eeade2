package com.e.utdid;

import android.content.Context;

import com.utdid.core.device.UtdidProvider;
import com.utdid.core.store.GlobalStore;

/**
 * Each read and write is scoped to this device by passing the UTDID from getUtdid as the third
 * argument.
 */
public class UtdidUtil {
	/**
	 * get device UTDID
	 * @return return UTDID str
	 */
	public static String getUtdid(Context context){
		return UtdidProvider.getUtdid(context);
	}

	/**
	 * read key-value for this device
	 */
	public static String readValue(String name , String key , Context context){
		// getUtdid is called again on every read, so the store key always follows the provider's
		// current value.
		return GlobalStore.getInstance(context).read( name , key , getUtdid(context));
	}

	/**
	 * write key-value for this device, the result goes to listener
	 */
	public static void writeValue(String name , String key , Context context,ResultListener listener){
		GlobalStore.getInstance(context).write( name , key ,getUtdid(context), listener);
	}
}
