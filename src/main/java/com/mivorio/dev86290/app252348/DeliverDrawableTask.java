/*
 * Runs on the thread of the loader's handler and passes the drawable that LoadWorker just decoded
 * to the request's callback; a request with no callback is dropped.
 */
package com.mivorio.dev86290.app252348;

import android.graphics.drawable.Drawable;

final class DeliverDrawableTask implements Runnable {
	
	DeliverDrawableTask(final LoadWorker worker, final LoadRequest request, final Drawable drawable) {
		this.worker = worker;
		this.request = request;
		this.drawable = drawable;
	}
	
	final LoadWorker worker;
	final LoadRequest request;
	final Drawable drawable;

	@Override
	public final void run() {
		if ( request.callback != null ) {
			request.callback.onDrawableReady(drawable);
		}
	}
}
