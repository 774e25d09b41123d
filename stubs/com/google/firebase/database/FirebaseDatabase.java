package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client (not served by any registry here).
 * The data is a JSON document in the file named by the system property "firebase.database.file".
 */
public class FirebaseDatabase {
	
	public static final String FILE_PROPERTY = "firebase.database.file";
	
	private static final FirebaseDatabase instance = new FirebaseDatabase();
	
	public static FirebaseDatabase getInstance() {
		return instance;
	}
	
	public DatabaseReference getReference(String path) {
		return new DatabaseReference(path);
	}
}
