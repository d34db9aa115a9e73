/*
 * Final ad network that reports priority 0 and says it is not enabled, and turns down every
 * request to show, in a group or in a view, by returning false.
 */
package com.mivorio.dev86290.app252348;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class InactiveNetwork extends AdNetworkBase {
	
	@Override
	protected int getPriority() { return 0; }
	
	@Override
	public boolean showInGroup(Activity activity, ViewGroup group, AdPlacement placement) { return false; }
	
	@Override
	protected boolean isEnabled() { return false; }
	
	@Override
	protected boolean canShowInView(Activity activity, View view) { return false; }
}
