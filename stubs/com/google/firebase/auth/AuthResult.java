package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's result type: the app only names it in its listeners.
 */
public interface AuthResult {
}
