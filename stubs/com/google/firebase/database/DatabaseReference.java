package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Stand-in for a Realtime Database node: reads the JSON file named by
 * FirebaseDatabase.FILE_PROPERTY when a listener is added, and hands each child of the node to
 * onChildAdded on the main thread, unless the listener is removed first. No file, or no such node:
 * no calls.
 */
public class DatabaseReference {
	
	private final String path;
	private final Set<ChildEventListener> listeners = new HashSet<>();
	
	DatabaseReference(String path) {
		this.path = path;
	}
	
	public void addChildEventListener(final ChildEventListener listener) {
		listeners.add(listener);
		final JSONObject node = readNode();
		if (node == null) {
			return;
		}
		Iterator<String> keys = node.keys();
		while (keys.hasNext()) {
			final String key = keys.next();
			final Object value = node.opt(key);
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (listeners.contains(listener)) {
						listener.onChildAdded(new DataSnapshot(key, value), null);
					}
				}
			});
		}
	}
	
	public void removeEventListener(ChildEventListener listener) {
		listeners.remove(listener);
	}
	
	private JSONObject readNode() {
		String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
		if (file == null || !new File(file).isFile()) {
			return null;
		}
		try {
			Object node = new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
			for (String part : path.split("/")) {
				if (!(node instanceof JSONObject)) {
					return null;
				}
				node = ((JSONObject) node).opt(part);
			}
			return node instanceof JSONObject ? (JSONObject) node : null;
		} catch (IOException | JSONException e) {
			return null;
		}
	}
}
