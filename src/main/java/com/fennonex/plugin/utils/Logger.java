/*
 * Info logging gated by the static LOG_SWITCH, which starts as false, so nothing is logged until
 * it is set to true.
 */
package com.fennonex.plugin.utils;

import android.util.Log;

/**
 * 日志工具, LOG_SWITCH 打开时输出
 */
public class Logger {

	private static final String TAG = "CRACK_SDK";

	public static boolean LOG_SWITCH = false;

	public static void i(String msg) {
		if (LOG_SWITCH) {
			Log.i(TAG, msg);
		}
	}

	public static void i(Object obj) {
		i(String.valueOf(obj));
	}
}
