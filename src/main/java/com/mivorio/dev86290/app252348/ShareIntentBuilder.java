/*
 * getInstance keeps one builder per history file name; setIntent stores the intent, getTargets
 * resolves and weights the activities that accept it into the builder's own list, and
 * getIntentForItem indexes that list. getTargets must therefore run before getIntentForItem, and a
 * later getTargets call rebuilds the list the indices refer to. Counts live in a private
 * SharedPreferences file keyed by the flattened component name.
 */
package com.mivorio.dev86290.app252348;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * One per history file: holds the share intent, lists the activities that take it, weighted by
 * how often each was chosen, and aims the intent at the chosen one.
 */
final class ShareIntentBuilder {

	private static final HashMap<String, ShareIntentBuilder> instances = new HashMap<String, ShareIntentBuilder>();

	Context context;
	final String historyFileName;
	Intent intent = null;
	final ArrayList<WeightedResolveInfo> targets = new ArrayList<WeightedResolveInfo>();

	private ShareIntentBuilder(final String historyFileName) {
		this.historyFileName = historyFileName;
	}

	static synchronized ShareIntentBuilder getInstance(final Context context, final String historyFileName) {
		ShareIntentBuilder builder = instances.get(historyFileName);
		if (builder == null) {
			builder = new ShareIntentBuilder(historyFileName);
			instances.put(historyFileName, builder);
		}
		// Replaced on every call with the application context, so a shared builder never holds an
		// Activity.
		builder.context = context.getApplicationContext();
		return builder;
	}

	void setIntent(final Intent intent) {
		this.intent = intent;
	}

	private SharedPreferences history() {
		return context.getSharedPreferences(historyFileName, Context.MODE_PRIVATE);
	}

	private static ComponentName componentOf(final ResolveInfo target) {
		final ActivityInfo activity = target.activityInfo;
		return new ComponentName(activity.packageName, activity.name);
	}

	/** The targets of the share intent, most chosen first. */
	List<WeightedResolveInfo> getTargets() {
		targets.clear();
		if (intent != null) {
			final SharedPreferences history = history();
			for (final ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
				final WeightedResolveInfo target = new WeightedResolveInfo(this, resolveInfo);
				// A target never chosen weighs 0.
				target.weight = history.getInt(componentOf(resolveInfo).flattenToString(), 0);
				targets.add(target);
			}
			Collections.sort(targets);
		}
		return targets;
	}

	/** The share intent aimed at target index, recording the choice; null for no such target. */
	Intent getIntentForItem(final int index) {
		// With no intent, or before getTargets has filled the list, every index gives null.
		if (intent == null || index < 0 || index >= targets.size()) {
			return null;
		}
		final ComponentName component = componentOf(targets.get(index).resolveInfo);
		final String key = component.flattenToString();
		final SharedPreferences history = history();
		// Counts one more choice, say 2 becoming 3, written in the background by apply.
		history.edit().putInt(key, history.getInt(key, 0) + 1).apply();
		// A copy is aimed at the component, so the stored intent stays open to every target.
		return new Intent(intent).setComponent(component);
	}
}
