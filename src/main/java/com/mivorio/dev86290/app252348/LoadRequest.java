/*
 * One queued icon load. resourceId is an index into the loader's icon array, and callback is
 * notified once the icon is ready.
 */
package com.mivorio.dev86290.app252348;

final class LoadRequest {

	private LoadRequest(final DrawableLoader owner) {
		this.owner = owner;
	}

	LoadRequest(final DrawableLoader owner, final byte b) {
		this(owner);
	}
	
	final DrawableLoader owner;

	/**
	 * Public and mutable, so the caller sets both fields after construction and before the request
	 * is queued.
	 */
	public int resourceId;
	public DrawableCallback callback;
}
