/*
 * ContentProvider that exposes the message, offline_map, track and track_point tables under one
 * authority. Each table has a collection URI and a numeric "/#" row URI. queryInfo turns a URI
 * into the table names and selection that the SqlContentProvider base uses for its operations. For
 * a row URI, it puts an _id match in front of the caller's selection. getType gives the dir and
 * item MIME strings. The CRUD overrides pass straight to super.
 */
package com.caldalor.riding.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.caldalor.riding.provider.base.QueryArgs;
import com.caldalor.riding.provider.base.SqlContentProvider;

public class RidingProvider extends SqlContentProvider {
	
	@SuppressWarnings("unused")
	private static final String TAG = RidingProvider.class.getSimpleName();

	/**
	 * Must match the authority declared for this provider in the manifest, or the URIs below never
	 * reach it.
	 */
	static final String AUTHORITY = "com.caldalor.riding.provider.RidingProvider";

	/**
	 * These codes serve only as UriMatcher keys. They must be distinct, but their order has no
	 * meaning.
	 */
	private static final int URI_TYPE_MESSAGE = 0;
	private static final int URI_TYPE_MESSAGE_ID = 1;
	private static final int URI_TYPE_TRACK = 4;
	private static final int URI_TYPE_TRACK_ID = 5;
	private static final int URI_TYPE_TRACK_POINT = 6;
	private static final int URI_TYPE_TRACK_POINT_ID = 7;
	private static final int URI_TYPE_OFFLINE_MAP = 2;
	private static final int URI_TYPE_OFFLINE_MAP_ID = 3;

	/**
	 * Filled once in the static block below and shared by every call to queryInfo and getType.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		uriMatcher.addURI(AUTHORITY, "message", URI_TYPE_MESSAGE);
		uriMatcher.addURI(AUTHORITY, "message/#", URI_TYPE_MESSAGE_ID);
		
		uriMatcher.addURI(AUTHORITY, "offline_map", URI_TYPE_OFFLINE_MAP);
		uriMatcher.addURI(AUTHORITY, "offline_map/#", URI_TYPE_OFFLINE_MAP_ID);
		
		uriMatcher.addURI(AUTHORITY, "track", URI_TYPE_TRACK);
		uriMatcher.addURI(AUTHORITY, "track/#", URI_TYPE_TRACK_ID);

		uriMatcher.addURI(AUTHORITY, "track_point", URI_TYPE_TRACK_POINT);
		uriMatcher.addURI(AUTHORITY, "track_point/#", URI_TYPE_TRACK_POINT_ID);
		
	}

	@Override
	protected SQLiteOpenHelper createOpenHelper() {
		// Returns the process-wide helper singleton, so this provider and any other user of
		// getInstance share one database connection.
		return RidingDatabaseHelper.getInstance(getContext());
	}

	@Override
	protected QueryArgs queryInfo(Uri uri, String selection, String[] selectionArgs) {
		
		final QueryArgs queryArgs = new QueryArgs();
		final int uriType = uriMatcher.match(uri);
		String id = null;
		switch (uriType) {
		
		// Falls through on purpose: a row URI records its id, then shares the table setup of the
		// collection case. The "#" pattern matches only digits, so id is always numeric.
		case URI_TYPE_MESSAGE_ID:
			id = uri.getLastPathSegment();
		case URI_TYPE_MESSAGE:
			queryArgs.table = "message";
			queryArgs.idColumn = "_id";
			queryArgs.tables = "message";
			queryArgs.qualifiedIdColumn = "message._id";
			break;
			
		case URI_TYPE_OFFLINE_MAP_ID:
			id = uri.getLastPathSegment();
		case URI_TYPE_OFFLINE_MAP:
			queryArgs.table = "offline_map";
			queryArgs.idColumn = "_id";
			queryArgs.tables = "offline_map";
			queryArgs.qualifiedIdColumn = "offline_map._id";
			break;
			
		case URI_TYPE_TRACK_ID:
			id = uri.getLastPathSegment();
		case URI_TYPE_TRACK:
			queryArgs.table = "track";
			queryArgs.idColumn = "_id";
			queryArgs.tables = "track";
			queryArgs.qualifiedIdColumn = "track._id";
			break;

		case URI_TYPE_TRACK_POINT_ID:
			id = uri.getLastPathSegment();
		case URI_TYPE_TRACK_POINT:
			queryArgs.table = "track_point";
			queryArgs.idColumn = "_id";
			queryArgs.tables = "track_point";
			queryArgs.qualifiedIdColumn = "track_point._id";
			break;
		
		// Unmatched URIs fail here. getType, by contrast, returns null for them.
		default:
			throw new IllegalArgumentException("The uri '" + uri + "' is not supported by this ContentProvider");
		}
		
		// Example: ".../track/7" with selection "active=1" gives "track._id=7 and (active=1)". The
		// parentheses keep an OR in the caller's clause from widening past the id match.
		if(id != null) {
            if(selection != null) {
                queryArgs.selection = queryArgs.table + "." + queryArgs.idColumn + "=" + id + " and (" + selection + ")";
            } else {
                queryArgs.selection = queryArgs.table + "." + queryArgs.idColumn + "=" + id;
            }
        } else {
            queryArgs.selection = selection;
        }

		return queryArgs;
	}

	@Override
	protected boolean isReadOnly() {
		// Reports the provider as writable to SqlContentProvider.
		return false;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		return super.bulkInsert(uri, values);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return super.delete(uri, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		// Row URIs map to "vnd.android.cursor.item/..." and collection URIs to
		// "vnd.android.cursor.dir/...". An unknown URI leaves mimeType null.
		final int uriType = uriMatcher.match(uri);
		String mimeType = null;
		switch (uriType) {
		
		case URI_TYPE_MESSAGE:
			mimeType = "vnd.android.cursor.dir/message";
			break;
		case URI_TYPE_MESSAGE_ID:
			mimeType = "vnd.android.cursor.item/message";
			break;
			
		case URI_TYPE_TRACK:
			mimeType = "vnd.android.cursor.dir/track";
			break;
		case URI_TYPE_TRACK_ID:
			mimeType = "vnd.android.cursor.item/track";
			break;
			
		case URI_TYPE_TRACK_POINT:
			mimeType = "vnd.android.cursor.dir/track_point";
			break;
		case URI_TYPE_TRACK_POINT_ID:
			mimeType = "vnd.android.cursor.item/track_point";
			break;
			
		case URI_TYPE_OFFLINE_MAP:
			mimeType = "vnd.android.cursor.dir/offline_map";
			break;
		case URI_TYPE_OFFLINE_MAP_ID:
			mimeType = "vnd.android.cursor.item/offline_map";
			break;			
		}
		return mimeType;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return super.insert(uri, values);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return super.query(uri, projection, selection, selectionArgs, sortOrder);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return super.update(uri, values, selection, selectionArgs);
	}

}
