package com.google.firebase.database;

/**
 * Stand-in for the Realtime Database's type token: subclassed to name the type a value is read as.
 */
public abstract class GenericTypeIndicator<T> {
}
