package com.caldalor.riding.provider.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Collects the column values of one row for an insert or update.
 */
public abstract class ValuesBuilder {

	protected final ContentValues contentValues = new ContentValues();

	public abstract Uri getContentUri();

	/**
	 * The builder's own ContentValues, not a copy; later setters change what it holds.
	 */
	public ContentValues values() {
		return contentValues;
	}

	public Uri insert(ContentResolver cr) {
		return cr.insert(getContentUri(), values());
	}
}
