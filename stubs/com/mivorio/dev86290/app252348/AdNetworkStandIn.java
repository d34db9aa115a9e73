package com.mivorio.dev86290.app252348;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad networks that FallbackAdManager names, which are not rebuilt here: like
 * DisabledNetwork, priority 0, never enabled, and it shows nothing in any group or view.
 */
public abstract class AdNetworkStandIn extends AdNetworkBase {
	
	@Override
	protected int getPriority() { return 0; }
	
	@Override
	public boolean showInGroup(Activity activity, ViewGroup group, AdPlacement placement) { return false; }
	
	@Override
	protected boolean isEnabled() { return false; }
	
	@Override
	protected boolean canShowInView(Activity activity, View view) { return false; }
}
