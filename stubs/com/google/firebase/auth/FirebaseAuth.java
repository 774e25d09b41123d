package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication (not served by any registry here): sign-in is not rebuilt.
 * The app only takes the instance; nothing signs in.
 */
public class FirebaseAuth {
	
	private static final FirebaseAuth instance = new FirebaseAuth();
	
	public static FirebaseAuth getInstance() {
		return instance;
	}
}
