/*
 * Drives the download side of the plug-in end to end under Robolectric. Each test serves a
 * 50,000-byte APK from a PushServer on a temporary folder, points the plug-in at it with the
 * setting file and starts it as the welcome page would. The tests then send broadcasts (a
 * notification click, a connectivity change, a package install) and watch the downloads table
 * rows, posted notifications, started activities and the server's counters. Row states appear as
 * bare numbers: 2 after a failure, 3 when done, 4 waiting, 5 after install.
 */
package com.fennonex.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.fennonex.TestSupport;
import com.fennonex.plugin.bean.AppBean;
import com.fennonex.plugin.db.DBDownload;
import com.fennonex.plugin.db.DBProvider;
import com.fennonex.plugin.network.download.DownloadFileBean;
import com.fennonex.plugin.network.download.DownloadManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import pushserver.PushServer;

/** Push click, download, Wi-Fi resume, install and take-over. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

	/**
	 * The push message, the download row and the launcher entry all use this one package name so
	 * that they match each other.
	 */
	private static final String GAME = "com.example.game";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Filled with 7s in setUp; the saved file is compared to these bytes, and its length is the
	 * message's downloadSize.
	 */
	private final byte[] apk = new byte[50000];
	private PushServer server;

	@Before
	public void setUp() throws Exception {
		// Resetting here as well as in tearDown means a test that failed midway leaves no
		// singleton for the next one.
		TestSupport.resetSingletons();
		Arrays.fill(apk, (byte) 7);
		Files.write(new File(folder.getRoot(), "game.apk").toPath(), apk);
		// Port 0 takes a free port, so the URL is known only after the server starts, and the
		// setting file is written from it.
		server = new PushServer(0, folder.getRoot());
		TestSupport.writeSetting(server.getUrl());
		// Wi-Fi is on by default; the off-Wi-Fi test switches it off afterwards.
		setWifi(true);
		// the plug-in as the welcome page starts it
		PluginUtils.getIns(app).init(app);
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
		TestSupport.resetSingletons();
	}

	private void setWifi(boolean wifi) {
		// Replaces the active network that the plug-in reads; both cases are connected, and only
		// the network type differs.
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
	}

	private AppBean message(String file, String resourceType) throws Exception {
		// pushId 7 is the notification id that downloadNotice looks up and the id the server
		// counts; packageTitle "Game" with versionId 3 gives the saved name Game_3.
		return new AppBean(new JSONObject().put("pushId", "7").put("resourceType", resourceType)
				.put("resourceTitle", "http://localhost/offer").put("downloadUrl", server.getUrl() + file)
				.put("packageName", GAME).put("packageTitle", "Game").put("versionId", 3)
				.put("downloadSize", apk.length));
	}

	private DownloadFileBean row(String url) {
		// A URL with no row still gives back an object, whose url is null, as the linked test
		// relies on.
		return DBDownload.hasDownloadByUrl(app, url);
	}

	private Notification downloadNotice() {
		// The tag is the class's simple name and the id is 7, the pushId set in message.
		return shadowOf(app.getSystemService(NotificationManager.class))
				.getNotification(DownloadGameNotification.class.getSimpleName(), 7);
	}

	private static String title(Notification notification) {
		return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
	}

	@Test
	public void clickOnWifiDownloadsThenInstalls() throws Exception {
		AppBean bean = message("game.apk", "download");
		app.sendBroadcast(NoticeUtils.getClickImageIntent(bean));
		// State 3 means the download finished; the row is read from the database again on each
		// poll.
		TestSupport.waitFor("download", () -> row(bean.downloadUrl).state == 3);

		File saved = new File(DownloadManager.getDownloadPath(app, "Game_3"));
		assertTrue(Arrays.equals(apk, Files.readAllBytes(saved.toPath())));
		assertEquals(GAME, row(bean.downloadUrl).pkgName);
		// The title is the saved name followed by the Chinese for "download complete".
		assertEquals("Game_3下载完成", title(downloadNotice()));
		// The plug-in starts the installer itself: a VIEW intent on the file URI with the APK MIME
		// type.
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(saved), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Counts arrive over HTTP from background threads, so the test waits for them; each must
		// be exactly 1, so a doubled report fails.
		TestSupport.waitFor("counts", () -> server.getCount("7", "click_amount_add_one") == 1
				&& server.getCount("7", "download_amount_add_one") == 1);
	}

	@Test
	public void clickOffWifiWaitsAndWifiResumesIt() throws Exception {
		setWifi(false);
		AppBean bean = message("game.apk", "download");
		app.sendBroadcast(NoticeUtils.getClickImageIntent(bean));
		// settle instead of waitFor, because the test shows that nothing starts while off Wi-Fi.
		TestSupport.settle();
		// State 4 is a waiting row, and no file has been created yet.
		assertEquals(4, row(bean.downloadUrl).state);
		assertFalse(new File(DownloadManager.getDownloadPath(app, "Game_3")).exists());

		setWifi(true);
		// The plug-in learns of the switch back to Wi-Fi from this broadcast.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		TestSupport.waitFor("download", () -> row(bean.downloadUrl).state == 3);
	}

	@Test
	public void linkedMessageOpensItsLink() throws Exception {
		// resourceType "linked" opens resourceTitle as a browser link instead of downloading.
		app.sendBroadcast(NoticeUtils.getClickImageIntent(message("game.apk", "linked")));
		TestSupport.waitFor("link", () -> shadowOf(app).peekNextStartedActivity() != null);
		Intent link = shadowOf(app).getNextStartedActivity();
		assertEquals(Uri.parse("http://localhost/offer"), link.getData());
		assertTrue(link.hasCategory(Intent.CATEGORY_BROWSABLE));
		// No download row was made for the link message.
		assertNull(row(server.getUrl() + "game.apk").url);
		TestSupport.waitFor("click count", () -> server.getCount("7", "click_amount_add_one") == 1);
	}

	@Test
	public void failedDownloadIsRetriedFromItsNotificationThreeTimesAtMost() throws Exception {
		// missing.apk is not in the folder, so the server answers 404 and every attempt fails.
		AppBean bean = message("missing.apk", "download");
		app.sendBroadcast(NoticeUtils.getClickImageIntent(bean));
		// Each round waits for tryCount to reach the round number, checks failed state 2 and its
		// notification, then sends the notification's intent to retry.
		for (int tries = 1; tries <= 3; tries++) {
			final int expected = tries;
			TestSupport.waitFor("failure " + tries, () -> row(bean.downloadUrl).tryCount == expected);
			assertEquals(2, row(bean.downloadUrl).state);
			assertEquals("Game_3下载失败", title(downloadNotice()));
			// The third send is one retry too many; the checks after settle show that it changed
			// nothing.
			downloadNotice().contentIntent.send();
		}
		TestSupport.settle();
		// tryCount stays at 3 and the state stays failed.
		assertEquals(3, row(bean.downloadUrl).tryCount);
		assertEquals(2, row(bean.downloadUrl).state);
	}

	@Test
	public void installedDownloadIsMarkedAndOpened() throws Exception {
		// A row inserted directly stands for a download already made for GAME.
		DownloadFileBean download = new DownloadFileBean();
		download.url = server.getUrl() + "game.apk";
		download.pkgName = GAME;
		DBDownload.insertDownload(app, download);
		// Without a launcher entry for GAME, the package manager has no activity to open.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(GAME);
		ResolveInfo main = new ResolveInfo();
		main.activityInfo = new ActivityInfo();
		main.activityInfo.packageName = GAME;
		main.activityInfo.name = GAME + ".Main";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, main);

		// PACKAGE_ADDED names the package in its data URI, as the system sends it.
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + GAME));
		app.sendBroadcast(added);
		TestSupport.settle();
		// State 5 marks the row installed, and the launcher activity registered above was started.
		assertEquals(5, row(download.url).state);
		assertEquals(GAME + ".Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// already installed: not opened again
		app.sendBroadcast(added);
		TestSupport.settle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void takesOverDownloadsOfAppsNoLongerInstalled() throws Exception {
		// com.example.installed is present on the device and com.example.gone is not; both rows
		// start failed (state 2) with another app as down_from.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.installed";
		shadowOf(app.getPackageManager()).installPackage(installed);
		DBProvider.insert(app, "downloads", downloadFrom("http://localhost/a.apk", "com.example.gone"));
		DBProvider.insert(app, "downloads", downloadFrom("http://localhost/b.apk", "com.example.installed"));

		// the plug-in's next start takes them over
		PluginUtils.getIns(app).init(app);

		// The row of the absent app is taken over: it is set waiting (4) and its down_from becomes
		// this app.
		assertEquals(4, row("http://localhost/a.apk").state);
		assertEquals(app.getPackageName(), row("http://localhost/a.apk").downFrom);
		// The row whose app is present is left as it was.
		assertEquals(2, row("http://localhost/b.apk").state);
		assertEquals("com.example.installed", row("http://localhost/b.apk").downFrom);
	}

	private static ContentValues downloadFrom(String url, String from) {
		// Writes the raw column names directly, so a row can carry a down_from other than this
		// app.
		ContentValues values = new ContentValues();
		values.put("download_url", url);
		values.put("down_from", from);
		values.put("state", 2);
		return values;
	}
}
