/*
 * Stand-in for the Umeng online config SDK, which cannot be had here.
 * It fetches nothing: the parameters are those stored on the device in the shared
 * preferences file "online_config" (a test may set them); an unset one is "".
 */
package com.umeng.onlineconfig;

import android.content.Context;
import android.util.Log;

public class OnlineConfigAgent {

	private static final String TAG = "OnlineConfigAgent";

	private static final String PREFS = "online_config";

	private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

	public static OnlineConfigAgent getInstance() {
		return INSTANCE;
	}

	public void updateOnlineConfig(Context context) {
		Log.i(TAG, "updateOnlineConfig " + context.getPackageName());
	}

	public void setDebugMode(boolean debug) {
		// Only logs the flag; the real agent switches its own debug logging on or off.
		Log.i(TAG, "debug " + debug);
	}

	public String getConfigParams(Context context, String key) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
	}
}
