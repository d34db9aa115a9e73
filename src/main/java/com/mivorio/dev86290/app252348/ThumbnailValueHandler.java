/*
 * Writes each received attribute value into the current FeedEntry's thumb field, ignoring the
 * event id; the state object passed in is cast to FeedEntry.
 */
package com.mivorio.dev86290.app252348;

import com.xmlparser.sax.handler.AttributeHandler;
import com.xmlparser.sax.handler.ElementHandler;

final class ThumbnailValueHandler extends AttributeHandler {
   final FeedParserContext owner;

   ThumbnailValueHandler(FeedParserContext owner, ElementHandler parent, String uri, String... localNames) {
      super(parent, uri, localNames);
      this.owner = owner;
   }

   @Override
   public final void onAttribute(int eventId, String value, Object state) {
      FeedEntry entry = (FeedEntry) state;
      entry.setField("thumb", value);
   }
}
