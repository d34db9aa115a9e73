/*
 * setShareIntent and onPrepareSubMenu reach the ShareIntentBuilder shared under historyFileName,
 * so providers with one file name share one intent and one history. The submenu is cleared and
 * rebuilt from getTargets each time it opens, and one ShareItemClickListener serves every item.
 */
package com.mivorio.dev86290.app252348;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * The Share action: its submenu lists the targets of the share intent, most used first, and picking
 * one starts it. The choices are kept in historyFileName.
 */
public final class ShareActionProvider extends ActionProvider {

	static final String DEFAULT_HISTORY_FILE_NAME = "share_history";

	final Context context;
	/**
	 * Change it before setShareIntent; the intent is stored on the builder for the current name
	 * only.
	 */
	String historyFileName = DEFAULT_HISTORY_FILE_NAME;
	ShareEnabledCheck enabledCheck = null;
	final ActionVisibility visibility = new ShareMenuAvailability(this, (byte) 0);

	public ShareActionProvider(final Context context) {
		super(context);
		this.context = context;
	}

	public void setShareIntent(final Intent intent) {
		ShareIntentBuilder.getInstance(context, historyFileName).setIntent(intent);
	}

	@Override
	public View onCreateActionView() {
		// No custom view; with hasSubMenu true the action opens the submenu instead.
		return null;
	}

	@Override
	public boolean hasSubMenu() {
		return true;
	}

	/** One item per target, in the builder's order; the item id is the target's index. */
	@Override
	public void onPrepareSubMenu(final SubMenu subMenu) {
		subMenu.clear();
		final PackageManager pm = context.getPackageManager();
		final List<WeightedResolveInfo> targets = ShareIntentBuilder.getInstance(context, historyFileName).getTargets();
		final ShareItemClickListener listener = new ShareItemClickListener(this, (byte) 0);
		for (int i = 0; i < targets.size(); i++) {
			final ResolveInfo target = targets.get(i).resolveInfo;
			// Label and icon come from the package manager for each resolved activity.
			subMenu.add(0, i, i, target.loadLabel(pm)).setIcon(target.loadIcon(pm)).setOnMenuItemClickListener(listener);
		}
	}
}
