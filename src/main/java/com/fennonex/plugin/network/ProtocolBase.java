/*
 * Base for push-server requests. Subclasses fill the params through setupKeyValues and turn the
 * reply's result object into T through parseResult. postRequest runs on a new thread: it builds a
 * JSON body of action, params and client header, posts it, and reads state and msg from the reply.
 * The outcome is handed to the listener on the main looper. Subclasses must set mActionName before
 * postRequest, because it is sent as the action.
 */
package com.fennonex.plugin.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fennonex.plugin.PluginUtils;
import com.fennonex.plugin.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 请求基类: 在后台把 action, 参数和客户端信息以JSON发给推送服务器, 结果回到主线程
 */
public abstract class ProtocolBase<T> {

	/** 网络或解析出错时的状态 */
	private static final int STATE_ERROR = -1;

	protected String mActionName;
	private SimpleIProtocolListener<T> mListener;

	public ProtocolBase(Context context, SimpleIProtocolListener<T> listener) {
		mListener = listener;
	}

	/**
	 * Called on the worker thread. The TreeMap keeps keys sorted, so params are added in key
	 * order.
	 */
	protected abstract void setupKeyValues(TreeMap<String, Object> kvMap);

	/**
	 * Called on the worker thread, and only when state is 200. resultObj is null when the reply
	 * has no result object, because optJSONObject returns null then.
	 */
	protected abstract T parseResult(JSONObject resultObj);

	public void postRequest() {
		new Thread() {
			@Override
			public void run() {
				int state = STATE_ERROR;
				String message;
				T result = null;
				try {
					JSONObject reply = new JSONObject(post(buildRequest().toString()));
					// A reply without a numeric state counts as -1. For example, {"msg":"x"} is
					// delivered to onFailure with state -1.
					state = reply.optInt("state", STATE_ERROR);
					message = reply.optString("msg");
					// Any other state, for example 500, leaves result null and is delivered as a
					// failure with the server's msg.
					if (state == HttpConstants.STATE_SUCCESS) {
						result = parseResult(reply.optJSONObject("result"));
					}
				} catch (Exception e) {
					state = STATE_ERROR;
					message = String.valueOf(e);
				}
				Logger.i(mActionName + ":" + state + " " + message);
				deliver(state, message, result);
			}
		}.start();
	}

	private JSONObject buildRequest() throws Exception {
		TreeMap<String, Object> kvMap = new TreeMap<String, Object>();
		setupKeyValues(kvMap);
		JSONObject params = new JSONObject();
		for (Map.Entry<String, Object> entry : kvMap.entrySet()) {
			params.put(entry.getKey(), entry.getValue());
		}
		JSONObject request = new JSONObject();
		request.put("action", mActionName);
		request.put("params", params);
		String header = PluginUtils.getHeaderInfo();
		// The header text is parsed back into an object, and a null header becomes an empty one.
		// Text that is not JSON throws here, so the request fails with -1 before anything is
		// posted.
		request.put("header", header == null ? new JSONObject() : new JSONObject(header));
		return request;
	}

	private static String post(String body) throws Exception {
		// The URL is read on each call, so a setConstantApi call takes effect from the next
		// request.
		HttpURLConnection conn = (HttpURLConnection) new URL(HttpConstants.getConstantApi()).openConnection();
		conn.setConnectTimeout(10 * 1000);
		conn.setReadTimeout(10 * 1000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		// disconnect in finally runs whether the write or the read fails. An HTTP error status
		// makes getInputStream throw, so the error body is never read and the request ends with
		// -1.
		try {
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, len);
			}
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	private void deliver(final int state, final String message, final T result) {
		// With no listener, the result is dropped after it is logged.
		if (mListener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (state == HttpConstants.STATE_SUCCESS) {
					mListener.onSuccess(result);
				} else {
					mListener.onFailure(state, message);
				}
				// Runs after either onSuccess or onFailure, once per request.
				mListener.onFinish();
			}
		});
	}
}
