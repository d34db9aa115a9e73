package com.mivorio.dev86290.app252348;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.Serializable;

public final class FeedEntry implements Serializable {
   String title;
   String guid;
   String link;
   String mediaLink;
   String description;
   String content;
   String pubDate;
   String thumb;
   String channelImage;
   String encoded;
   String updatedDate;
   private String baseUrl;
   private String feedBaseUrl;
   boolean isValid;
   boolean hasDate;
   String fetchedDate;
   boolean fromCache;
   boolean hasStoredState;
   long entryTime;
   transient ContentResolver resolver;

   FeedEntry(ContentResolver resolver, long time, boolean hasStoredState, boolean fromCache) {
      this.hasStoredState = hasStoredState;
      this.resolver = resolver;
      this.entryTime = time;
      this.fromCache = fromCache;
      this.fetchedDate = DateUtils.currentDate();
      this.reset();
      this.feedBaseUrl = "";
      this.channelImage = "";
   }

   public final void reset() {
      this.title = "";
      this.guid = "";
      this.link = "";
      this.mediaLink = "";
      this.thumb = "";
      this.description = "";
      this.content = "";
      this.pubDate = this.fetchedDate;
      this.updatedDate = "";
      this.encoded = "";
      this.baseUrl = "";
      this.isValid = true;
      this.hasDate = false;
   }

   // Field keys are compared by reference; callers pass the same string literals.
   public final void setField(String field, String value) {
      if(field == "title") {
         this.title = value;
      } else if(field == "guid") {
         this.guid = value;
      } else if(field == "link") {
         if(value.startsWith("/")) {
            value = value.substring(1);
         }

         if(value != null && !this.baseUrl.equals("") && value.indexOf("://") == -1) {
            this.link = this.baseUrl + "/" + value;
         } else {
            this.link = value;
         }

         this.link = this.link.replaceAll("\u0000", "");
         this.link = this.link.trim();
      } else if(field == "media_link") {
         if(value.startsWith("/")) {
            value = value.substring(1);
         }

         if(value != null && !this.baseUrl.equals("") && value.indexOf("://") == -1) {
            this.mediaLink = this.baseUrl + "/" + value;
         } else {
            this.mediaLink = value;
         }

         this.mediaLink = this.mediaLink.replaceAll("\u0000", "");
      } else if(field == "description") {
         if(!this.description.equals("")) {
            this.description = this.description + " ";
         }

         this.description = this.description + value;
      } else if(field == "content") {
         if(!this.content.equals("")) {
            this.content = this.content + " ";
         }

         this.content = this.content + value;
      } else if(field == "pubdate") {
         this.hasDate = true;
         this.pubDate = DateUtils.normalizeDate(value);
      } else if(field == "updated") {
         this.hasDate = true;
         this.updatedDate = DateUtils.normalizeDate(value);
      } else if(field == "thumb") {
         this.thumb = value;
      } else if(field == "encoded") {
         this.encoded = value;
      } else if(field == "xmlbase") {
         if(value.startsWith("/")) {
            value = value.substring(1);
         }

         if(value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
         }

         if(this.baseUrl.equals("")) {
            if(!this.feedBaseUrl.equals("")) {
               this.baseUrl = this.feedBaseUrl + "/" + value;
            } else {
               this.baseUrl = value;
            }
         } else {
            this.baseUrl = this.baseUrl + "/" + value;
         }
      } else if(field == "feed_xmlbase") {
         // Drop a trailing file name such as "feed.xml"; the slashes of "scheme://" start no path.
         int pos = value.lastIndexOf("/");
         int scheme = value.indexOf("://");
         if(pos != -1 && (scheme == -1 || pos > scheme + 2) && value.indexOf(".", pos) != -1) {
            value = value.substring(0, pos);
         }

         if(value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
         }

         this.feedBaseUrl = value;
      } else if(field == "channel_image") {
         this.channelImage = value;
      }

   }

   final boolean extractThumbnail(String description) {
      boolean result = false;
      if(this.thumb == null || this.thumb.equals("")) {
         Document document = Jsoup.parse(description);
         Element imgElement = null;
         if(document == null) {
            document = Jsoup.parseBodyFragment(description);
         }

         if(document != null) {
            imgElement = document.select("img").first();
            if(imgElement != null) {
               this.thumb = imgElement.attr("src");
            }
         }

         if(this.thumb != null && !this.thumb.equals("")) {
            result = true;
         }
      }

      return result;
   }
}
