/*
 * Reads offline_map through the riding provider, using the selection built by whereName and
 * byAdcodes. It returns a DownloadMapCursor positioned just before the row at the set offset, or
 * null when the resolver gives no cursor.
 */
package com.caldalor.riding.provider.downloadmap;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.caldalor.riding.provider.base.QueryBuilder;

public class DownloadMapQuery extends QueryBuilder<DownloadMapQuery> {

	/**
	 * The number of rows to skip. The default 0 leaves the cursor at position -1, before the first
	 * row.
	 */
	private int offset;

	public DownloadMapCursor query(ContentResolver cr) {
		Cursor cursor = cr.query(uri(), null, selection(), selectionArgs(), null);
		if (cursor == null) {
			return null;
		}
		// Rows are read with moveToNext, so the first one read is the one at the offset.
		cursor.moveToPosition(offset - 1);
		return new DownloadMapCursor(cursor);
	}

	/**
	 * Takes effect only if set before query. For example, 3 moves the cursor to position 2, so the
	 * first moveToNext reads the fourth row.
	 */
	public void setOffset(int offset) {
		this.offset = offset;
	}

	public DownloadMapQuery whereName(String name) {
		addEquals("name", new Object[]{name});
		return this;
	}

	public DownloadMapQuery byAdcodes(int... adcodes) {
		addEquals("code", toObjectArray(adcodes));
		return this;
	}

	@Override
	protected Uri getContentUri() {
		return DownloadMapContract.CONTENT_URI;
	}
}
