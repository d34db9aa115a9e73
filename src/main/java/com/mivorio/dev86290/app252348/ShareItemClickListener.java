/*
 * Click handler for share menu items. It gets the ShareIntentBuilder for the provider's context
 * and history file, asks it for the intent matching the clicked item's id, and starts that intent
 * from the provider's context.
 */
package com.mivorio.dev86290.app252348;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
   final ShareActionProvider provider;

   private ShareItemClickListener(ShareActionProvider provider) {
      this.provider = provider;
   }

   ShareItemClickListener(ShareActionProvider provider, byte ignored) {
      this(provider);
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      Intent intent = ShareIntentBuilder.getInstance(this.provider.context, this.provider.historyFileName).getIntentForItem(item.getItemId());
      if(intent != null) {
         this.provider.context.startActivity(intent);
      }

      // The click counts as handled even when no intent matched.
      return true;
   }
}
