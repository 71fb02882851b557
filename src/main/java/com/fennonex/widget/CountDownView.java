/*
 * Welcome-screen countdown label that ticks once a second from 3 on the main looper. The host's
 * onResume and onPause start and stop it. At 0 it starts the Activity named by the g_class_name
 * string resource and finishes the host.
 */
package com.fennonex.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 类描述 : 欢迎页倒计时, 到0时打开 g_class_name 指定的页面并关闭欢迎页<br>
 */
public class CountDownView extends TextView {

	private static final int SECONDS = 3;

	private int mCount = SECONDS;
	/**
	 * Stops a second tick chain from being posted when onResume runs twice in a row.
	 */
	private boolean mRunning;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private Runnable mTick = new Runnable() {
		@Override
		public void run() {
			tick();
		}
	};

	public CountDownView(Context context) {
		super(context);
		setTextColor(Color.BLACK);
		setTextSize(18);
		setPadding(20, 20, 20, 20);
		setText(mCount + "s");
	}

	/**
	 * 添加到欢迎页右上角
	 */
	public static CountDownView add2Layout(Context context, RelativeLayout layout) {
		CountDownView view = new CountDownView(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(view, lp);
		return view;
	}

	public void onPause() {
		mRunning = false;
		// Removing the pending tick freezes the count. If paused halfway through a second, the
		// next onResume waits a full second again.
		mHandler.removeCallbacks(mTick);
	}

	public void onResume() {
		// Once the count has reached 0 nothing is posted, so a later resume cannot open the next
		// screen twice.
		if (!mRunning && mCount > 0) {
			mRunning = true;
			mHandler.postDelayed(mTick, 1000);
		}
	}

	/**
	 * A resume at t=0 shows "3s"; ticks at 1, 2 and 3 s show 2s, 1s and 0s, and the 0s tick opens
	 * the next screen.
	 */
	private void tick() {
		mCount--;
		setText(mCount + "s");
		if (mCount > 0) {
			mHandler.postDelayed(mTick, 1000);
		} else {
			mRunning = false;
			openNext();
		}
	}

	private void openNext() {
		Context context = getContext();
		// The host app must define the string g_class_name with a class in its own package. A
		// missing resource gives id 0, and getString then throws.
		int id = context.getResources().getIdentifier("g_class_name", "string", context.getPackageName());
		Intent intent = new Intent();
		intent.setClassName(context, context.getString(id));
		context.startActivity(intent);
		// Finishes the host only when the view's context is an Activity.
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
