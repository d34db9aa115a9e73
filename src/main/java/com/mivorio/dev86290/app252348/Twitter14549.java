/*
 * toggle is made once and run on every resume and after each Sign in or Sign out, so the screen is
 * brought up to date with the session. onLoggedIn fills in the account and shows the signed-in
 * views; onLoggedOut shows the signed-out ones, both through setShown.
 */
package com.mivorio.dev86290.app252348;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The Twitter settings: signed in, the account and a Sign out button; signed out, a name field and
 * a Sign in button.
 */
public final class Twitter14549 extends Activity {

	TwitterSession session;
	ActionCallback toggle;
	EditText accountName;
	TextView account;
	View signIn;
	View signOut;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twitter_settings);
		session = new TwitterSession(this);
		toggle = new TwitterSettingsToggle(this);
		accountName = (EditText) findViewById(R.id.twitter_account_name);
		account = (TextView) findViewById(R.id.twitter_account);
		signIn = findViewById(R.id.twitter_sign_in);
		signOut = findViewById(R.id.twitter_sign_out);
		signIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				// Trimmed here; an empty name is passed on as is.
				final String name = accountName.getText().toString().trim();
				session.signIn(name, TwitterSignIn.signIn(name));
				// Run right after the session changes so the views switch without waiting for a
				// resume.
				toggle.execute();
			}
		});
		signOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				session.signOut();
				toggle.execute();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		toggle.execute();
	}

	void onLoggedIn() {
		account.setText(session.getAccount());
		setShown(true);
	}

	void onLoggedOut() {
		setShown(false);
	}

	/**
	 * Exactly one pair is visible: the account with Sign out, or the name field with Sign in.
	 */
	private void setShown(final boolean loggedIn) {
		account.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		signOut.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		accountName.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
		signIn.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
	}
}
