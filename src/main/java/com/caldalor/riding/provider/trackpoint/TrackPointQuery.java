/*
 * Filters track points by their owning track and runs the query on the track_point URI. The cursor
 * is wrapped in a TrackPointCursor, or null is returned when the resolver gives none.
 */
package com.caldalor.riding.provider.trackpoint;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.caldalor.riding.provider.base.QueryBuilder;

public class TrackPointQuery extends QueryBuilder<TrackPointQuery> {
	public TrackPointCursor query(ContentResolver cr,String[] project, String sortBy) {
		Cursor cursor = cr.query(uri(), project, selection(), selectionArgs(), sortBy);
		return null == cursor ? null : new TrackPointCursor(cursor);
	}
	/**
	 * Any track filter set before this call still applies, and the null projection and sort return
	 * all columns in the default order.
	 */
	public TrackPointCursor queryAll(ContentResolver cr) {
		return query(cr, null, null);
	}
	/**
	 * Unlike TrackQuery.whereId, the column name here is not table-qualified.
	 */
	public TrackPointQuery whereTrackId(long... value) {
		addEquals("track_id", toObjectArray(value));
		return this;
	}
	@Override
	protected Uri getContentUri() {
		return TrackPointColumns.contentUri;
	}
}
