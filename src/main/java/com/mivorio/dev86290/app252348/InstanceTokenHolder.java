package com.mivorio.dev86290.app252348;

/**
 * Holds the shared InstanceToken instance.
 */
final class InstanceTokenHolder {
	public static final InstanceToken instance = new InstanceToken((byte) 0);
}
