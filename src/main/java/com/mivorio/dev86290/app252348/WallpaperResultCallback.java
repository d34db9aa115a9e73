/*
 * Receives whether the wallpaper was set; WallpaperSetTask calls it after running.
 */
package com.mivorio.dev86290.app252348;

public interface WallpaperResultCallback {
   void onResult(boolean result);
}
