/*
 * Process-wide uncaught-exception hook. init installs the singleton as the default handler and
 * keeps the previous one; uncaughtException logs the crash with the package name, then passes it
 * on.
 */
package com.fennonex.plugin.utils;

import android.content.Context;
import android.util.Log;

/**
 * 记录未捕获的异常, 再交给原来的处理器
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "ExceptionHandler";

	private static ExceptionHandler mIns;

	private Thread.UncaughtExceptionHandler mDefaultHandler;
	private Context mContext;

	public static synchronized ExceptionHandler getInstance() {
		if (mIns == null) {
			mIns = new ExceptionHandler();
		}
		return mIns;
	}

	public void init(Context context) {
		mContext = context;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// Without this check, a second init would store this handler as its own predecessor, and
		// uncaughtException would then call itself without end.
		if (current != this) {
			mDefaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, mContext.getPackageName() + " crashed in thread " + thread.getName(), ex);
		// When there was no previous handler, the exception is only logged and not passed on.
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
