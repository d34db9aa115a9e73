/*
 * On execute, checks the owner's session and calls onLoggedIn or onLoggedOut on Twitter14548 to
 * match it.
 */
package com.mivorio.dev86290.app252348;

final class TwitterFeedToggle implements ActionCallback {
   final Twitter14548 owner;

   TwitterFeedToggle(Twitter14548 twitter) {
      this.owner = twitter;
   }

   @Override
   public final void execute() {
      if(this.owner.session.isLoggedIn()) {
         this.owner.onLoggedIn();
      } else {
         this.owner.onLoggedOut();
      }

   }
}
