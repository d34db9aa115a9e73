package com.mivorio.dev86290.app252348;

import android.graphics.drawable.Drawable;

/**
 * Store of drawables keyed by an int index, which LoadWorker checks before loading and then fills.
 */
public interface DrawableCache {
	
	public Drawable getDrawable(int resourceId);
	
	public void putDrawable(int resourceId, Drawable drawable);
	
	/**
	 * May be true while getDrawable still returns null, so callers check both.
	 */
	public boolean containsDrawable(int resourceId);
	
}
