/*
 * Builds filters on track rows through the QueryBuilder base and runs them with a ContentResolver
 * against the track URI. The result is wrapped in a TrackCursor.
 */
package com.caldalor.riding.provider.track;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.caldalor.riding.provider.base.QueryBuilder;

public class TrackQuery extends QueryBuilder<TrackQuery> {

	/**
	 * Returns null when the resolver returns no cursor, so callers must check the result before
	 * using it.
	 */
	public TrackCursor query (ContentResolver cr, String[] project,String sortBy ) {
		Cursor cursor = cr.query(uri(), project, selection(), selectionArgs(),sortBy);
		return null==cursor ? null : new TrackCursor(cursor);
	}

	public TrackQuery whereObjectId(String... value) {
		addEquals("object_id", value);
		return this;
	}
	
	/**
	 * The null projection and sort order ask for all columns in the default order, yet any where
	 * clauses already added still apply.
	 */
	public TrackCursor queryAll(ContentResolver cr) {
		return query(cr, null ,null);
	}

	@Override
	protected Uri getContentUri() {
		return TrackColumns.contentUri;
	}

	public TrackQuery whereActive(int... value) {
		addEquals("active", toObjectArray(value));
		return this;
	}

	/**
	 * The column is qualified with the track table name, unlike the other filters here.
	 */
	public TrackQuery whereId(long... _id) {
		addEquals("track._id", toObjectArray(_id));
		return this;
	}
}
