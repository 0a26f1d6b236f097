/*
 * ContentProvider whose only working operation is insert. Each key of the ContentValues is written
 * as a boolean into the "preferences" SharedPreferences file, and the given URI is returned
 * unchanged. Query, getType, delete and update do nothing and report null or zero rows.
 */
package io.github.lorlabex.swrvpns.common.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

/**
 * content://io.github.lorlabex.swrvpns/preferences: each inserted boolean value is stored in the
 * SharedPreferences file "preferences".
 */
public class PreferenceProvider extends ContentProvider {
	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SharedPreferences.Editor editor = getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
		// getAsBoolean gives null for a value it cannot convert, and unboxing that null for
		// putBoolean throws a NullPointerException.
		for (String key : values.keySet()) {
			editor.putBoolean(key, values.getAsBoolean(key));
		}
		// apply writes asynchronously, so returning the URI does not mean the value is on disk
		// yet.
		editor.apply();
		return uri;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
