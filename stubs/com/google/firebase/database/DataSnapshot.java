/*
 * Holds a child's key and JSON value; getValue ignores its type argument and only casts, unlike
 * Firebase, which converts the value to the named type.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Stand-in for a Realtime Database snapshot: one child's key and its JSON value as maps, lists
 * and plain values.
 */
public class DataSnapshot {
	
	private final String key;
	private final Object value;
	
	DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}
	
	public String getKey() {
		return key;
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> type) {
		return (T) plain(value);
	}
	
	private static Object plain(Object json) {
		if (json instanceof JSONObject) {
			HashMap<String, Object> map = new HashMap<>();
			Iterator<String> keys = ((JSONObject) json).keys();
			while (keys.hasNext()) {
				String k = keys.next();
				map.put(k, plain(((JSONObject) json).opt(k)));
			}
			return map;
		}
		if (json instanceof JSONArray) {
			ArrayList<Object> list = new ArrayList<>();
			for (int n = 0; n < ((JSONArray) json).length(); n++) {
				list.add(plain(((JSONArray) json).opt(n)));
			}
			return list;
		}
		return json == JSONObject.NULL ? null : json;
	}
}
