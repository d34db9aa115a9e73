/*
 * Holds an activity and intent fixed at construction; run starts the intent from that activity on
 * whichever thread runs it, as AdManagerHelper.launch does.
 */
package com.mivorio.dev86290.app252348;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts its intent from its activity when run.
 */
final class LaunchTask implements Runnable {

	final Activity activity;
	final Intent intent;

	LaunchTask(final Activity activity, final Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void run() {
		activity.startActivity(intent);
	}
}
