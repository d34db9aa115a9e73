/*
 * Runs the RSS list and detail screens against a local HTTP server that serves whatever the feed
 * field holds, so a test can change the feed between refreshes. The screens only record their
 * service start, so after each action the test builds RssService from that recorded intent and
 * runs it. Results arrive off the test thread and are polled with Wait.until. The feed URL reaches
 * the screens through the default shared preferences.
 */
package com.mivorio.dev86290.app252348;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RssTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private HttpServer server;
	/**
	 * volatile because the server's handler thread reads it while the test thread replaces it.
	 */
	private volatile String feed = FeedParserContextTest.RSS;

	@Before
	public void serveFeed() throws Exception {
		// Port 0 lets the system choose a free port, which is read back from the server's address
		// once it has started.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/feed.xml", exchange -> {
			final byte[] body = feed.getBytes(StandardCharsets.UTF_8);
			// The length is sent up front from the byte count, and closing the exchange completes
			// the response.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		setFeedUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/feed.xml");
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private void setFeedUrl(final String url) {
		// commit() writes synchronously, so the URL is stored before any screen is built.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Rss34986.FEED_URL_KEY, url).commit();
	}

	/** Runs the service that the screen asked for, as the system would. */
	private void runStartedService() {
		final Intent request = shadowOf(app).getNextStartedService();
		// startCommand with flags 0 and start id 1 runs the request the way the system would
		// deliver it.
		Robolectric.buildService(RssService.class, request).create().startCommand(0, 1);
	}

	private static String title(final ListAdapter adapter, final int position) {
		// Adapter rows are maps keyed by column names such as title and date.
		return ((Map<?, ?>) adapter.getItem(position)).get("title").toString();
	}

	@Test
	public void listShowsTheFeedAndRefreshShowsItAnew() throws Exception {
		final Rss34986 list = Robolectric.buildActivity(Rss34986.class).setup().get();
		runStartedService();
		Wait.until(() -> list.getListAdapter() != null);
		assertEquals(2, list.getListAdapter().getCount());
		assertEquals("First", title(list.getListAdapter(), 0));
		assertEquals("2026-12-15 10:00:00", ((Map<?, ?>) list.getListAdapter().getItem(0)).get("date"));

		feed = FeedParserContextTest.ATOM;
		// Fires the refresh item as if it were picked from the options menu; true means the item
		// was handled.
		assertTrue(list.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.refresh, 0));
		runStartedService();
		// The Atom document has three entries, so a count of 3 shows the list was replaced with
		// the new feed.
		Wait.until(() -> list.getListAdapter().getCount() == 3);
		assertEquals("Atom one", title(list.getListAdapter(), 0));
	}

	@Test
	public void anAddressThatAnswersNothingGivesAToast() throws Exception {
		// Opening and then closing a server socket gives a port that was free a moment ago, so
		// connecting to it is normally refused.
		final ServerSocket closed = new ServerSocket(0);
		closed.close();
		setFeedUrl("http://127.0.0.1:" + closed.getLocalPort() + "/feed.xml");
		final Rss34986 list = Robolectric.buildActivity(Rss34986.class).setup().get();
		runStartedService();
		Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
		// On failure the list never gets an adapter at all.
		assertNull(list.getListAdapter());
	}

	@Test
	public void tappingAnEntryOpensItsDetailAndRefreshShowsItAgain() throws Exception {
		final Rss34986 list = Robolectric.buildActivity(Rss34986.class).setup().get();
		runStartedService();
		Wait.until(() -> list.getListAdapter() != null);
		// Position 1 is the second item, so the detail screen below must show Second.
		shadowOf(list.getListView()).performItemClick(1);
		final Intent opened = shadowOf(list).getNextStartedActivity();
		assertEquals(Rss34987.class.getName(), opened.getComponent().getClassName());

		final Rss34987 detail = Robolectric.buildActivity(Rss34987.class, opened).setup().get();
		final TextView title = (TextView) detail.findViewById(R.id.detail_title);
		assertEquals("Second", title.getText().toString());
		assertEquals("http://127.0.0.1/second.html", ((TextView) detail.findViewById(R.id.detail_link)).getText().toString());

		// Only the second title changes; the open detail screen must pick up the refreshed entry
		// and update its existing title view in place.
		feed = FeedParserContextTest.RSS.replace("<title>Second</title>", "<title>Second, corrected</title>");
		detail.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.refresh, 0);
		runStartedService();
		Wait.until(() -> title.getText().toString().equals("Second, corrected"));
	}
}
