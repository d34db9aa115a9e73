/*
 * A subclass gives its priority, whether it is enabled and whether it can show in a view, and
 * shows itself in a group, reporting success as a boolean.
 */
package com.mivorio.dev86290.app252348;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * An ad network in FallbackAdManager's order. The lifecycle dispatches do nothing unless a network
 * needs them.
 */
public abstract class AdNetworkBase {

	/**
	 * Null until assigned; shouldShow likewise starts false.
	 */
	FallbackListener listener = null;
	boolean shouldShow = false;

	protected abstract int getPriority();

	public abstract boolean showInGroup(Activity activity, ViewGroup group, AdPlacement placement);

	protected abstract boolean isEnabled();

	protected abstract boolean canShowInView(Activity activity, View view);

	public void dispatchResume(final Activity activity) {
	}

	public void dispatchPause(final Activity activity) {
	}

	public void dispatchDestroy(final Activity activity) {
	}
}
