/*
 * Callback that puts a loaded drawable into an ImageView, but only while the view's tag is still
 * the Integer given at construction. This way a result that arrives after the view was given a
 * different tag is dropped.
 */
package com.mivorio.dev86290.app252348;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewDrawableCallback implements DrawableCallback {
	
	private final SoftReference imageRef;
	private final int placeholderId;
	
	public ImageViewDrawableCallback(final ImageView imageView, final int placeholderId) {
		// A soft reference, so a pending load does not keep the view from being collected when
		// memory is short.
		this.imageRef = new SoftReference(imageView);
		this.placeholderId = placeholderId;
	}

	@Override
	public final void onDrawableReady(final Drawable drawable) {
		final ImageView imageView = (ImageView) this.imageRef.get();
		if ( imageView != null ) {
			final Object tag = imageView.getTag();
			if ( tag != null && tag instanceof Integer ) {
				final int tagValue = ((Integer) tag).intValue();
				if ( tagValue == placeholderId ) {
					// Clearing the tag means a second delivery to this view is ignored. For
					// example, with tag 3 and placeholderId 3 the drawable is set and the tag is
					// cleared; with tag 5 nothing happens.
					imageView.setTag(null);
					imageView.setImageDrawable(drawable);
				}
			}
		}
	}
}
