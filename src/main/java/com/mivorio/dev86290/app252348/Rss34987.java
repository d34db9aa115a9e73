/*
 * onCreate reads the FeedEntry from the intent and shows it as is; Refresh reloads the feed
 * through RssService and swaps in the matching entry before showing again. show ends by
 * invalidating the menu, so onPrepareOptionsMenu rebuilds the Share intent and visibility from the
 * current entry. onCreateOptionsMenu must run before onPrepareOptionsMenu, since it creates
 * shareProvider.
 */
package com.mivorio.dev86290.app252348;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Html;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

/**
 * The RSS detail: one entry's title, date, description (or content) and link, with Refresh and
 * Share actions.
 */
public final class Rss34987 extends SherlockActivity {

	FeedEntry entry;
	ShareActionProvider shareProvider;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rss_detail);
		entry = (FeedEntry) getIntent().getSerializableExtra(Rss34986.EXTRA_ENTRY);
		refresh(false);
	}

	/** Shows the entry: as it came, or, from the feed, as the feed now has it. */
	void refresh(final boolean fromFeed) {
		// Without the feed nothing is loaded; the entry passed in is shown at once.
		if (!fromFeed) {
			show();
			return;
		}
		RssService.load(this, Rss34986.feedUrl(this), new ResultReceiver(new Handler()) {
			@Override
			protected void onReceiveResult(final int resultCode, final Bundle resultData) {
				for (final FeedEntry feedEntry : (ArrayList<FeedEntry>) resultData.getSerializable(RssService.RESULT_ENTRIES)) {
					// Entries match by guid when this one has a guid, otherwise by link; with
					// several matches the last wins, and with none the shown entry stays.
					if (entry.guid.length() > 0 ? feedEntry.guid.equals(entry.guid) : feedEntry.link.equals(entry.link)) {
						entry = feedEntry;
					}
				}
				show();
			}
		});
	}

	/**
	 * Description is preferred; content shows only when description is empty, and either is read
	 * as HTML.
	 */
	void show() {
		((TextView) findViewById(R.id.detail_title)).setText(entry.title);
		((TextView) findViewById(R.id.detail_date)).setText(entry.pubDate);
		((TextView) findViewById(R.id.detail_description)).setText(Html.fromHtml(entry.description.length() > 0 ? entry.description : entry.content));
		((TextView) findViewById(R.id.detail_link)).setText(entry.link);
		// Makes the menu be prepared again so Share picks up the new title and link.
		supportInvalidateOptionsMenu();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		menu.add(0, R.id.refresh, 0, R.string.refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		shareProvider = new ShareActionProvider(this);
		shareProvider.enabledCheck = new ShareEnabledCheck() {
			@Override
			public boolean isEnabled() {
				// An entry with an empty link gives nothing to share.
				return entry.link.length() > 0;
			}
		};
		final MenuItem share = menu.add(0, R.id.share, 0, R.string.share);
		share.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		share.setActionProvider(shareProvider);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		menu.findItem(R.id.share).setVisible(shareProvider.visibility.isAvailable());
		// Rebuilt on every prepare, so the subject and text always match the entry now shown.
		shareProvider.setShareIntent(new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, entry.title).putExtra(Intent.EXTRA_TEXT, entry.link));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() == R.id.refresh) {
			new RssDetailRefreshCallback(this).execute();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
