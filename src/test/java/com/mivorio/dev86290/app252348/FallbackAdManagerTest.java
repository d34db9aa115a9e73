/*
 * Checks that the fallback ad path and the inert ad networks do nothing visible. A null container,
 * a real container, repeated calls, an index reset and the lifecycle dispatches must all run
 * without throwing and never add a child view.
 */
package com.mivorio.dev86290.app252348;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FallbackAdManagerTest {

	@Test
	public void fallbackShowsNothingAndNothingThrows() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final FrameLayout view = new FrameLayout(activity);
		final FallbackAdManager manager = new FallbackAdManager();
		manager.showFallbackAd(activity, null);
		for (int i = 0; i < 12; i++) {
			manager.showFallbackAd(activity, view);
		}
		manager.resetFallbackIndex();
		manager.showFallbackAd(activity, view);
		FallbackAdManager.dispatchResume(activity);
		FallbackAdManager.dispatchPause(activity);
		FallbackAdManager.dispatchDestroy(activity);
		assertEquals(0, view.getChildCount());

		// Each of these network classes must report itself disabled and refuse both to show in a
		// group, even with a null third argument, and to show in the given view.
		for (final AdNetworkBase network : new AdNetworkBase[] { new DisabledNetwork(), new InactiveNetwork(),
				new NullAdProvider(), new NullAdProvider2(), new NullAdProvider3() }) {
			assertFalse(network.isEnabled());
			assertFalse(network.showInGroup(activity, view, null));
			assertFalse(network.canShowInView(activity, view));
		}
		assertEquals(0, view.getChildCount());
	}
}
