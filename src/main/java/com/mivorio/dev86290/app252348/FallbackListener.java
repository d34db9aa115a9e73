package com.mivorio.dev86290.app252348;

import android.app.Activity;
import android.view.View;

/**
 * Told by an ad network when the next network in the fallback order should take over.
 */
public interface FallbackListener {

	/**
	 * Two callbacks a network uses; neither takes nor returns a value beyond the activity and view
	 * passed to showFallbackAd.
	 */
	void resetFallbackIndex();

	void showFallbackAd(Activity activity, View view);
}
