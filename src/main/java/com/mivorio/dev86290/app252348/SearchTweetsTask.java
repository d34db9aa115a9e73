/*
 * A SearchTask that runs arg[0] as a twitter4j search query. When paging is set, the query is
 * bounded by its max and since ids. The tweets, or null if the search was skipped or failed, then
 * always pass through postProcess as long as args were given.
 */
package com.mivorio.dev86290.app252348;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import twitter4j.Paging;
import twitter4j.Query;
import twitter4j.QueryResult;
import twitter4j.Twitter;
import twitter4j.TwitterException;

final class SearchTweetsTask extends SearchTask {
   public SearchTweetsTask(ConcurrentHashMap target, SearchRange range, String term, String since, String until, String location, Paging pager, boolean isDetail) {
      super(target, range, term, since, until, location, pager, isDetail);
   }

   @Override
   public final List loadStatuses(Twitter queryService, String... arg) {
      List statuses = null;
      // With null args neither the search nor postProcess runs, and null is returned.
      if(arg != null) {
         String query = arg[0];
         // A missing service or a cancelled task skips the search, but postProcess still receives
         // null.
         if(queryService != null && !this.isCancelled()) {
            Query searchQuery = new Query(query);
            if(this.paging != null) {
               searchQuery.setMaxId(this.paging.getMaxId());
               searchQuery.setSinceId(this.paging.getSinceId());
            }

            try {
               QueryResult result = queryService.search(searchQuery);
               if(result != null) {
                  statuses = result.getTweets();
               }
            } catch (TwitterException e) {
               e.printStackTrace();
               this.setError(e);
            }
         }

         statuses = this.postProcess(statuses, queryService);
      }

      return statuses;
   }
}
