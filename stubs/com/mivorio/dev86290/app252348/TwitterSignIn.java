package com.mivorio.dev86290.app252348;

import twitter4j.auth.AccessToken;

/**
 * Stand-in for Twitter's OAuth sign-in service, which is not rebuilt here: it asks no server and
 * gives an access token made from the account name.
 */
final class TwitterSignIn {

	static AccessToken signIn(final String account) {
		return new AccessToken(account + "-token", account + "-secret");
	}
}
