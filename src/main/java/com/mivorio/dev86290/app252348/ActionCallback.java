/*
 * A no-argument action run on the caller's thread; results travel through fields.
 */
package com.mivorio.dev86290.app252348;

/**
 * An action that a screen runs: a menu action, or a check on resume.
 */
interface ActionCallback {

	void execute();
}
