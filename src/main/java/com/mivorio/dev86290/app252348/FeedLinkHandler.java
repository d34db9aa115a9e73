package com.mivorio.dev86290.app252348;

import com.xmlparser.sax.handler.AttributeHandler;
import com.xmlparser.sax.handler.ElementHandler;

/**
 * Reads the link attributes of a feed element and copies matching URLs into the entry. Stored
 * values carry over between elements until overwritten.
 */
final class FeedLinkHandler extends AttributeHandler {
   final FeedParserContext owner;
   private String contentType;
   private String linkRel;
   private String linkHref;

   FeedLinkHandler(FeedParserContext owner, ElementHandler parent, String uri, String... localNames) {
      super(parent, uri, localNames);
      this.owner = owner;
      this.contentType = "";
      this.linkRel = "";
      this.linkHref = "";
   }

   /**
    * Events 0 and 1 only store values. Event 2 acts on them, so the type and rel must arrive
    * before the href.
    */
   @Override
   public final void onAttribute(int eventId, String value, Object state) {
      FeedEntry entry = (FeedEntry) state;
      switch(eventId) {
      case 0:
         this.contentType = value;
         break;
      case 1:
         this.linkRel = value;
         break;
      case 2:
         this.linkHref = value;
         // An image-typed enclosure sets both the media link and the thumbnail.
         if(this.contentType != null && this.contentType.indexOf("image") != -1 && this.linkRel != null && this.linkRel.equals("enclosure")) {
            entry.setField("media_link", this.linkHref);
            entry.setField("thumb", this.linkHref);
         }

         // The entry link is set only for a null or "text/html" type whose rel is null, "self" or
         // "alternate".
         if(this.contentType == null || this.contentType.equals("text/html")) {
            if(this.linkRel == null || this.linkRel.equals("self") || this.linkRel.equals("alternate")) {
               entry.setField("link", value);
               return;
            }
         }
      }

   }
}
