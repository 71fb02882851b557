/*
 * Checks that TCAgent forwards init, resume, events and pause to three analytics back ends.
 * DCAgent and TalkingData are checked through their logged lines, and Umeng through its stored
 * counters.
 */
package com.fennonex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The analytics wrapper's events. The real Umeng SDK binds its event store to the first
 * application it sees in a JVM, so this class holds this one test and runs in a JVM of its own
 * (surefire's reuseForks=false).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	@Test
	public void eventsReachAllThreeSdks() throws Exception {
		// setup takes the activity through create, start and resume, so TCAgent gets a live
		// Activity.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TCAgent.init(activity);
		TCAgent.onResume(activity);
		TCAgent.onEvent(activity, "level_up");
		TCAgent.onEvent(activity, "buy", "gold");
		TCAgent.onPause(activity);
		// Both back ends must log each event, and the two-argument call logs its label after the
		// name, as in "onEvent buy gold".
		for (String tag : new String[] {"DCAgent", "TalkingData"}) {
			assertTrue(tag, TestSupport.logged(tag, "onEvent level_up"));
			assertTrue(tag, TestSupport.logged(tag, "onEvent buy gold"));
		}
		// DCAgent must also have logged a login at some point in this sequence.
		assertTrue(TestSupport.logged("DCAgent", "login"));
		// Umeng counts the session's events when the page pauses
		TestSupport.waitFor("Umeng events", () -> TestSupport.umeng().getInt("ekvc", 0) == 2);
	}
}
