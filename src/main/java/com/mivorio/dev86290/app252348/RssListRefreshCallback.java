/*
 * When executed, asks the Rss34986 activity it holds to refresh, always passing true.
 */
package com.mivorio.dev86290.app252348;

final class RssListRefreshCallback implements ActionCallback {
   final Rss34986 activity;

   RssListRefreshCallback(Rss34986 activity) {
      this.activity = activity;
   }

   @Override
   public final void execute() {
      this.activity.refresh(true);
   }
}
