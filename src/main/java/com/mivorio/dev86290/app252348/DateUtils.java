/*
 * Both helpers format through one UTC formatter, so every date they return has the same
 * 19-character form and sorts correctly as text.
 */
package com.mivorio.dev86290.app252348;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;

/**
 * Feed dates in one text form, "yyyy-MM-dd HH:mm:ss" in UTC, whether they come as RSS (RFC 822) or
 * Atom (RFC 3339) dates.
 */
final class DateUtils {

	/**
	 * The zone lets format take an Instant, which has no date fields of its own; without it
	 * currentDate would throw.
	 */
	private static final DateTimeFormatter DATE_FORM = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US).withZone(ZoneOffset.UTC);

	static String currentDate() {
		return DATE_FORM.format(Instant.now());
	}

	/** A date that parses as neither form is returned as it came, trimmed. */
	static String normalizeDate(final String value) {
		// A null value throws NullPointerException here; the RSS form is tried first, then ISO
		// with an offset.
		final String text = value.trim();
		try {
			// The parsed time is converted to UTC: 13:00:00 at offset +0200 comes out as 11:00:00.
			return DATE_FORM.format(ZonedDateTime.parse(text, DateTimeFormatter.RFC_1123_DATE_TIME));
		} catch (final DateTimeParseException notRss) {
			try {
				// OffsetDateTime.parse needs an explicit offset, so an Atom date without one falls
				// through to the raw text.
				return DATE_FORM.format(OffsetDateTime.parse(text));
			} catch (final DateTimeParseException notAtom) {
				return text;
			}
		}
	}
}
