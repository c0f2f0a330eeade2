package com.e.utdid;

/**
 * Callback that UtdidUtil.writeValue hands to GlobalStore.write for reporting a write's outcome.
 */
public interface ResultListener {
	
	/**
	 * Called with the result of a write.
	 */
	public void onResult(int ret, String errormr);
}
