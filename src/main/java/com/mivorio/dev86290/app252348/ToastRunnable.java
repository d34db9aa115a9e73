package com.mivorio.dev86290.app252348;

import android.widget.Toast;

/**
 * Shows a toast from a thread with a Looper.
 */
final class ToastRunnable implements Runnable {
   String message;
   final RssService service;

   public ToastRunnable(RssService service, String message) {
      this.service = service;
      this.message = message;
   }

   @Override
   public final void run() {
      Toast.makeText(this.service, this.message, Toast.LENGTH_SHORT).show();
   }
}
