/*
 * Holds two static sample counters starting at zero; isEnabled always returns false.
 */
package com.mivorio.dev86290.app252348;

public final class AdState {
   public static int sampleLimit = 0;
   public static int sampleCount = 0;

   public static boolean isEnabled() {
      return false;
   }
}
