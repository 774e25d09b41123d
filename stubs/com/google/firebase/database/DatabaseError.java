package com.google.firebase.database;

/**
 * Stand-in for a Realtime Database error. The file-backed stand-in raises none.
 */
public class DatabaseError {
	
	private final int code;
	private final String message;
	
	DatabaseError(int code, String message) {
		this.code = code;
		this.message = message;
	}
	
	public int getCode() {
		return code;
	}
	
	public String getMessage() {
		return message;
	}
}
