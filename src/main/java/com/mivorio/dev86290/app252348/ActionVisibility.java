/*
 * Asked each time a menu is prepared; Rss34987 shows or hides Share by it.
 */
package com.mivorio.dev86290.app252348;

/**
 * Decides whether an action is offered in the menu.
 */
interface ActionVisibility {

	boolean isAvailable();
}
