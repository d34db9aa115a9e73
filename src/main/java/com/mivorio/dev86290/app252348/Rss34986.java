/*
 * onCreate asks RssService for the feed at feedUrl; the result arrives on the main thread and show
 * turns each entry into a two-line row. entries and the adapter rows share one order, so a tapped
 * position picks its FeedEntry, which is sent whole to Rss34987 as the entry extra.
 */
package com.mivorio.dev86290.app252348;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The RSS list: each entry of the feed with its title and date. Tapping one opens it in Rss34987.
 */
public final class Rss34986 extends ListActivity {

	static final String EXTRA_ENTRY = "entry";
	/** The preference that overrides the rss_feed_url resource. */
	static final String FEED_URL_KEY = "rss_feed_url";

	ArrayList<FeedEntry> entries = new ArrayList<FeedEntry>();

	static String feedUrl(final Context context) {
		// A stored preference wins; otherwise the rss_feed_url string resource is used.
		return PreferenceManager.getDefaultSharedPreferences(context).getString(FEED_URL_KEY, context.getString(R.string.rss_feed_url));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		refresh(true);
	}

	/** Loads the feed again; the list always comes from the feed. */
	void refresh(final boolean fromFeed) {
		// The Handler is built on the calling main thread, so onReceiveResult runs there and may
		// touch views.
		RssService.load(this, feedUrl(this), new ResultReceiver(new Handler()) {
			@Override
			protected void onReceiveResult(final int resultCode, final Bundle resultData) {
				// A failed download never calls back, so the list keeps its previous contents.
				show((ArrayList<FeedEntry>) resultData.getSerializable(RssService.RESULT_ENTRIES));
			}
		});
	}

	void show(final ArrayList<FeedEntry> entries) {
		// Replaced before the adapter is set so onListItemClick indexes the list the rows came
		// from.
		this.entries = entries;
		final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (final FeedEntry entry : entries) {
			final Map<String, String> row = new HashMap<String, String>();
			row.put("title", entry.title);
			row.put("date", entry.pubDate);
			rows.add(row);
		}
		setListAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "title", "date" }, new int[] { android.R.id.text1, android.R.id.text2 }));
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		menu.add(0, R.id.refresh, 0, R.string.refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Returning true marks the item handled; other items go to the default handling.
		if (item.getItemId() == R.id.refresh) {
			new RssListRefreshCallback(this).execute();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onListItemClick(final ListView list, final View view, final int position, final long id) {
		// The FeedEntry goes as a Serializable extra; Rss34987 reads it back with
		// getSerializableExtra.
		ActivityLauncher.launchIntent(this, new Intent(this, Rss34987.class).putExtra(EXTRA_ENTRY, entries.get(position)));
	}
}
