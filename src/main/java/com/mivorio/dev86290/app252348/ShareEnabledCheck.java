/*
 * Single callback that reports whether sharing is enabled; ShareMenuAvailability asks it.
 */
package com.mivorio.dev86290.app252348;

public interface ShareEnabledCheck {
   boolean isEnabled();
}
