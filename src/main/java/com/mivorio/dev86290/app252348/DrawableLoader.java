/*
 * Holds the shared state of an icon loader: a queue of LoadRequest objects, a cache, and a handler
 * for delivering results. It also holds weak references to the Context and to a TypedArray of
 * icons, which LoadWorker reads on loaderThread. When the array reference has been cleared,
 * reloadIcons recycles the old array and obtains a new one.
 */
package com.mivorio.dev86290.app252348;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DrawableLoader {
	
	/**
	 * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
	 * that constructs the loader, and every delivery task runs there.
	 */
	final Handler mainHandler = new Handler();
	final LoadWorker loaderTask = new LoadWorker(this, (byte) 0);
	final DrawableCache drawableCache;
	final ArrayList pendingRequests;
	WeakReference contextRef = null;
	WeakReference typedArrayRef = null;
	private int iconArrayRes = 0;
	/**
	 * Created around loaderTask but not started here.
	 */
	Thread loaderThread = new Thread(loaderTask);
	
	DrawableLoader(final DrawableCache drawableCache, final Context context) {
		this.drawableCache = drawableCache;
		this.pendingRequests = new ArrayList();
		
		this.iconArrayRes = R.array.activity_000_icons;
		this.contextRef = new WeakReference(context);
		final Resources r = context.getResources();
		if ( r != null ) {
			// A null Resources leaves typedArrayRef null, and LoadWorker then calls reloadIcons on
			// its first cache miss.
			this.typedArrayRef = new WeakReference(r.obtainTypedArray(R.array.activity_000_icons));
		}
	}
	
	public final void recycleTypedArray() {
		if ( typedArrayRef != null ) { 
			TypedArray ta = (TypedArray) typedArrayRef.get();
			if ( ta != null ) {
				ta.recycle();
			}
		}
	}

	public final void reloadIcons(final Resources r) {
		recycleTypedArray();
		if ( r != null ) {
			typedArrayRef = new WeakReference(r.obtainTypedArray(iconArrayRes));
		}
	}
}
