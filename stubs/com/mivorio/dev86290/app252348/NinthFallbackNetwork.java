package com.mivorio.dev86290.app252348;

/**
 * Stands in for an ad network, which is not rebuilt here: as DisabledNetwork, it is never enabled
 * and shows nothing.
 */
public final class NinthFallbackNetwork extends DisabledNetwork {
}
