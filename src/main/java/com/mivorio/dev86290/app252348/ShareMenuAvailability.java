/*
 * Reports the share menu as available only when the provider holds a ShareEnabledCheck and that
 * check returns true; without a check the menu is unavailable.
 */
package com.mivorio.dev86290.app252348;

final class ShareMenuAvailability implements ActionVisibility {
   final ShareActionProvider provider;

   private ShareMenuAvailability(ShareActionProvider provider) {
      this.provider = provider;
   }

   ShareMenuAvailability(ShareActionProvider provider, byte ignored) {
      this(provider);
   }

   @Override
   public final boolean isAvailable() {
      boolean result = false;
      if(this.provider.enabledCheck != null) {
         ShareEnabledCheck callback = this.provider.enabledCheck;
         result = callback.isEnabled();
      }

      return result;
   }
}
