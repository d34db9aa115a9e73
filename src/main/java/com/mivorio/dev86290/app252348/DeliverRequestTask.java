/*
 * Handles a request that was already cached by reading the drawable from the cache again when the
 * task runs, on the handler's thread. No callback fires if the cache now returns null.
 */
package com.mivorio.dev86290.app252348;

import android.graphics.drawable.Drawable;

final class DeliverRequestTask implements Runnable {
	
	DeliverRequestTask(final LoadWorker worker, final LoadRequest request) {
		this.worker = worker;
		this.request = request;
	}
	
	final LoadWorker worker;
	final LoadRequest request;

	@Override
	public final void run() {
		if ( request.callback != null ) {
			final Drawable drawable = worker.owner.drawableCache.getDrawable(request.resourceId);
			if ( drawable != null ) {
				request.callback.onDrawableReady(drawable);
			}
		}
	}
}
