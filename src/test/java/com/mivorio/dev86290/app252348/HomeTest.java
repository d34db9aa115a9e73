/*
 * Drives the Home activity under Robolectric: its section rows, the click that opens a section,
 * and ActivityLauncher's ways of starting things. Started activities are read back from the shadow
 * instead of really being launched, so each test checks the intent the code would have sent.
 */
package com.mivorio.dev86290.app252348;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private final Home home = Robolectric.buildActivity(Home.class).setup().get();
	/**
	 * Read once per test instance from a freshly resumed Home; the tests expect exactly two rows
	 * in it.
	 */
	private final ViewGroup sections = (ViewGroup) home.findViewById(R.id.sections);

	/** The start: prints what the home screen shows. */
	@Test
	public void startShowsEverySectionWithItsIcon() throws Exception {
		assertEquals(2, sections.getChildCount());
		for (int i = 0; i < sections.getChildCount(); i++) {
			final ImageView icon = (ImageView) sections.getChildAt(i).findViewById(R.id.section_icon);
			// The icon is polled for rather than read at once, because it need not be set by the
			// time setup returns; once it is loaded, its tag must be null.
			Wait.until(() -> icon.getDrawable() != null);
			assertNull(icon.getTag());
			System.out.println("Home: " + ((TextView) sections.getChildAt(i).findViewById(R.id.section_title)).getText()
					+ " [icon " + icon.getDrawable().getIntrinsicWidth() + "x" + icon.getDrawable().getIntrinsicHeight() + "]");
		}
		assertEquals("News", ((TextView) sections.getChildAt(0).findViewById(R.id.section_title)).getText().toString());
	}

	@Test
	public void tappingARowStartsItsSectionOnTop() {
		sections.getChildAt(1).performClick();
		final Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(Twitter14548.class.getName(), started.getComponent().getClassName());
		// With CLEAR_TOP, a section already in the back stack is brought forward and the
		// activities above it are removed, instead of a second copy being stacked.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	/**
	 * Has a public runIntent(Activity) that launchActivityByName is expected to call instead of
	 * starting an activity. The field is static so the test can read the result without a
	 * reference to whichever instance ran.
	 */
	public static final class IntentRunner {
		static Activity ranWith;

		public void runIntent(final Activity activity) {
			ranWith = activity;
		}
	}

	@Test
	public void launchByNameIgnoresUnknownClassesAndRunsOtherClassesRunIntent() {
		ActivityLauncher.launchActivityByName(home, "NoSuchSection", "Nothing");
		assertNull(shadowOf(home).getNextStartedActivity());

		// The name has no package and uses $ for the nested class, so the launcher must resolve it
		// within the app's own package.
		ActivityLauncher.launchActivityByName(home, "HomeTest$IntentRunner", "Runner");
		assertSame(home, IntentRunner.ranWith);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void launchIntentStartsTheGivenIntent() {
		final Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/"));
		ActivityLauncher.launchIntent(home, view);
		// assertSame shows the very Intent object is passed on, not a rebuilt copy.
		assertSame(view, shadowOf(home).getNextStartedActivity());
	}
}
