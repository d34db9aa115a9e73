/*
 * Drains the loader's pending queue in FIFO order while holding its own lock. A request that is
 * already cached gets a DeliverRequestTask. Otherwise the icon is decoded from the TypedArray,
 * stored in the cache, and posted back through a DeliverDrawableTask. Both tasks go through the
 * loader's handler, so callbacks never run on this thread.
 */
package com.mivorio.dev86290.app252348;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class LoadWorker implements Runnable {
	
	private LoadWorker(final DrawableLoader owner) {
		this.owner = owner;
	}

	LoadWorker(final DrawableLoader owner, final byte b) {
		this(owner);
	}
	
	final DrawableLoader owner;
	
	@Override
	public final void run() {
		synchronized ( this ) {
			while(owner.pendingRequests.size() > 0) {
				final LoadRequest request = (LoadRequest) owner.pendingRequests.remove(0);
				if ( request == null ) {
					continue;
				}
				if ( owner.drawableCache.containsDrawable(request.resourceId) &&
						owner.drawableCache.getDrawable(request.resourceId) != null ) {
					// Only the request is passed, and the drawable is looked up again when the
					// task runs.
					owner.mainHandler.post(new DeliverRequestTask(this, request));
				} else {
					Context context = null;
					TypedArray typedArray = null;
					if ( owner.contextRef != null ) {
						 context = (Context) owner.contextRef.get();
					}
					if ( owner.typedArrayRef != null ) {
						typedArray = (TypedArray) owner.typedArrayRef.get();
					}
					// The array can be cleared while the context is still alive; reloadIcons then
					// recycles whatever is left and obtains a fresh array from the context's
					// resources.
					if ( typedArray == null && context != null ) {
						final Resources r = context.getResources();
						owner.reloadIcons(r);
						if ( owner.typedArrayRef != null ) {
							typedArray = (TypedArray) owner.typedArrayRef.get();
						}
					}
					if ( context != null && typedArray != null ) {
						// The index must pass all three bounds. With an array of length 5,
						// resourceId 7 passes the first check but fails the length check, and no
						// callback is ever made.
						if ( request.resourceId >= 0 && request.resourceId < 16777215 ) {
							if ( request.resourceId < typedArray.length() ) {
								
								try {
									// A NotFoundException is swallowed below, which also leaves
									// the request without a callback.
									Drawable drawable = typedArray.getDrawable(request.resourceId);
									if ( drawable != null ) {
										owner.drawableCache.putDrawable(request.resourceId, drawable);
										owner.mainHandler.post(new DeliverDrawableTask(this, request, drawable));
									}
								} catch ( Resources.NotFoundException nfe ) {
									// resource missing; skip it
								}
							}
						}
					}
				}
			}
		}
	}
}
