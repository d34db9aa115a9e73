package com.mivorio.dev86290.app252348;

/**
 * Where an ad is placed in its group.
 */
public interface AdPlacement {
}
