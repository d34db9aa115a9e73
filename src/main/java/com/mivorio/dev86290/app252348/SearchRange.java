/*
 * Only LATEST exists; Twitter14548 passes it when it starts a search.
 */
package com.mivorio.dev86290.app252348;

/**
 * Which tweets a search asks for.
 */
enum SearchRange {
	LATEST
}
