/*
 * Holds the success state and the push endpoint. The endpoint is a mutable static that
 * setConstantApi replaces; ProtocolBase reads it again on every request.
 */
package com.fennonex.plugin.network;

/**
 * 推送服务器地址; 调试时由设置文件的第一行替换
 */
public class HttpConstants {

	/** 返回成功的状态 */
	public static final int STATE_SUCCESS = 200;

	private static String CONSTANT_API = "http://push.fennonex.invalid/api";

	public static void setConstantApi(String api) {
		CONSTANT_API = api;
	}

	public static String getConstantApi() {
		return CONSTANT_API;
	}
}
