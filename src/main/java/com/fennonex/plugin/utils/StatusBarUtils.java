/*
 * Collapses the notification shade through reflection on the "statusbar" service. It calls
 * collapsePanels from API 17 on and collapse before that; any failure, such as a missing method or
 * permission, is only logged.
 */
package com.fennonex.plugin.utils;

import android.content.Context;
import android.os.Build;

public class StatusBarUtils {

	/**
	 * 收起通知栏, 系统不允许时不做处理
	 */
	public static void collapseStatusBar(Context context) {
		try {
			Object statusBarManager = context.getSystemService("statusbar");
			String method = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? "collapsePanels" : "collapse";
			statusBarManager.getClass().getMethod(method).invoke(statusBarManager);
		} catch (Exception e) {
			Logger.i("collapseStatusBar:" + e);
		}
	}
}
