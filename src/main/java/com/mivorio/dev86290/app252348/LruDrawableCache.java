/*
 * Drawable cache backed by Picasso's LruCache. Each drawable is stored as a Bitmap under the
 * decimal string of its int key, so 12 becomes "12". Each get wraps the cached bitmap in a new
 * BitmapDrawable, which needs the Context that is held weakly here. If that context is gone,
 * getDrawable returns null even though containsDrawable still reports true.
 */
package com.mivorio.dev86290.app252348;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {

	private WeakReference contextRef = null;
	private final LruCache memoryCache;

	public LruDrawableCache(final Context context) {
		memoryCache = new LruCache(context);
		this.contextRef = new WeakReference(context);
	}

	@Override
	public final Drawable getDrawable(final int resourceId) {
		Drawable retDrawable = null;
		Bitmap cachedBitmap = null;
		cachedBitmap = memoryCache.get(Integer.toString(resourceId));
		Context context = null;
		Resources resources = null;
	
		if (this.contextRef != null) {
			context = (Context) this.contextRef.get();
			if ( context != null ) {
				resources = context.getResources();
			}
		}
		
		if ( cachedBitmap != null &&
				resources != null ) {
			// A new BitmapDrawable is built on every call, so callers get separate Drawable
			// objects that share one bitmap.
			retDrawable = new BitmapDrawable(resources, cachedBitmap);
		}

		return retDrawable;
	}

	@Override
	public final void putDrawable(final int resourceId, final Drawable drawable) {
		Bitmap bitmap = null;
		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else {

			// A drawable that is not a BitmapDrawable is drawn onto a bitmap at its intrinsic
			// size. The drawable must be non-null, because it is dereferenced here.
			int width = drawable.getIntrinsicWidth();
			int height = drawable.getIntrinsicHeight();
				
			// A drawable with no intrinsic size, such as one reporting -1, is clamped to a 1x1
			// bitmap.
			if ( width <= 0 ) {
				width = 1;
			}
			if ( height <= 0 ) {
				height = 1;
			}
			
			bitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
			
			final Canvas canvas = new Canvas( bitmap );
			drawable.setBounds( 0, 0, canvas.getWidth(), canvas.getHeight() );
			drawable.draw( canvas );
		}
		// A BitmapDrawable whose bitmap is null is not stored.
		if ( bitmap != null ) {
			memoryCache.set(Integer.toString(resourceId), bitmap);
		}
	}

	@Override
	public final boolean containsDrawable(final int resourceId) {
		final Bitmap cachedBitmap = memoryCache.get(Integer.toString(resourceId));
		return cachedBitmap != null;
	}
}
