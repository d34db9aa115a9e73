/*
 * Receives a drawable once it is loaded, on the thread of the loader's handler.
 */
package com.mivorio.dev86290.app252348;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
	
	public void onDrawableReady(Drawable drawable);
	
}
