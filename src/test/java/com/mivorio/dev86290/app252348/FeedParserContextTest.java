/*
 * Feeds fixed RSS 2.0 and Atom documents to FeedParserContext and checks the FeedEntry fields it
 * fills in. The RSS case covers full content, media thumbnails, a thumbnail taken from an inline
 * img, the channel image copied onto every item, and dates converted to UTC in year-month-day
 * hour:minute:second form. The Atom case covers nested xml:base resolution, link choice by rel and
 * type, and dates that do not parse. RssTest serves these same two documents as its feed.
 */
package com.mivorio.dev86290.app252348;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

public class FeedParserContextTest {

	/**
	 * The first item has a full-content element and a media thumbnail. The second has neither, so
	 * its thumbnail must come from the img tag inside its CDATA description, and its pubDate
	 * carries a +0100 offset.
	 */
	static final String RSS = "<?xml version=\"1.0\"?>\n"
			+ "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\">"
			+ "<channel><title>News</title><image><url>http://127.0.0.1/logo.png</url></image>"
			+ "<item><title>First</title><link>http://127.0.0.1/first.html</link><guid>g1</guid>"
			+ "<description>One</description><content:encoded><![CDATA[<p>Full one</p>]]></content:encoded>"
			+ "<pubDate>Tue, 15 Dec 2026 10:00:00 GMT</pubDate><media:thumbnail url=\"http://127.0.0.1/t1.png\"/></item>"
			+ "<item><title>Second</title><link>http://127.0.0.1/second.html</link><guid>g2</guid>"
			+ "<description><![CDATA[Two <img src=\"http://127.0.0.1/inline.png\"/>]]></description>"
			+ "<pubDate>Wed, 16 Dec 2026 08:30:00 +0100</pubDate></item>"
			+ "</channel></rss>";

	/**
	 * The feed's xml:base is a directory path, and the first entry adds a relative base on top of
	 * it. Each entry relies on a different link rule.
	 */
	static final String ATOM = "<?xml version=\"1.0\"?>\n"
			+ "<feed xmlns=\"http://www.w3.org/2005/Atom\" xml:base=\"http://127.0.0.1/blog/\"><title>Blog</title>"
			+ "<entry xml:base=\"posts/\"><title>Atom one</title><id>urn:a1</id><summary>Sum one</summary>"
			+ "<published>2026-12-15T12:30:00+02:00</published><updated>2026-12-15T13:00:00Z</updated>"
			+ "<link rel=\"alternate\" type=\"text/html\" href=\"one.html\"/>"
			+ "<link rel=\"enclosure\" type=\"image/png\" href=\"http://127.0.0.1/pic.png\"/></entry>"
			+ "<entry><title>Atom two</title><id>urn:a2</id><content>Body two</content>"
			+ "<link href=\"http://127.0.0.1/two.html\"/><link rel=\"related\" type=\"application/pdf\" href=\"http://127.0.0.1/two.pdf\"/></entry>"
			+ "<entry><title>Atom three</title><id>urn:a3</id><published>sometime</published>"
			+ "<link rel=\"self\" type=\"application/pdf\" href=\"http://127.0.0.1/three.pdf\"/></entry>"
			+ "</feed>";

	static List<FeedEntry> parse(final String feed) throws Exception {
		// The parser is built with a null argument, so this parse path must not depend on that
		// constructor argument.
		return new FeedParserContext(null).parse(new ByteArrayInputStream(feed.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void parsesRssItems() throws Exception {
		final List<FeedEntry> entries = parse(RSS);
		assertEquals(2, entries.size());
		final FeedEntry first = entries.get(0);
		assertEquals("First", first.title);
		assertEquals("http://127.0.0.1/first.html", first.link);
		assertEquals("g1", first.guid);
		assertEquals("One", first.description);
		assertEquals("<p>Full one</p>", first.encoded);
		assertEquals("2026-12-15 10:00:00", first.pubDate);
		assertEquals("http://127.0.0.1/t1.png", first.thumb);
		assertEquals("http://127.0.0.1/logo.png", first.channelImage);

		final FeedEntry second = entries.get(1);
		assertEquals("Second", second.title);
		assertEquals("g2", second.guid);
		// 08:30:00 at +0100 is listed as 07:30:00, so offsets are removed before formatting.
		assertEquals("2026-12-16 07:30:00", second.pubDate);
		assertEquals("http://127.0.0.1/inline.png", second.thumb);
		assertEquals("http://127.0.0.1/logo.png", second.channelImage);
	}

	@Test
	public void parsesAtomEntriesWithTheirLinkRules() throws Exception {
		final List<FeedEntry> entries = parse(ATOM);
		assertEquals(3, entries.size());
		final FeedEntry first = entries.get(0);
		assertEquals("Atom one", first.title);
		assertEquals("urn:a1", first.guid);
		assertEquals("Sum one", first.description);
		// 12:30:00 at +02:00 gives 10:30:00, while updated comes from its own element, already in
		// UTC.
		assertEquals("2026-12-15 10:30:00", first.pubDate);
		assertEquals("2026-12-15 13:00:00", first.updatedDate);
		// A relative link resolves against the entry's xml:base under the feed's.
		assertEquals("http://127.0.0.1/blog/posts/one.html", first.link);
		// An image enclosure gives both the media link and the thumbnail.
		assertEquals("http://127.0.0.1/pic.png", first.mediaLink);
		assertEquals("http://127.0.0.1/pic.png", first.thumb);

		// A link with no type and no rel is the entry's link; a related pdf is not.
		final FeedEntry second = entries.get(1);
		assertEquals("Body two", second.content);
		assertEquals("http://127.0.0.1/two.html", second.link);
		// A missing media link is an empty string, not null.
		assertEquals("", second.mediaLink);

		// A self link of another type gives no link; a date that does not parse stays as it came.
		final FeedEntry third = entries.get(2);
		assertEquals("", third.link);
		// hasDate is true even though the date failed to parse, so it marks a date element that
		// was present, not one that was understood.
		assertTrue(third.hasDate);
		assertEquals("sometime", third.pubDate);

		// A base of scheme and host alone stays whole; an absolute https link is not rebased.
		final List<FeedEntry> hosted = parse("<feed xmlns=\"http://www.w3.org/2005/Atom\" xml:base=\"https://127.0.0.1\">"
				+ "<entry xml:base=\"posts\"><link href=\"one.html\"/></entry>"
				+ "<entry xml:base=\"posts\"><link href=\"https://127.0.0.1/two.html\"/></entry></feed>");
		// Unlike standard URI resolution, the entry base posts, which has no trailing slash, is
		// kept as a path segment, so the link becomes /posts/one.html and not /one.html.
		assertEquals("https://127.0.0.1/posts/one.html", hosted.get(0).link);
		assertEquals("https://127.0.0.1/two.html", hosted.get(1).link);
	}
}
