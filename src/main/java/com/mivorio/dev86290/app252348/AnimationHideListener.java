/*
 * Sets a view to GONE when an animation ends and ignores the start and repeat events. The view is
 * held only through a weak reference, so a view that has already been collected is left alone.
 */
package com.mivorio.dev86290.app252348;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationHideListener implements Animation.AnimationListener {
   /**
    * A weak reference does not keep the view from being garbage collected.
    */
   final WeakReference viewRef;
   final int hiddenVisibility;

   public AnimationHideListener(View view) {
      this.viewRef = new WeakReference(view);
      this.hiddenVisibility = View.GONE;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      View view = (View)this.viewRef.get();
      // The view may have been collected before the animation finished.
      if(view != null) {
         view.setVisibility(this.hiddenVisibility);
      }

   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }
}
