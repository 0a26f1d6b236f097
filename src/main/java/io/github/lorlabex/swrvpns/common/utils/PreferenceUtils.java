package io.github.lorlabex.swrvpns.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Writes preferences through PreferenceProvider, so every process of the app sees them.
 */
public class PreferenceUtils {
	public static void putBooleanPreference(ContentResolver resolver, Uri uri, String key, boolean value) {
		ContentValues values = new ContentValues();
		values.put(key, value);
		resolver.insert(uri, values);
	}
}
