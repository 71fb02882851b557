/*
 * Callback base with empty bodies, so callers override only the cases they need; ProtocolBase
 * calls it on the main thread.
 */
package com.fennonex.plugin.network;

/**
 * 请求回调, 在主线程执行; 按需覆盖
 */
public class SimpleIProtocolListener<T> {

	public void onSuccess(T bean) {
	}

	public void onFailure(int state, String errMsg) {
	}

	public void onFinish() {
	}
}
