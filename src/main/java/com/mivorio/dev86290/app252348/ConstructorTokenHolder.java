package com.mivorio.dev86290.app252348;

/**
 * Holds the shared ConstructorToken instance.
 */
final class ConstructorTokenHolder {
	/**
	 * Built once, when this holder class is first initialized. The byte argument is ignored.
	 */
	public static final ConstructorToken instance = new ConstructorToken((byte) 0);
}
