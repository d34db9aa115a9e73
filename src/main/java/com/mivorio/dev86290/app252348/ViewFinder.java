/*
 * Static lookup of a view by id, delegating to findViewById on the given root.
 */
package com.mivorio.dev86290.app252348;

import android.view.View;

final class ViewFinder {

	/** The view with the given id in the tree under root, or null. */
	static View findView(final View root, final int id) {
		return root.findViewById(id);
	}
}
