/*
 * load packs the URL and a ResultReceiver into a start intent; each start then runs download on
 * its own thread and stops the service for that start id when done. download opens the URL, parses
 * it with a fresh FeedParserContext, and posts either the result bundle to the receiver or a toast
 * to the main thread.
 */
package com.mivorio.dev86290.app252348;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads and parses a feed on a worker thread and hands its entries, on the main thread, to the
 * receiver that asked for it. A failure shows its message as a toast instead.
 */
public final class RssService extends Service {

	static final String EXTRA_URL = "url";
	static final String EXTRA_RECEIVER = "receiver";
	static final String RESULT_ENTRIES = "entries";

	final Handler mainHandler = new Handler(Looper.getMainLooper());

	/** Asks the service for the feed at url; the entries come back to receiver as RESULT_ENTRIES. */
	static void load(final Context context, final String url, final ResultReceiver receiver) {
		context.startService(new Intent(context, RssService.class).putExtra(EXTRA_URL, url).putExtra(EXTRA_RECEIVER, receiver));
	}

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(intent.getStringExtra(EXTRA_URL), (ResultReceiver) intent.getParcelableExtra(EXTRA_RECEIVER));
				// stopSelf with the start id stops the service only if no later start has arrived,
				// so overlapping loads can still finish.
				stopSelf(startId);
			}
		}).start();
		// A killed service is not restarted, so a pending load is dropped.
		return START_NOT_STICKY;
	}

	void download(final String url, final ResultReceiver receiver) {
		try {
			final InputStream in = new URL(url).openStream();
			try {
				final Bundle result = new Bundle();
				result.putSerializable(RESULT_ENTRIES, new FeedParserContext(getContentResolver()).parse(in));
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						receiver.send(Activity.RESULT_OK, result);
					}
				});
			} finally {
				// Closed even when parsing throws.
				in.close();
			}
		} catch (final IOException | SAXException e) {
			// Only IOException and SAXException land here; the receiver is then sent nothing.
			mainHandler.post(new ToastRunnable(this, e.toString()));
		}
	}
}
