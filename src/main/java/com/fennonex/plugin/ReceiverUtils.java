/*
 * Registers the plug-in's three broadcast receivers (click, connectivity change and package
 * add/remove) on the application context. The stored context makes registration happen once per
 * application context.
 */
package com.fennonex.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.fennonex.plugin.receiver.ClickImageReceiver;
import com.fennonex.plugin.receiver.NetStateReceiver;
import com.fennonex.plugin.receiver.PackageInstalledReceiver;

/**
 * 注册插件的广播接收器: 点击, 网络变化, 应用安装
 */
public class ReceiverUtils {

	private static Context mRegistered;

	public static void register(Context context) {
		// Registering on the application context ties the receivers to the application rather than
		// to the lifetime of the caller.
		Context app = context.getApplicationContext();
		synchronized (ReceiverUtils.class) {
			// 每个进程只注册一次, 插件重新初始化时不重复接收
			if (mRegistered == app) {
				return;
			}
			// The check and the set run under the class lock, so a second caller with the same
			// context returns before registering anything.
			mRegistered = app;
		}
		app.registerReceiver(new ClickImageReceiver(), new IntentFilter(ClickImageReceiver.class.getName()));
		app.registerReceiver(new NetStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		IntentFilter packageFilter = new IntentFilter();
		packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		// Package added and removed broadcasts carry a package: URI, so without this data scheme
		// the filter would match neither action.
		packageFilter.addDataScheme("package");
		app.registerReceiver(new PackageInstalledReceiver(), packageFilter);
	}
}
