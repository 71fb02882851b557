/*
 * Screen-level Robolectric tests covering the unpack step, the splash, the welcome countdown with
 * its analytics calls, the web page and the online-config channel ids. Each test starts with
 * cleared singletons and a push setting that points at localhost.
 */
package com.fennonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fentavik.ayc4.QudaoActivity;
import cn.fentavik.ayc4.R;
import cn.fentavik.ayc4.WebActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Robolectric's application for the current test; preference writes made on it are seen by
	 * activities built afterwards.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		TestSupport.resetSingletons();
		TestSupport.writeSetting("http://localhost:9/");
	}

	@After
	public void tearDown() throws Exception {
		TestSupport.resetSingletons();
	}

	@Test
	public void laterRunOpensWelcomeWithoutUnpacking() {
		// With state true in ccdata, CopyFileActivity skips unpacking: it shows no dialog, starts
		// WelcomeActivity and finishes. commit writes synchronously, so the activity reads the
		// value at once.
		app.getSharedPreferences("ccdata", Context.MODE_PRIVATE).edit().putBoolean("state", true).commit();
		Activity copy = Robolectric.buildActivity(CopyFileActivity.class).setup().get();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(WelcomeActivity.class.getName(), shadowOf(copy).getNextStartedActivity().getComponent().getClassName());
		assertTrue(copy.isFinishing());
	}

	@Test
	public void failedUnpackIsNotRecordedAndRunsAgainAtNextStart() throws Exception {
		// a file where the data's folder goes: the entry can't be written
		File blocker = new File(Environment.getExternalStorageDirectory(), "ayc4obb");
		// createNewFile returns true only if nothing was there before, which proves the blocking
		// file is in place.
		assertTrue(blocker.createNewFile());
		Activity copy = Robolectric.buildActivity(CopyFileActivity.class).setup().get();
		// A failed unpack still moves on to the welcome screen; the state then has to stay false
		// so that the next start tries again.
		TestSupport.waitFor("welcome", () -> shadowOf(copy).getNextStartedActivity() != null);
		assertFalse(app.getSharedPreferences("ccdata", Context.MODE_PRIVATE).getBoolean("state", false));

		// With the blocker removed, the second CopyFileActivity can create the folder, write
		// main.obb and record state as true.
		assertTrue(blocker.delete());
		Activity again = Robolectric.buildActivity(CopyFileActivity.class).setup().get();
		TestSupport.waitFor("welcome", () -> shadowOf(again).getNextStartedActivity() != null);
		assertTrue(new File(blocker, "main.obb").exists());
		assertTrue(app.getSharedPreferences("ccdata", Context.MODE_PRIVATE).getBoolean("state", false));
	}

	@Test
	public void splashLeftOrRecreatedOpensNoGame() throws Exception {
		// recreate destroys and rebuilds the splash, and back then leaves it; neither the first
		// nor the second instance may open the game.
		ActivityController<QudaoActivity> controller = Robolectric.buildActivity(QudaoActivity.class).setup();
		controller.recreate();
		controller.get().onBackPressed();
		// both splash threads have run their three seconds
		Thread.sleep(4000);
		// Runs anything the splash threads posted to the main looper before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void welcomeShowsLogosAndPauseHoldsCountdown() throws Exception {
		ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
		WelcomeActivity welcome = controller.get();
		// The second child of the content's first child is the logo column; both of its ImageViews
		// must have a drawable.
		ViewGroup logos = (ViewGroup) ((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0);
		LinearLayout column = (LinearLayout) logos.getChildAt(1);
		assertNotNull(((ImageView) column.getChildAt(0)).getDrawable());
		assertNotNull(((ImageView) column.getChildAt(1)).getDrawable());
		// The Umeng app key that the welcome screen configures, read back from Umeng's stored
		// preferences.
		assertEquals("YOUR_UMENG_APP_KEY", TestSupport.umeng().getString("appkey", null));

		controller.pause();
		// Pausing must reach DCAgent and TalkingData at once; Umeng's end time is polled with
		// waitFor.
		assertTrue(TestSupport.logged("DCAgent", "onPause") && TestSupport.logged("TalkingData", "onPause"));
		TestSupport.waitFor("Umeng onPause", () -> TestSupport.umeng().getLong("a_end_time", 0) > 0);
		// Ten seconds of pause is longer than the 3 s countdown, so not finishing proves that
		// onPause stopped the ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertFalse(welcome.isFinishing());
		assertNull(shadowOf(welcome).getNextStartedActivity());

		controller.resume();
		assertTrue(TestSupport.logged("DCAgent", "onResume") && TestSupport.logged("TalkingData", "onResume"));
		TestSupport.waitFor("Umeng onResume", () -> TestSupport.umeng().getLong("a_start_time", 0) > 0);
		// After resume the count carries on from 3, since it was paused before any tick. Four
		// seconds covers the three ticks, and the next screen is QudaoActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(QudaoActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void webPageLoadsAndBackWalksHistoryThenCloses() {
		// WebActivity reads the page URL from the "url" extra.
		Intent intent = new Intent(app, WebActivity.class).putExtra("url", "http://localhost/page.html");
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		WebView webView = web.findViewById(R.id.webview);
		assertEquals("http://localhost/page.html", shadowOf(webView).getLastLoadedUrl());

		// canGoBack is set by hand on the shadow. With history, back calls goBack once and the
		// page stays open; without history, back finishes it.
		shadowOf(webView).setCanGoBack(true);
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(web.isFinishing());
		shadowOf(webView).setCanGoBack(false);
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(web.isFinishing());

		WebActivity other = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		// The close button also finishes the page.
		other.findViewById(R.id.main_adlayout_close_btn).performClick();
		assertTrue(other.isFinishing());
	}

	@Test
	public void webPageWithoutNetworkAsksForSettingsAndLoadsNothing() {
		// With no active network, WebActivity loads nothing and shows an AlertDialog whose
		// positive button opens Wi-Fi settings.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Intent intent = new Intent(app, WebActivity.class).putExtra("url", "http://localhost/page.html");
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		assertNull(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the click before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("android.settings.WIFI_SETTINGS", shadowOf(web).getNextStartedActivity().getAction());
	}

	@Test
	public void channelIdsComeFromOnlineConfig() {
		// before Init, or with no config, the given ids stand
		assertEquals("ccplay_100", Data.getSSS(app, "ccplay_100"));
		assertEquals("um", Data.getUmengId("um"));
		// An empty id stays empty.
		assertEquals("", Data.getSSS(app, ""));

		// Values saved under online_config and read through TCAgent.init replace the passed ids.
		// The talking channel has no saved value here, so the passed "tc" stands.
		app.getSharedPreferences("online_config", Context.MODE_PRIVATE).edit()
				.putString("UmengId", "U1").putString("UmengChannel", "UC").putString("TalkingDataId", "T1")
				.putString("isAdd", "yes").commit();
		TCAgent.init(app);
		assertEquals("U1", Data.getUmengId("um"));
		assertEquals("UC", Data.getUmengChannel("ch"));
		assertEquals("T1", Data.getTalkingDataId("td"));
		assertEquals("tc", Data.getTalkingChannel("tc"));
		// isAdd: the last two digits become a hash of the package and the id
		assertEquals("ccplay_182", Data.getSSS(app, "ccplay_100"));
		// An empty id stays empty even with isAdd set.
		assertEquals("", Data.getSSS1(app, ""));
	}
}
