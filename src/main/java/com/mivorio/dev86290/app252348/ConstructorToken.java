package com.mivorio.dev86290.app252348;

/**
 * Shared instance is held by ConstructorTokenHolder.
 */
public final class ConstructorToken {
	/**
	 * The private constructor keeps construction inside this class. The package-private byte
	 * overload lets ConstructorTokenHolder build the shared instance.
	 */
	private ConstructorToken() {	}

	ConstructorToken(final byte b) {
		this();
	}
}
