/*
 * The constructor wires two handler trees under one root, one for rss/channel/item and one for
 * Atom feed/entry; parse runs the root over the stream and then stamps the channel image on every
 * collected entry. Each item or entry start creates a FeedEntry, which is then the state that the
 * field, link and media handlers below it cast and write into, and its end adds the entry to
 * entries. feedBase and channelImage are shared fields written by channel-level handlers during
 * the parse. One context serves one feed: a second parse would append to the same list.
 */
package com.mivorio.dev86290.app252348;

import android.content.ContentResolver;

import com.xmlparser.sax.handler.AttributeHandler;
import com.xmlparser.sax.handler.ElementHandler;

import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Builds the handler tree for RSS 2.0 and Atom and parses one feed into FeedEntry objects, each
 * field set through FeedEntry.setField. Channel-level values (the channel image and the feed's
 * base) apply to every entry.
 */
final class FeedParserContext {

	static final String ATOM = "http://www.w3.org/2005/Atom";
	static final String CONTENT = "http://purl.org/rss/1.0/modules/content/";
	static final String MEDIA = "http://search.yahoo.com/mrss/";
	static final String XML = "http://www.w3.org/XML/1998/namespace";

	final ContentResolver resolver;
	/**
	 * Filled in document order as each item or entry ends; parse returns this same list, not a
	 * copy.
	 */
	final ArrayList<FeedEntry> entries = new ArrayList<FeedEntry>();
	/**
	 * Set from the channel's or feed's xml:base, empty when there is none, and copied into each
	 * entry when that entry starts.
	 */
	String feedBase = "";
	/**
	 * Only the last image url or logo read is kept, and it is applied after the parse, so its
	 * place in the feed does not matter.
	 */
	String channelImage = "";
	private final ElementHandler document = new ElementHandler(null, "", "");

	FeedParserContext(final ContentResolver resolver) {
		this.resolver = resolver;

		final ElementHandler channel = new ElementHandler(new ElementHandler(document, "", "rss"), "", "channel");
		new FeedBaseHandler(channel);
		new ChannelImageHandler(new ElementHandler(channel, "", "image"), "", "url");
		final ElementHandler item = new EntryHandler(channel, "", "item");
		new FieldHandler(item, "", "title", "title");
		new FieldHandler(item, "", "link", "link");
		new FieldHandler(item, "", "guid", "guid");
		new FieldHandler(item, "", "description", "description");
		// Atom published also writes pubdate, so both formats fill the same field.
		new FieldHandler(item, "", "pubDate", "pubdate");
		new FieldHandler(item, CONTENT, "encoded", "encoded");
		addMediaHandlers(item);

		final ElementHandler feed = new ElementHandler(document, ATOM, "feed");
		new FeedBaseHandler(feed);
		new ChannelImageHandler(feed, ATOM, "logo");
		final ElementHandler entry = new EntryHandler(feed, ATOM, "entry");
		new FieldHandler(entry, ATOM, "title", "title");
		// Atom id and summary map to the RSS names guid and description, which Rss34987 uses to
		// match and show an entry.
		new FieldHandler(entry, ATOM, "id", "guid");
		new FieldHandler(entry, ATOM, "summary", "description");
		new FieldHandler(entry, ATOM, "content", "content");
		new FieldHandler(entry, ATOM, "published", "pubdate");
		new FieldHandler(entry, ATOM, "updated", "updated");
		// Atom links carry their target in attributes, so a separate handler reads type, rel and
		// href instead of element text.
		new FeedLinkHandler(this, new ElementHandler(entry, ATOM, "link"), "", "type", "rel", "href");
		addMediaHandlers(entry);
	}

	/**
	 * Registered under both item and entry so either format yields thumbnails from Media RSS
	 * thumbnail and content urls.
	 */
	private void addMediaHandlers(final ElementHandler entry) {
		new ThumbnailLinkHandler(this, new ElementHandler(entry, MEDIA, "thumbnail"), "", "url");
		new ThumbnailValueHandler(this, new ElementHandler(entry, MEDIA, "content"), "", "url");
	}

	ArrayList<FeedEntry> parse(final InputStream in) throws IOException, SAXException {
		document.parse(in, null);
		// Done after the whole parse because the channel image may be read after some items have
		// already ended.
		for (final FeedEntry entry : entries) {
			entry.setField("channel_image", channelImage);
		}
		return entries;
	}

	/** An item or entry: a new FeedEntry for its subtree, kept when it ends. */
	private final class EntryHandler extends ElementHandler {

		EntryHandler(final ElementHandler parent, final String uri, final String localName) {
			super(parent, uri, localName);
			// An xml:base on the item itself is stored as xmlbase, beside the feed-level
			// feed_xmlbase.
			new AttributeHandler(this, XML, "base") {
				@Override
				public void onAttribute(final int eventId, final String value, final Object state) {
					if (value != null) {
						((FeedEntry) state).setField("xmlbase", value);
					}
				}
			};
		}

		@Override
		protected Object onStart(final Object state) {
			// The returned entry is the state passed to this element's child handlers and back to
			// onEnd.
			final FeedEntry entry = new FeedEntry(resolver, System.currentTimeMillis(), false, false);
			entry.setField("feed_xmlbase", feedBase);
			return entry;
		}

		@Override
		protected void onEnd(final String text, final Object state) {
			final FeedEntry entry = (FeedEntry) state;
			// Runs at the end so description is already set when thumbnail extraction reads it.
			entry.extractThumbnail(entry.description);
			entries.add(entry);
		}
	}

	/** An element whose text is one field of the entry. */
	private static final class FieldHandler extends ElementHandler {
		/**
		 * The FeedEntry key passed to setField, not the tag name.
		 */
		final String field;

		FieldHandler(final ElementHandler parent, final String uri, final String localName, final String field) {
			super(parent, uri, localName);
			this.field = field;
		}

		@Override
		protected void onEnd(final String text, final Object state) {
			((FeedEntry) state).setField(field, text.trim());
		}
	}

	private final class ChannelImageHandler extends ElementHandler {

		ChannelImageHandler(final ElementHandler parent, final String uri, final String localName) {
			super(parent, uri, localName);
		}

		@Override
		protected void onEnd(final String text, final Object state) {
			channelImage = text.trim();
		}
	}

	private final class FeedBaseHandler extends AttributeHandler {

		FeedBaseHandler(final ElementHandler feed) {
			super(feed, XML, "base");
		}

		@Override
		public void onAttribute(final int eventId, final String value, final Object state) {
			// A null value leaves the previous base in place.
			if (value != null) {
				feedBase = value;
			}
		}
	}
}
