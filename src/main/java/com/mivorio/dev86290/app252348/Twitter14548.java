/*
 * onCreate builds the session and views, and each resume runs TwitterFeedToggle. onLoggedIn starts
 * a SearchTweetsTask into the tweets map and shows its result through showTweets; onLoggedOut
 * clears the list and shows the sign-in prompt, which opens Twitter14549 only while signed out.
 */
package com.mivorio.dev86290.app252348;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import twitter4j.Status;

/**
 * The Twitter feed: signed in, the tweets that match the search term; signed out, a prompt to sign
 * in that opens Twitter14549.
 */
public final class Twitter14548 extends Activity {

	TwitterSession session;
	/**
	 * The search task stores every status here by id; the list itself is built from the task's
	 * statuses.
	 */
	final ConcurrentHashMap tweets = new ConcurrentHashMap();
	TextView message;
	ListView list;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twitter_feed);
		session = new TwitterSession(this);
		message = (TextView) findViewById(R.id.twitter_message);
		list = (ListView) findViewById(R.id.twitter_list);
		message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				if (!session.isLoggedIn()) {
					ActivityLauncher.launchIntent(Twitter14548.this, new Intent(Twitter14548.this, Twitter14549.class));
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		new TwitterFeedToggle(this).execute();
	}

	void onLoggedIn() {
		message.setText("");
		final SearchTweetsTask search = new SearchTweetsTask(tweets, SearchRange.LATEST, getString(R.string.twitter_search_term), null, null, null, null, false);
		// Set before execute, so it is in place when onPostExecute runs on the main thread.
		search.onFinished = new ActionCallback() {
			@Override
			public void execute() {
				showTweets(search);
			}
		};
		search.execute(session.createTwitter());
	}

	void onLoggedOut() {
		list.setAdapter(null);
		message.setText(R.string.twitter_sign_in_prompt);
	}

	void showTweets(final SearchTask search) {
		final ArrayList<String> rows = new ArrayList<String>();
		if (search.error != null) {
			// An error shows its message and leaves the list empty; no error and no statuses also
			// gives an empty list.
			message.setText(search.error.getMessage());
		} else if (search.statuses != null) {
			for (final Object tweet : search.statuses) {
				final Status status = (Status) tweet;
				// Each row reads as @screenname: text.
				rows.add("@" + status.getUser().getScreenName() + ": " + status.getText());
			}
		}
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}
}
