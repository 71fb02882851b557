/*
 * Walks a first launch in Robolectric. The launch intent opens CopyFileActivity, which shows a
 * progress dialog while it unpacks main.obb and then records state in the ccdata preferences. Next
 * comes WelcomeActivity, which its countdown finishes, then QudaoActivity, whose splash thread
 * opens UnityPlayerActivity. Each step starts the Activity named in the intent the previous screen
 * started.
 */
package com.fennonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import cn.fentavik.ayc4.Ayc4Application;
import cn.fentavik.ayc4.QudaoActivity;
import cn.fentavik.ayc4.UnityPlayerActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (the README's start command): the launcher from the manifest, walked screen by
 * screen as a first run does, printing each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Before
	public void setUp() throws Exception {
		// Clears static singletons before and after each test, so state left by another test's
		// application does not carry over.
		TestSupport.resetSingletons();
		// no push server: the plug-in's request fails fast and shows nothing
		TestSupport.writeSetting("http://localhost:9/");
	}

	@After
	public void tearDown() throws Exception {
		TestSupport.resetSingletons();
	}

	@Test
	public void firstRunWalksFromLauncherToGame() throws Exception {
		// The manifest's application class must be Ayc4Application, so that its start-up runs
		// before the launcher screen.
		assertTrue(RuntimeEnvironment.getApplication() instanceof Ayc4Application);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());

		Activity copy = start(launch);
		assertEquals(CopyFileActivity.class, copy.getClass());
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		File unpacked = new File(Environment.getExternalStorageDirectory(), "ayc4obb/main.obb");
		// Unpacking runs off the main thread, hence waitFor. peekNextStartedActivity leaves the
		// intent in place, so getNextStartedActivity below can still take it.
		TestSupport.waitFor("unpack", () -> shadowOf(copy).peekNextStartedActivity() != null);
		assertTrue(unpacked.exists());
		assertTrue(copy.getSharedPreferences("ccdata", 0).getBoolean("state", false));

		Activity welcome = start(shadowOf(copy).getNextStartedActivity());
		assertEquals(WelcomeActivity.class, welcome.getClass());
		// Idling the main looper for 4 s covers the countdown's three one-second ticks, so the
		// welcome page has opened the next screen and finished.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(welcome.isFinishing());

		Activity qudao = start(shadowOf(welcome).getNextStartedActivity());
		assertEquals(QudaoActivity.class, qudao.getClass());
		// the splash's thread opens the game, then finishes: wait for the second step
		TestSupport.waitFor("channel splash", qudao::isFinishing);

		Activity game = start(shadowOf(qudao).getNextStartedActivity());
		assertEquals(UnityPlayerActivity.class, game.getClass());
	}

	/**
	 * Resolves the intent's component class and builds it with the same intent through create,
	 * start and resume, then prints its name. asSubclass throws if the class is not an Activity.
	 */
	private static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("screen: " + type.getName());
		return activity;
	}
}
