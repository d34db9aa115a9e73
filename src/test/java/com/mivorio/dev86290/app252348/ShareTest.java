/*
 * Tests the Share submenu of the RSS detail screen: which apps it lists, in what order, and the
 * intent it sends. Before each test, two activities accepting plain-text ACTION_SEND are
 * registered with the shadow package manager. The detail screen is built from a FeedEntry carried
 * in its launching intent, and its options menu is read out of the window's panel state by
 * reflection.
 */
package com.mivorio.dev86290.app252348;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.Menu;
import android.view.SubMenu;
import android.view.Window;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * Only class names are compared, and the test does not know which target comes first until it
	 * reads the menu.
	 */
	private static final ComponentName MAIL = new ComponentName("org.example.mail", "org.example.mail.Compose");
	private static final ComponentName CHAT = new ComponentName("org.example.chat", "org.example.chat.Send");

	@Before
	public void registerShareTargets() throws Exception {
		final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		for (final ComponentName target : new ComponentName[] { MAIL, CHAT }) {
			shadowOf(pm).addActivityIfNotPresent(target);
			final IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
			filter.addDataType("text/plain");
			// The DEFAULT category is what lets an activity match an implicit intent passed to
			// startActivity.
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			shadowOf(pm).addIntentFilterForActivity(target, filter);
		}
	}

	private static Rss34987 detail(final String link) {
		final FeedEntry entry = new FeedEntry(null, 0L, false, false);
		entry.setField("title", "Title");
		entry.setField("link", link);
		// The entry goes through putExtra, so FeedEntry must be one of the Parcelable or
		// Serializable kinds an Intent can carry.
		return Robolectric.buildActivity(Rss34987.class, new Intent().putExtra(Rss34986.EXTRA_ENTRY, entry)).setup().get();
	}

	private static Menu optionsMenu(final Rss34987 activity) {
		// false asks for the existing options panel state without creating one; the method and
		// field names are internal to the platform window class.
		final Object panel = ReflectionHelpers.callInstanceMethod(activity.getWindow(), "getPanelState",
				ClassParameter.from(int.class, Window.FEATURE_OPTIONS_PANEL), ClassParameter.from(boolean.class, false));
		return ReflectionHelpers.getField(panel, "menu");
	}

	/** Opens the Share submenu and picks the target at index; returns the intent that started. */
	private static Intent choose(final Rss34987 activity, final int index) {
		activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.share, 0);
		// The index is passed as an item id, so the submenu items are expected to carry ids equal
		// to their positions.
		activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, index, 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void shareListsTargetsMostChosenFirstAndStartsTheChosenOne() {
		final Rss34987 activity = detail("http://127.0.0.1/a.html");
		final Menu menu = optionsMenu(activity);
		assertTrue(menu.findItem(R.id.share).isVisible());

		final Intent first = choose(activity, 0);
		final SubMenu targets = menu.findItem(R.id.share).getSubMenu();
		assertEquals(2, targets.size());
		final String firstListed = targets.getItem(0).getTitle().toString();
		// The first pick happens before any choices are counted, so the test takes whatever is
		// listed first and treats the other target as the second.
		final ComponentName second = firstListed.equals(CHAT.getClassName()) ? MAIL : CHAT;
		assertEquals(firstListed, first.getComponent().getClassName());
		assertEquals(Intent.ACTION_SEND, first.getAction());
		assertEquals("http://127.0.0.1/a.html", first.getStringExtra(Intent.EXTRA_TEXT));

		// After the first pick each target has been chosen once and index 1 still holds the second
		// target; picking it again gives it two choices against one, so reopening the menu must
		// list it first.
		assertEquals(second, choose(activity, 1).getComponent());
		assertEquals(second, choose(activity, 1).getComponent());
		activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.share, 0);
		assertEquals(second.getClassName(), targets.getItem(0).getTitle().toString());
	}

	@Test
	public void shareIsNotOfferedWithoutALinkOrWithoutAnEnabledCheck() {
		assertFalse(optionsMenu(detail("")).findItem(R.id.share).isVisible());
		// A provider built on the bare application reports its visibility check as unavailable.
		assertFalse(new ShareActionProvider(RuntimeEnvironment.getApplication()).visibility.isAvailable());
	}
}
