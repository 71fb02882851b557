/*
 * Checks how the plug-in fetches push messages, stores them and shows one, against a PushServer
 * that serves a 40×60 PNG poster, and how its crash handler logs exceptions and passes them on.
 * startPlugin follows the host's order: init with the application, then show with the game's
 * activity. Tests prepare database rows and the server's push list first. They then wait for
 * effects on the push and interval tables, the poster dialog, the notification and the server's
 * display counts. The singletons are reset before and after each test, so no state carries over.
 */
package com.fennonex.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fennonex.TestSupport;
import com.fennonex.plugin.bean.AppBean;
import com.fennonex.plugin.db.DBIntervalTime;
import com.fennonex.plugin.db.DBPush;
import com.fennonex.plugin.dlg.DlgNotice;
import com.fennonex.plugin.network.HttpConstants;
import com.fennonex.plugin.utils.ExceptionHandler;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import pushserver.PushServer;

/** Push fetch and show and the crash log, against the push server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushPluginTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();
	private PushServer server;
	private Activity game;

	@Before
	public void setUp() throws Exception {
		TestSupport.resetSingletons();
		// Every message's cover points at this file; it only needs to be a valid image.
		ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", new File(folder.getRoot(), "poster.png"));
		server = new PushServer(0, folder.getRoot());
		// A plain activity stands in for the game activity that show receives.
		game = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
		TestSupport.resetSingletons();
	}

	/** A push list of messages, each given as {id, pushPosition, packageName}. */
	private String pushList(long interval, String[]... messages) throws Exception {
		JSONObject list = new JSONObject().put("intervalTime", interval);
		for (String[] message : messages) {
			// append gathers the messages into a JSON array under pushMsgList; message id 2, for
			// example, gets the title "title 2" and the shared poster.
			list.append("pushMsgList", new JSONObject().put("pushId", message[0]).put("pushPosition", message[1])
					.put("packageName", message[2]).put("pushTitle", "title " + message[0])
					.put("cover", server.getUrl() + "poster.png"));
		}
		return list.toString();
	}

	private void startPlugin() throws Exception {
		PluginUtils.getIns(app).init(app);
		PluginUtils.getIns(game).show(game);
	}

	@Test
	public void initStoresMessagesAndIntervalKeepingKnownStatus() throws Exception {
		TestSupport.writeSetting(server.getUrl());
		// Message 2 is stored with status 1 before the fetch; the fetched copy must not reset that
		// status.
		DBPush.insertCrackGame(app, withStatus(new AppBean(new JSONObject().put("pushId", "2")), 1));
		server.setPushList(pushList(60000, new String[] {"1", "other", "com.not.installed"},
				new String[] {"2", "other", "com.not.installed"}, new String[] {"3", "other", app.getPackageName()}));
		startPlugin();

		// The interval of 60000 comes only from the fetched list, so seeing it means the reply was
		// handled.
		TestSupport.waitFor("interval", () -> DBIntervalTime.getIntervalTime(app).intervalTime == 60000);
		// New message 1 starts at status 0.
		assertEquals(0, DBPush.hasCrackGameById(app, "1").status);
		assertEquals(1, DBPush.hasCrackGameById(app, "2").status);
		assertEquals(AppBean.STATUS_INSTALL, DBPush.hasCrackGameById(app, "3").status);
		// all those reads and writes went through one connection
		assertEquals(1, openConnections());
	}

	@Test
	public void serverDownKeepsStoredIntervalAndMessages() throws Exception {
		// The server is stopped before the setting is written, so the URL still names its port but
		// nothing answers.
		server.stop();
		TestSupport.writeSetting(server.getUrl());
		DBIntervalTime.replaceIntervalTime(app, 5000);
		// This stored notice_text message is what gets shown when the fetch fails.
		DBPush.insertCrackGame(app, new AppBean(new JSONObject().put("pushId", "4").put("pushPosition", "notice_text")
				.put("pushTitle", "stored")));
		startPlugin();

		NotificationManager manager = app.getSystemService(NotificationManager.class);
		TestSupport.waitFor("notification", () -> shadowOf(manager).getNotification(NoticeUtils.TAG, NoticeUtils.NOTICE_ID) != null);
		// With no list arriving, the stored interval of 5000 is kept.
		assertEquals(5000, DBIntervalTime.getIntervalTime(app).intervalTime);
		assertEquals("stored", title(shadowOf(manager).getNotification(NoticeUtils.TAG, NoticeUtils.NOTICE_ID)));
	}

	@Test
	public void showOpensPosterThenNextStartShowsNextMessage() throws Exception {
		TestSupport.writeSetting(server.getUrl());
		server.setPushList(pushList(60000, new String[] {"1", "inside_game", "a"}, new String[] {"2", "notice_text", "b"}));
		startPlugin();
		// An inside_game message opens as a poster dialog, held in NoticeUtils.mDlgNotice.
		TestSupport.waitFor("poster", () -> NoticeUtils.mDlgNotice != null);
		DlgNotice dialog = NoticeUtils.mDlgNotice;
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(dialog.isShowing());
		// After showing, message 1 is STATUS_SHOW_END and showTime records when, so the interval
		// counts from that moment.
		assertEquals(AppBean.STATUS_SHOW_END, DBPush.hasCrackGameById(app, "1").status);
		assertTrue(DBIntervalTime.getIntervalTime(app).showTime > 0);
		TestSupport.waitFor("display count", () -> server.getCount("1", "display_amount_add_one") == 1);

		// onDestroy dismisses the poster, as the game activity's onDestroy would.
		PluginUtils.onDestroy();
		assertFalse(dialog.isShowing());

		// On the second start, message 1 (already shown) is skipped and message 2, a notice_text,
		// is shown as a notification.
		startPlugin();
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		TestSupport.waitFor("notification", () -> shadowOf(manager).getNotification(NoticeUtils.TAG, NoticeUtils.NOTICE_ID) != null);
		assertEquals("title 2", title(shadowOf(manager).getNotification(NoticeUtils.TAG, NoticeUtils.NOTICE_ID)));
		TestSupport.waitFor("display count", () -> server.getCount("2", "display_amount_add_one") == 1);
	}

	@Test
	public void outsideDebugTheIntervalHoldsMessagesBack() throws Exception {
		// no setting file: not debug; the server is named here in its place
		HttpConstants.setConstantApi(server.getUrl());
		server.setPushList(pushList(3600 * 1000, new String[] {"1", "inside_game", "a"}));
		// With a one-hour interval and the last show set to now, the message may not be shown yet.
		DBIntervalTime.replaceIntervalTime(app, 3600 * 1000);
		DBIntervalTime.updateShowTime(app, System.currentTimeMillis());
		startPlugin();
		// The test waits for the stored list, then settles so that a late poster would still be
		// caught.
		TestSupport.waitFor("push list", () -> DBPush.hasCrackGame(app));
		TestSupport.settle();
		assertNull(NoticeUtils.mDlgNotice);
		// Status 0 means the message stayed unshown.
		assertEquals(0, DBPush.hasCrackGameById(app, "1").status);

		PluginUtils.onDestroy();
		// Moving the last show two hours back puts it past the one-hour interval, so the next
		// start shows the poster.
		DBIntervalTime.updateShowTime(app, System.currentTimeMillis() - 2 * 3600 * 1000);
		startPlugin();
		TestSupport.waitFor("poster", () -> NoticeUtils.mDlgNotice != null);
	}

	@Test
	public void crashIsLoggedAndHandedOn() {
		// The default handler is process-wide; it is saved here and restored in finally so other
		// tests keep theirs.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		List<Throwable> handedOn = new ArrayList<>();
		// This recording handler is the one ExceptionHandler must pass the crash on to.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
		try {
			ExceptionHandler.getInstance().init(app);
			// The second init checks that the handler does not chain to itself; the single
			// handed-on crash asserted below depends on that.
			ExceptionHandler.getInstance().init(app);
			RuntimeException crash = new RuntimeException("boom");
			// Calls the handler directly on this thread instead of throwing, so the test keeps
			// running.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			assertEquals(1, handedOn.size());
			assertSame(crash, handedOn.get(0));
			// The first ExceptionHandler log line is at error level and carries the crash itself.
			ShadowLog.LogItem logged = ShadowLog.getLogsForTag("ExceptionHandler").get(0);
			assertEquals(Log.ERROR, logged.type);
			assertSame(crash, logged.throwable);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	/** The open connections to the plug-in's database file (the app's own: the host mounts no external storage). */
	@SuppressWarnings("unchecked")
	private int openConnections() throws Exception {
		String path = app.getDatabasePath("cc_crack_sdk.db").getPath();
		// getActiveDatabases is a hidden static method of SQLiteDatabase, reached by reflection,
		// that lists the databases still open in the process.
		Method active = SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
		active.setAccessible(true);
		int open = 0;
		for (SQLiteDatabase database : (List<SQLiteDatabase>) active.invoke(null)) {
			// Only open handles to this one file count, so a result of 1 means a single shared
			// connection.
			if (database.isOpen() && path.equals(database.getPath())) {
				open++;
			}
		}
		return open;
	}

	private static AppBean withStatus(AppBean bean, int status) {
		// The status is set before insertCrackGame, so the row is stored with it.
		bean.status = status;
		return bean;
	}

	private static String title(Notification notification) {
		return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
	}
}
