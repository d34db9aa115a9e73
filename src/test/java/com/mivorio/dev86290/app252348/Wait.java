/*
 * Polls a condition every 10 ms for at most ten seconds and fails the test with "timed out" if it
 * never holds.
 */
package com.mivorio.dev86290.app252348;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until work from other threads has landed. */
final class Wait {

	static void until(final BooleanSupplier done) throws InterruptedException {
		final long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			// Runs tasks queued on the main looper, where other threads' results arrive.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}
}
