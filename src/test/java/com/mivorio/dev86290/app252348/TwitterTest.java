/*
 * Exercises the Twitter feed screen, its settings screen and the search task against a local API.
 * The API's address is set through the twitter4j.restBaseURL system property, which twitter4j
 * reads when a client is configured. Sign-in state lives in the preferences kept by
 * TwitterSession, and the test pauses and resumes the feed screen so it reads that state again.
 * The property is cleared after each test so it does not carry into later ones.
 */
package com.mivorio.dev86290.app252348;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import twitter4j.Paging;
import twitter4j.Status;

@RunWith(RobolectricTestRunner.class)
public class TwitterTest {

	private TwitterApiStandIn api;

	@Before
	public void startApi() throws Exception {
		// api is built from a JSON file of tweets, and baseUrl() gives the address the client
		// should call.
		api = new TwitterApiStandIn(Paths.get("stubs/tweets.json"));
		System.setProperty("twitter4j.restBaseURL", api.baseUrl());
	}

	@After
	public void stopApi() {
		System.clearProperty("twitter4j.restBaseURL");
		api.stop();
	}

	private static List<String> rows(final ListAdapter adapter) {
		final List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Rows are compared through toString, which the expected list gives as the user handle
			// followed by the tweet text.
			rows.add(adapter.getItem(i).toString());
		}
		return rows;
	}

	@Test
	public void signingInShowsTheMatchingTweetsAndSigningOutBringsThePromptBack() throws Exception {
		final ActivityController<Twitter14548> controller = Robolectric.buildActivity(Twitter14548.class).setup();
		final Twitter14548 feed = controller.get();
		assertEquals(feed.getString(R.string.twitter_sign_in_prompt), feed.message.getText().toString());
		assertNull(feed.list.getAdapter());

		// Tapping the sign-in prompt records an intent for the settings screen, and the test then
		// builds that screen from the same intent.
		feed.message.performClick();
		final Intent opened = shadowOf(feed).getNextStartedActivity();
		final Twitter14549 settings = Robolectric.buildActivity(Twitter14549.class, opened).setup().get();
		assertEquals(View.VISIBLE, settings.signIn.getVisibility());
		settings.accountName.setText("alice");
		settings.signIn.performClick();
		assertEquals(View.VISIBLE, settings.signOut.getVisibility());
		assertEquals(View.GONE, settings.signIn.getVisibility());
		assertEquals("alice", settings.account.getText().toString());

		// Pausing and resuming makes the feed screen load again now that a session is stored.
		controller.pause().resume();
		Wait.until(() -> feed.list.getAdapter() != null);
		final List<String> expected = new ArrayList<String>();
		expected.add("@newsdesk: Android 15 is out");
		expected.add("@dev: Writing an android app today");
		expected.add("@asker: Which android phone to buy?");
		assertEquals(expected, rows(feed.list.getAdapter()));

		settings.signOut.performClick();
		assertEquals(View.VISIBLE, settings.signIn.getVisibility());
		controller.pause().resume();
		assertEquals(feed.getString(R.string.twitter_sign_in_prompt), feed.message.getText().toString());
		assertNull(feed.list.getAdapter());
	}

	@Test
	public void searchWithPagingGetsOnlyTheTweetsInsideSinceAndMax() {
		final TwitterSession session = new TwitterSession(RuntimeEnvironment.getApplication());
		session.signIn("alice", TwitterSignIn.signIn("alice"));
		// Statuses the task loads are also stored here under their id as a Long key.
		final ConcurrentHashMap target = new ConcurrentHashMap();
		final Paging paging = new Paging();
		paging.setSinceId(101L);
		// With sinceId 101 and maxId 103, the test expects exactly one status, id 102.
		paging.setMaxId(103L);
		final SearchTweetsTask task = new SearchTweetsTask(target, SearchRange.LATEST, "android", null, null, null, paging, false);
		final List statuses = task.loadStatuses(session.createTwitter(), "android");
		assertEquals(1, statuses.size());
		assertEquals(102L, ((Status) statuses.get(0)).getId());
		assertEquals(1, target.size());
		assertTrue(target.containsKey(Long.valueOf(102L)));
	}

	@Test
	public void aServerErrorReachesSetErrorAndTheFeedShowsIt() throws Exception {
		// Swapping the /1.1/ path segment for /gone/ sends every API call to an unknown path, so
		// the request is expected to fail with a 404.
		System.setProperty("twitter4j.restBaseURL", api.baseUrl().replace("/1.1/", "/gone/"));
		new TwitterSession(RuntimeEnvironment.getApplication()).signIn("alice", TwitterSignIn.signIn("alice"));
		final Twitter14548 feed = Robolectric.buildActivity(Twitter14548.class).setup().get();
		Wait.until(() -> feed.list.getAdapter() != null);
		assertEquals(0, feed.list.getAdapter().getCount());
		// An error still leaves an empty adapter in place, and the message view must carry the
		// status code; the message text also serves as the assertion's failure message.
		assertTrue(feed.message.getText().toString(), feed.message.getText().toString().contains("404"));
	}
}
