package com.mivorio.dev86290.app252348;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

	/** Runs the specified intent through AdManagerHelper. */
	public static void launchIntent(final Activity currActivity, final Intent intent) {

		// Initialization runs on every call, before the launch is handed over.
		AdManagerHelper.initialize();

		AdManagerHelper.launch(currActivity, new LaunchTask(currActivity, intent));
	}

	/**
	 * The class name is resolved against the app's package: "ui.Home" in package "com.x" becomes
	 * "com.x.ui.Home". activityName is not used.
	 */
	public static void launchActivityByName(final Activity currActivity, final String packageRelativeClassName, final String activityName) {

		final String fullClassName = currActivity.getPackageName() + "." + packageRelativeClassName;

		// A missing class, or one that cannot be instantiated or accessed, ends the call with
		// nothing launched and nothing thrown.
		try {
			final Class<?> targetClass = Class.forName(fullClassName);
			final boolean isActivity = Activity.class.isAssignableFrom(targetClass);

			if (isActivity) {
				final Intent newIntent = new Intent(currActivity, targetClass);
				// CLEAR_TOP reuses an existing instance of the target in the task and clears the
				// activities above it.
				newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				AdManagerHelper.initialize();
				AdManagerHelper.launch(currActivity, new LaunchTask(currActivity, newIntent));
			} else {
				// not an activity: call each runIntent method of a new instance with the current activity
				final Object instance = targetClass.newInstance();

				final Method[] declaredMethods = targetClass.getDeclaredMethods();
				// Every declared method named runIntent is invoked, and exceptions thrown inside
				// them are swallowed.
				for (final Method method : declaredMethods) {
					if (method.getName().equals("runIntent")) {
						try {
							method.invoke(instance, currActivity);
						} catch (final InvocationTargetException ite) {
							// ignored
						}
					}
				}
			}
		} catch (final ClassNotFoundException cnfe) {
			// ignored
		} catch (final InstantiationException ie) {
			// ignored
		} catch (final IllegalAccessException iae) {
			// ignored
		}

	}

}
