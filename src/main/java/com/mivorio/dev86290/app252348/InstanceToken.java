package com.mivorio.dev86290.app252348;

/**
 * Shared instance is held by InstanceTokenHolder.
 */
public final class InstanceToken {
	private InstanceToken() {	}

	InstanceToken(final byte b) {
		this();
	}
}
