package com.mivorio.dev86290.app252348;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Twitter's API, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers GET /1.1/search/tweets.json from a tweets data file (a JSON array of statuses in the
 * API's form, newest first, such as stubs/tweets.json) with the tweets whose text contains q,
 * newer than since_id and no newer than max_id. twitter4j's twitter4j.restBaseURL setting points
 * the app at baseUrl().
 */
public final class TwitterApiStandIn implements HttpHandler {

	private final JSONArray tweets;
	private final HttpServer server;

	public TwitterApiStandIn(final Path tweetsFile) throws IOException, JSONException {
		tweets = new JSONArray(new String(Files.readAllBytes(tweetsFile), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/1.1/search/tweets.json", this);
		server.start();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/1.1/";
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(final HttpExchange exchange) throws IOException {
		final Map<String, String> params = new HashMap<String, String>();
		final String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (final String pair : query.split("&")) {
				final int equals = pair.indexOf('=');
				params.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
		}
		// Only q, since_id and max_id are read, with q matched as a case-insensitive substring of
		// the text; Twitter parses search operators and pages by count, 15 by default, whereas
		// here every match comes back.
		final String term = params.containsKey("q") ? params.get("q").toLowerCase(Locale.ROOT) : "";
		final long sinceId = params.containsKey("since_id") ? Long.parseLong(params.get("since_id")) : Long.MIN_VALUE;
		final long maxId = params.containsKey("max_id") ? Long.parseLong(params.get("max_id")) : Long.MAX_VALUE;
		final byte[] body;
		try {
			final JSONArray statuses = new JSONArray();
			for (int i = 0; i < tweets.length(); i++) {
				final JSONObject tweet = tweets.getJSONObject(i);
				final long id = tweet.getLong("id");
				if (id > sinceId && id <= maxId && tweet.getString("text").toLowerCase(Locale.ROOT).contains(term)) {
					statuses.put(tweet);
				}
			}
			// search_metadata stays empty, unlike Twitter, which fills it with count, max_id and
			// next_results.
			body = new JSONObject().put("statuses", statuses).put("search_metadata", new JSONObject()).toString().getBytes(StandardCharsets.UTF_8);
		} catch (final JSONException e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		final OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
