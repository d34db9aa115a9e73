package com.mivorio.dev86290.app252348;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hiding only at the end keeps the panel visible during the animation.
 */
final class PanelHideListener implements Animation.AnimationListener {
   final SlidingPanel panel;

   PanelHideListener(SlidingPanel slidingPanel) {
      this.panel = slidingPanel;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      this.panel.setVisibility(View.GONE);
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }
}
