/*
 * Robolectric tests for the app's own widgets and helpers. They cover a pinch-and-drag image view,
 * a sliding panel that animates out and saves its visibility, the animation helpers, the
 * wallpaper-setting task, a rotated-bitmap wrapper, and two input streams that must keep skipping
 * when the inner stream skips short. Several tests read package-visible fields of the classes
 * under test directly, so renaming those fields breaks them.
 */
package com.mivorio.dev86290.app252348;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

	/**
	 * JUnit makes a fresh test instance per test method, so each test gets its own activity,
	 * already taken through setup to the resumed state.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private TouchImageView imageView() {
		final TouchImageView view = new TouchImageView(activity);
		view.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
		// Both measure and layout run here so the view has its final 400x400 size around the
		// 200x100 bitmap before the first touch is dispatched.
		view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 400, 400);
		return view;
	}

	private static void touch(final View view, final int action, final float x, final float y) {
		final long now = SystemClock.uptimeMillis();
		// The event goes straight to dispatchTouchEvent, so it reaches the view's touch handling
		// without a window delivering it.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * Both fingers sit at y 200 and only their x positions differ, so the distance between them is
	 * simply x1 - x0.
	 */
	private static void pinch(final View view, final int action, final float x0, final float x1) {
		final MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		final MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		for (int i = 0; i < 2; i++) {
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i].y = 200;
		}
		coords[0].x = x0;
		coords[1].x = x1;
		final long now = SystemClock.uptimeMillis();
		// After the coordinates come metaState 0, buttonState 0, x and y precision 1, then device
		// id, edge flags, source and flags, all 0.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private static float[] values(final TouchImageView view) {
		// Copies the current matrix into the view's own matrixValues array and returns that same
		// array, so the next call overwrites an earlier result; index 2 is the x translation.
		view.matrix.getValues(view.matrixValues);
		return view.matrixValues;
	}

	@Test
	public void touchImageZoomsToMaxScalePansToTheEdgeAndClicksOnATap() {
		final TouchImageView view = imageView();
		final AtomicBoolean clicked = new AtomicBoolean();
		view.setOnClickListener(v -> clicked.set(true));
		// A down and an up one pixel apart must count as a tap and reach the click listener.
		touch(view, MotionEvent.ACTION_DOWN, 200, 200);
		touch(view, MotionEvent.ACTION_UP, 201, 201);
		assertTrue(clicked.get());

		pinch(view, MotionEvent.ACTION_DOWN, 100, 300);
		// Pointer index 1 joins at x 300, so the pinch starts with the fingers 200 apart.
		pinch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300);
		// The distance grows from 400 to 2200, eleven times the starting 200, and the test expects
		// saveScale to end exactly at maxScale.
		for (int spread = 100; spread <= 1000; spread += 100) {
			pinch(view, MotionEvent.ACTION_MOVE, 100 - spread, 300 + spread);
		}
		assertEquals(2, view.mode);
		assertEquals(view.maxScale, view.saveScale, 0.001F);
		pinch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -900, 1300);
		touch(view, MotionEvent.ACTION_UP, -900, 200);

		touch(view, MotionEvent.ACTION_DOWN, 200, 200);
		// Dragging far to the right must stop the x translation at 0, and dragging far to the left
		// must stop it at the negative of the view's right field.
		touch(view, MotionEvent.ACTION_MOVE, 2000, 200);
		assertEquals(0.0F, values(view)[2], 0.001F);
		touch(view, MotionEvent.ACTION_MOVE, -2000, 200);
		assertEquals(-view.right, values(view)[2], 0.001F);
		touch(view, MotionEvent.ACTION_UP, -2000, 200);
	}

	@Test
	public void slidingPanelEndsGoneAfterItsAnimationAndKeepsItsStateAcrossSaveAndRestore() {
		final SlidingPanel panel = new SlidingPanel(activity);
		// saveHierarchyState only records views that have an id, and the restored panel needs the
		// same id to receive the state.
		panel.setId(1);
		activity.setContentView(panel);
		panel.hide();
		assertEquals(View.VISIBLE, panel.getVisibility());
		// hide() leaves the panel visible while its animation runs; the panel only turns GONE once
		// the main looper has idled past the animation.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, panel.getVisibility());

		final SparseArray<Parcelable> saved = new SparseArray<Parcelable>();
		panel.saveHierarchyState(saved);
		// The state is written to a Parcel and read back through CREATOR, so SavedState must
		// survive real parcelling and not just an in-memory hand-off.
		final Parcel parcel = Parcel.obtain();
		saved.get(1).writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		saved.put(1, (Parcelable) SlidingPanel.SavedState.CREATOR.createFromParcel(parcel));
		final SlidingPanel restored = new SlidingPanel(activity);
		restored.setId(1);
		restored.restoreHierarchyState(saved);
		assertEquals(View.GONE, restored.getVisibility());
		restored.show();
		assertEquals(View.VISIBLE, restored.getVisibility());
	}

	@Test
	public void animationStarterSkipsGoneViewsAndAnimationHideListenerHidesItsView() {
		final View shown = new View(activity);
		final View gone = new View(activity);
		gone.setVisibility(View.GONE);
		activity.setContentView(shown);
		final Animation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(100);
		animation.setAnimationListener(new AnimationHideListener(shown));
		// AnimationStarter must leave a GONE view without an animation, as the null check below
		// shows.
		new AnimationStarter(gone, animation).run();
		assertNull(gone.getAnimation());
		new AnimationStarter(shown, animation).run();
		assertSame(animation, shown.getAnimation());
		// When the 100 ms animation ends, AnimationHideListener sets the view it was given to
		// GONE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, shown.getVisibility());
	}

	@Test
	public void wallpaperTaskSetsTheBitmapAndReportsTheResult() throws Exception {
		final Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		// One slot per task; null means that task has not reported yet, so the wait polls until
		// both callbacks have run.
		final Boolean[] results = new Boolean[2];
		new WallpaperSetTask(activity, result -> results[0] = result).execute(new Bitmap[] { bitmap });
		// A null bitmap must be reported as false through the callback.
		new WallpaperSetTask(activity, result -> results[1] = result).execute(new Bitmap[] { null });
		Wait.until(() -> results[0] != null && results[1] != null);
		assertTrue(results[0]);
		assertFalse(results[1]);
		// The successful task's bitmap must land in the system slot of Robolectric's
		// WallpaperManager shadow.
		assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
	}

	@Test
	public void rotatedBitmapSwapsItsBoundsAtNinetyDegrees() {
		// 450 degrees comes out as 90 (450 mod 360), and a quarter turn swaps width 100 and height
		// 50 into rotatedWidth 50 and rotatedHeight 100.
		final RotatedBitmap rotated = new RotatedBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 450);
		assertEquals(90, rotated.getRotation());
		assertEquals(50, rotated.rotatedWidth);
		assertEquals(100, rotated.rotatedHeight);
	}

	@Test
	public void fullySkippingStreamsSkipTheWholeCountOverAStreamThatSkipsShort() throws IOException {
		for (int kind = 0; kind < 2; kind++) {
			// The wrapped stream's skip always returns 0, so a wrapper that only passed skip
			// through would never move; both fully skipping classes must still get past the bytes.
			final InputStream stalling = new FilterInputStream(new ByteArrayInputStream(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 })) {
				@Override
				public long skip(final long n) {
					return 0;
				}
			};
			final InputStream in = kind == 0 ? new FullySkippingInputStream(stalling) : new FullySkippingInputStream2(stalling);
			// Of the ten bytes 0 to 9, skipping 4 leaves 4 as the next byte; a skip of 100 then
			// finds only bytes 5 to 9 and returns 5, after which read reports the end.
			assertEquals(4, in.skip(4));
			assertEquals(4, in.read());
			assertEquals(5, in.skip(100));
			assertEquals(-1, in.read());
		}
	}
}
