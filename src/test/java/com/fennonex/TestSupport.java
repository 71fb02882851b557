/*
 * Gives the Robolectric tests their shared steps. writeSetting points the plug-in at a push server
 * through a file on external storage. waitFor and settle run the main looper while background
 * threads work. resetSingletons clears static fields by reflection so no test sees instances left
 * by another. logged and umeng read what the analytics calls and the Umeng SDK left behind.
 */
package com.fennonex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;

import com.fennonex.plugin.DownloadGameNotification;
import com.fennonex.plugin.PluginUtils;
import com.fennonex.plugin.db.DBProvider;
import com.fennonex.plugin.network.download.DownloadManager;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Shared steps of the tests: the debug setting file, waiting on background work, singletons. */
public final class TestSupport {

	private TestSupport() {
	}

	/** Writes the plug-in's setting file: its first line is the push server's URL. */
	public static void writeSetting(String url) throws Exception {
		// The file name is fixed and the file sits at the root of external storage; FileWriter
		// replaces any earlier content, so only the latest URL is read.
		File file = new File(Environment.getExternalStorageDirectory(), "51EE6E43D9ACD0088A91E2FFDD639947.cc");
		try (FileWriter writer = new FileWriter(file)) {
			writer.write(url + "\n");
		}
	}

	/** Runs the main looper until the condition holds; fails after 10 s. */
	public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// Idling first runs the main-thread tasks that background work has posted, so a
			// condition that depends on them can become true.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// Polls every 20 ms, about 500 rounds within the 10 s limit.
			Thread.sleep(20);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/** Lets background work that might still come run for a second. */
	public static void settle() throws InterruptedException {
		// 50 rounds of idle plus a 20 ms sleep make about a second; unlike waitFor it asserts
		// nothing, so a test can check afterwards that something did not happen.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Each test gets a new application: drop the process-wide singletons of the last one. */
	public static void resetSingletons() throws Exception {
		// PluginUtils is released through its own onDestroy instead of by reflection.
		PluginUtils.onDestroy();
		clear(DownloadGameNotification.class, "mIns");
		clear(DownloadManager.class, "mInst");
		clear(Data.class, "data");
		clear(DBProvider.class, "mOpenHelper");
	}

	private static void clear(Class<?> type, String name) throws Exception {
		// getDeclaredField throws if the name is missing, so renaming one of these fields fails
		// every test at setup; set(null, null) works only because each field is static.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	/** Whether a log line of that tag starts with the message (the analytics stand-ins log what they get). */
	public static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Matches by prefix, so a message that starts with "onEvent x" also matches a longer
			// line.
			if (item.msg.startsWith(message)) {
				return true;
			}
		}
		return false;
	}

	/** The real Umeng SDK keeps its state in these shared preferences. */
	public static SharedPreferences umeng() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
	}
}
