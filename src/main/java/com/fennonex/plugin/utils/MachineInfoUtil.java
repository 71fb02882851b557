/*
 * Builds the client header as JSON text from the app's package info and Build fields. A
 * process-wide singleton holds the context, and ProtocolBase sends this text with every request.
 */
package com.fennonex.plugin.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONObject;

/**
 * 客户端信息, 作为每个请求的头
 */
public class MachineInfoUtil {

	private static MachineInfoUtil mIns;

	private Context mContext;

	private MachineInfoUtil(Context context) {
		// Keeps the application context, so the singleton never holds an Activity.
		mContext = context.getApplicationContext();
	}

	public static synchronized MachineInfoUtil getInstance(Context context) {
		if (mIns == null) {
			mIns = new MachineInfoUtil(context);
		}
		return mIns;
	}

	/**
	 * @return 包名, 版本, 设备和系统的JSON文本
	 */
	public String getClientHeader() {
		JSONObject header = new JSONObject();
		// One try covers all the puts. If getPackageInfo fails, the result holds only packageName
		// but is still valid JSON text.
		try {
			header.put("packageName", mContext.getPackageName());
			PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			header.put("versionCode", info.versionCode);
			header.put("versionName", info.versionName);
			header.put("model", Build.MODEL);
			header.put("manufacturer", Build.MANUFACTURER);
			header.put("osVersion", Build.VERSION.RELEASE);
			header.put("sdkInt", Build.VERSION.SDK_INT);
		} catch (Exception e) {
			Logger.i("getClientHeader:" + e);
		}
		return header.toString();
	}
}
