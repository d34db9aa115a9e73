/*
 * Keeps one Twitter sign-in in a private preferences file and turns it into twitter4j clients.
 * Signing in writes the account name, token and secret in a single edit, and signing out empties
 * the whole file. The token alone decides whether the session counts as signed in. Each client is
 * built from whatever is stored at the moment it is asked for.
 */
package com.mivorio.dev86290.app252348;

import android.content.Context;
import android.content.SharedPreferences;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.conf.ConfigurationBuilder;

/**
 * The Twitter sign-in: signed in while an access token is stored.
 */
final class TwitterSession {

	private final Context context;
	private final SharedPreferences preferences;

	TwitterSession(final Context context) {
		this.context = context;
		this.preferences = context.getSharedPreferences("twitter_session", Context.MODE_PRIVATE);
	}

	boolean isLoggedIn() {
		return preferences.getString("token", null) != null;
	}

	String getAccount() {
		return preferences.getString("account", "");
	}

	/**
	 * apply() updates the in-memory values at once and writes to disk later, so isLoggedIn sees
	 * the new token straight after this call.
	 */
	void signIn(final String account, final AccessToken token) {
		preferences.edit().putString("account", account).putString("token", token.getToken())
				.putString("token_secret", token.getTokenSecret()).apply();
	}

	void signOut() {
		preferences.edit().clear().apply();
	}

	/** A client for the signed-in account; twitter4j's own settings say where its API is. */
	Twitter createTwitter() {
		// After signOut both token reads return null, so the client is then built with no access
		// token.
		return new TwitterFactory(new ConfigurationBuilder()
				.setOAuthConsumerKey(context.getString(R.string.twitter_consumer_key))
				.setOAuthConsumerSecret(context.getString(R.string.twitter_consumer_secret))
				.setOAuthAccessToken(preferences.getString("token", null))
				.setOAuthAccessTokenSecret(preferences.getString("token_secret", null)).build()).getInstance();
	}
}
