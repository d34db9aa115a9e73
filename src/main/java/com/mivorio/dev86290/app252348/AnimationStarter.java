/*
 * Starts an animation on a view held only through a weak reference, so a queued task does not keep
 * the view alive. It does nothing if the view was collected, the animation is null, or the view is
 * GONE; an INVISIBLE view still animates.
 */
package com.mivorio.dev86290.app252348;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {

	private final WeakReference viewRef;
	private final Animation animation;

	public AnimationStarter(final View view, final Animation animation) {
		this.viewRef = new WeakReference(view);
		this.animation = animation;
	}

	@Override
	public final void run() {
		final View view = (View) this.viewRef.get();
		
		if ( view != null && this.animation != null ) {
			if (view.getVisibility() != View.GONE) {
				view.startAnimation(this.animation);
			}
		}
	}
}
