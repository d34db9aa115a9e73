/*
 * An AdNetworkBase implementation that does nothing: isEnabled, canShowInView and showInGroup all
 * return false, and its priority is 0.
 */
package com.mivorio.dev86290.app252348;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullAdProvider2 extends AdNetworkBase {
   @Override
   protected final boolean isEnabled() {
      return false;
   }

   @Override
   protected final boolean canShowInView(Activity activity, View adView) {
      return false;
   }

   @Override
   public final boolean showInGroup(Activity activity, ViewGroup adContainer, AdPlacement adPlacement) {
      return false;
   }

   @Override
   protected final int getPriority() {
      return 0;
   }
}
