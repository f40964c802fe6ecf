/*
 * Resolves a URI to a path on disk. A file URI gives its own path. Any other URI is looked up in
 * the content resolver's DATA column, and the result is null when no cursor or row comes back.
 */
package com.caldalor.riding.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked file's URI into a path on disk.
 */
public class UriPathResolver {

	public static String getPath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
