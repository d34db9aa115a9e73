/*
 * onCreate inflates one row per title, pairs titles and class names by index, queues one icon
 * request per row on a single DrawableLoader, and starts the loader's thread only after every row
 * is queued. A tap hands the row's class name and title to ActivityLauncher.
 */
package com.mivorio.dev86290.app252348;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The home screen: one row per section, with its icon, title and the class that opens it, all
 * taken by index from the activity_000 arrays.
 */
public final class Home extends Activity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		final Resources r = getResources();
		final String[] titles = r.getStringArray(R.array.activity_000_titles);
		// Must have at least as many entries as titles, or classNames[i] throws.
		final String[] classNames = r.getStringArray(R.array.activity_000_classes);
		final ViewGroup sections = (ViewGroup) findViewById(R.id.sections);
		final DrawableLoader loader = new DrawableLoader(new LruDrawableCache(this), this);

		for (int i = 0; i < titles.length; i++) {
			final View row = getLayoutInflater().inflate(R.layout.home_row, sections, false);
			final ImageView icon = (ImageView) row.findViewById(R.id.section_icon);
			final String title = titles[i];
			final String className = classNames[i];
			((TextView) row.findViewById(R.id.section_title)).setText(title);
			// The icon's tag and the callback both carry the row index i.
			icon.setTag(Integer.valueOf(i));

			final LoadRequest request = new LoadRequest(loader, (byte) 0);
			request.resourceId = i;
			request.callback = new ImageViewDrawableCallback(icon, i);
			loader.pendingRequests.add(request);

			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					ActivityLauncher.launchActivityByName(Home.this, className, title);
				}
			});
			sections.addView(row);
		}
		// Started once, after the loop, so the thread begins with every request already in
		// pendingRequests.
		loader.loaderThread.start();
	}
}
