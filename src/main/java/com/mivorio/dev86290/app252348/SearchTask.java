/*
 * execute passes a Twitter; doInBackground hands it and term to the subclass's loadStatuses, and
 * onPostExecute, on the main thread, stores the list and then calls onFinished. onFinished must be
 * set before execute, and readers take statuses and error from the task.
 */
package com.mivorio.dev86290.app252348;

import android.os.AsyncTask;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import twitter4j.Paging;
import twitter4j.Twitter;
import twitter4j.TwitterException;

/**
 * Loads statuses for a term in the background, keeps them in the target map by id, and runs
 * onFinished when done, with the statuses or the error.
 */
abstract class SearchTask extends AsyncTask<Twitter, Void, List> {

	final ConcurrentHashMap target;
	final String term;
	final Paging paging;
	TwitterException error = null;
	List statuses = null;
	ActionCallback onFinished = null;

	SearchTask(final ConcurrentHashMap target, final SearchRange range, final String term, final String since, final String until, final String location, final Paging paging, final boolean isDetail) {
		this.target = target;
		this.term = term;
		this.paging = paging;
	}

	public abstract List loadStatuses(Twitter twitter, String... args);

	@Override
	protected List doInBackground(final Twitter... twitters) {
		// Only the first Twitter is used, and term is the only argument.
		return loadStatuses(twitters[0], term);
	}

	void setError(final TwitterException error) {
		this.error = error;
	}

	List postProcess(final List statuses, final Twitter twitter) {
		if (statuses != null) {
			for (final Object status : statuses) {
				// Keyed by the status id, so a status seen again replaces the earlier one.
				target.put(Long.valueOf(((twitter4j.Status) status).getId()), status);
			}
		}
		return statuses;
	}

	@Override
	protected void onPostExecute(final List statuses) {
		this.statuses = statuses;
		if (onFinished != null) {
			onFinished.execute();
		}
	}
}
