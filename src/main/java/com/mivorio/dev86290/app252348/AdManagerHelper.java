/*
 * launch runs the task at once on the calling thread, ignoring the activity, and initialize does
 * nothing, so no order of calls is needed.
 */
package com.mivorio.dev86290.app252348;

import android.app.Activity;

/**
 * Runs launches around ads. Ads are off (AdState.isEnabled() is false), so there is nothing to set
 * up and every task runs at once.
 */
public final class AdManagerHelper {

	public static void initialize() {
	}

	public static void launch(final Activity activity, final LaunchTask task) {
		task.run();
	}
}
