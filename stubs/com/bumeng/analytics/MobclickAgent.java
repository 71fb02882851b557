/*
 * Stand-in for the Umeng analytics SDK, which cannot be had here.
 * It records (logs) what it is given and sends nothing.
 */
package com.bumeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	public static class UMAnalyticsConfig {
		final String appKey;
		final String channel;

		public UMAnalyticsConfig(Context context, String appKey, String channel) {
			this.appKey = appKey;
			this.channel = channel;
		}
	}

	public static void startWithConfigure(UMAnalyticsConfig config) {
		Log.i(TAG, "start " + config.appKey + " " + config.channel);
	}

	public static void setDebugMode(boolean debug) {
		Log.i(TAG, "debug " + debug);
	}

	public static void onEvent(Context context, String id) {
		Log.i(TAG, "onEvent " + id);
	}

	public static void onEvent(Context context, String id, String msg) {
		Log.i(TAG, "onEvent " + id + " " + msg);
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getName());
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getName());
	}
}
