/*
 * Sets the system wallpaper from a bitmap on a background thread, then reports the outcome to a
 * callback on the main thread. The context and the callback are held through weak references. If
 * the context is gone, the result is false. If the callback is gone, or the task was cancelled,
 * nothing is reported.
 */
package com.mivorio.dev86290.app252348;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.IOException;
import java.lang.ref.WeakReference;

public final class WallpaperSetTask extends AsyncTask {
   private WeakReference contextRef = null;
   private WeakReference callbackRef = null;

   public WallpaperSetTask(Context context, WallpaperResultCallback callback) {
      this.contextRef = new WeakReference(context);
      this.callbackRef = new WeakReference(callback);
   }

   /**
    * Returns false for a null bitmap, a collected context, a null manager, or an IOException from
    * setBitmap, which is swallowed.
    */
   private boolean setWallpaper(Bitmap bitmap) {
      boolean result = false;
      Context context = null;
      if(this.contextRef != null) {
         context = (Context)this.contextRef.get();
      }

      if(bitmap != null && context != null) {
         WallpaperManager wpm = WallpaperManager.getInstance(context);
         if(wpm != null) {
            try {
               wpm.setBitmap(bitmap);
               result = true;
            } catch (IOException e) {
            }
         }
      }

      return result;
   }

   @Override
   protected final Object doInBackground(Object[] args) {
      // Only the first bitmap is used; null args give false without touching the wallpaper.
      Bitmap[] bitmaps = (Bitmap[])args;
      Object result;
      if(bitmaps == null) {
         result = Boolean.valueOf(false);
      } else {
         result = Boolean.valueOf(this.setWallpaper(bitmaps[0]));
      }

      return result;
   }

   @Override
   protected final void onCancelled() {
      // Clearing the reference makes a later onPostExecute skip the callback.
      this.callbackRef = null;
   }

   @Override
   protected final void onPostExecute(Object obj) {
      // Never null, because doInBackground always returns a Boolean.
      Boolean result = (Boolean)obj;
      if(this.callbackRef != null) {
         WallpaperResultCallback callback = (WallpaperResultCallback)this.callbackRef.get();
         if(callback != null) {
            callback.onResult(result.booleanValue());
         }
      }

   }
}
