/*
 * Serves document ids of the form primary:a/b as files under a root folder, answering DocumentFile
 * queries, file opens, and create, delete and rename calls.
 */
package com.android.externalstorage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.FileUtils;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for the phone's external-storage documents provider (authority
 * com.android.externalstorage.documents) over a folder of this machine: document id
 * "primary:a/b" is the file root/a/b. Robolectric has no such provider; the app's manifest does not
 * register this one, its host does (tests and the start).
 */
public class ExternalStorageStandIn extends ContentProvider {
	
	public static final String AUTHORITY = "com.android.externalstorage.documents";
	
	private final File root;
	
	public ExternalStorageStandIn(File root) {
		this.root = root;
	}
	
	private File file(String id) {
		return new File(root, id.substring(id.indexOf(':') + 1));
	}
	
	private static String child(String id, String name) {
		return id + (id.endsWith(":") ? "" : "/") + name;
	}
	
	@Override
	public boolean onCreate() {
		return true;
	}
	
	// DocumentFile queries a document (.../document/ID) or a folder's children (.../document/ID/children).
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		String id = DocumentsContract.getDocumentId(uri);
		MatrixCursor cursor = new MatrixCursor(projection);
		if (!"children".equals(uri.getLastPathSegment())) {
			if (file(id).exists()) addRow(cursor, id);
		} else if (file(id).isDirectory()) {
			for (String name : file(id).list()) addRow(cursor, child(id, name));
		}
		return cursor;
	}
	
	private void addRow(MatrixCursor cursor, String id) {
		File f = file(id);
		cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, f.getName())
		.add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
		.add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_RENAME
		| (f.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE))
		.add(Document.COLUMN_SIZE, f.length()).add(Document.COLUMN_LAST_MODIFIED, f.lastModified());
	}
	
	// ContentResolver.openOutputStream/openInputStream land here.
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
	}
	
	// DocumentsContract.createDocument/deleteDocument/renameDocument arrive as ContentResolver.call.
	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Uri uri = extras.getParcelable("uri");
		String id = DocumentsContract.getDocumentId(uri);
		String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
		File f = file(id);
		File n;
		Bundle out = new Bundle();
		try {
			switch (method) {
				case "android:createDocument":
				// like the real provider: "x (1)" when x is there already
				String mime = extras.getString(Document.COLUMN_MIME_TYPE);
				n = FileUtils.buildUniqueFile(f, mime, name);
				if (!(Document.MIME_TYPE_DIR.equals(mime) ? n.mkdir() : n.createNewFile())) throw new IOException("create " + n);
				out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, child(id, n.getName())));
				return out;
				case "android:deleteDocument":
				// like the real provider: a folder goes with its contents
				delete(f);
				return out;
				case "android:renameDocument":
				n = FileUtils.buildUniqueFile(f.getParentFile(), name);
				if (!f.renameTo(n)) throw new IOException("rename " + f + " to " + n);
				out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, id.substring(0, id.length() - f.getName().length()) + n.getName()));
				return out;
				default:
				return super.call(method, arg, extras);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
	
	private static void delete(File f) throws IOException {
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) delete(c);
		}
		if (!f.delete()) throw new IOException("delete " + f);
	}
	
	/**
	 * This stub gives null for any URI, unlike the platform documents provider, which reports the
	 * document's MIME type.
	 */
	@Override
	public String getType(Uri uri) {
		return null;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] args) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		throw new UnsupportedOperationException();
	}
}
