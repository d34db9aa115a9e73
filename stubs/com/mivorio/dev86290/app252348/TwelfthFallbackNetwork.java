package com.mivorio.dev86290.app252348;

/**
 * Stands in for an ad network, which is not rebuilt here: see AdNetworkStandIn.
 */
public final class TwelfthFallbackNetwork extends AdNetworkStandIn {
}
