/*
 * When executed, calls refresh(true) on the Rss34987 activity it was built with.
 */
package com.mivorio.dev86290.app252348;

final class RssDetailRefreshCallback implements ActionCallback {
   final Rss34987 activity;

   RssDetailRefreshCallback(Rss34987 activity) {
      this.activity = activity;
   }

   @Override
   public final void execute() {
      this.activity.refresh(true);
   }
}
