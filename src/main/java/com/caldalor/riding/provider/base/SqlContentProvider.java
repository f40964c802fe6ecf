/*
 * Routes each ContentProvider call through the subclass's queryInfo, which turns the URI and the
 * caller's selection into a QueryArgs. Reads use args.tables and args.selection, and writes use
 * args.table. The open helper is made once in onCreate and asked for a database on each call.
 * Writes first pass checkWritable and then notify the URI, though update and delete notify only
 * when rows changed. query registers its cursor on that same URI, so those notifications reach it.
 */
package com.caldalor.riding.provider.base;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * A ContentProvider over one SQLite database; subclasses map each URI to its table in queryInfo.
 * Every change notifies the URI, so cursors and loaders on it refresh.
 */
public abstract class SqlContentProvider extends ContentProvider {

	private SQLiteOpenHelper openHelper;

	protected abstract SQLiteOpenHelper createOpenHelper();

	protected abstract QueryArgs queryInfo(Uri uri, String selection, String[] selectionArgs);

	protected abstract boolean isReadOnly();

	@Override
	public boolean onCreate() {
		openHelper = createOpenHelper();
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		QueryArgs args = queryInfo(uri, selection, selectionArgs);
		// args.selection is bound against the caller's selectionArgs as given, so its placeholders
		// have to line up with them.
		Cursor cursor = openHelper.getReadableDatabase().query(args.tables, projection, args.selection,
				selectionArgs, null, null, sortOrder);
		// A later notifyChange on this URI then marks the cursor's data as changed, so observers
		// and loaders on it can requery.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		checkWritable();
		// insertOrThrow throws instead of returning -1, so the id appended is a real row id, e.g.
		// .../offline_map/12.
		long id = openHelper.getWritableDatabase().insertOrThrow(queryInfo(uri, null, null).table, null, values);
		notifyChange(uri);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		checkWritable();
		String table = queryInfo(uri, null, null).table;
		SQLiteDatabase db = openHelper.getWritableDatabase();
		// All rows go in one transaction. If any insertOrThrow throws, endTransaction runs without
		// setTransactionSuccessful, so every row is rolled back, and the exception also skips
		// notifyChange.
		db.beginTransaction();
		try {
			for (ContentValues row : values) {
				db.insertOrThrow(table, null, row);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		notifyChange(uri);
		// The count passed in; it equals the rows inserted, since a failure throws before this
		// line.
		return values.length;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		checkWritable();
		QueryArgs args = queryInfo(uri, selection, selectionArgs);
		int count = openHelper.getWritableDatabase().update(args.table, values, args.selection, selectionArgs);
		// When nothing matched, observers are not woken.
		if (count > 0) {
			notifyChange(uri);
		}
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		checkWritable();
		QueryArgs args = queryInfo(uri, selection, selectionArgs);
		int count = openHelper.getWritableDatabase().delete(args.table, args.selection, selectionArgs);
		if (count > 0) {
			notifyChange(uri);
		}
		return count;
	}

	private void checkWritable() {
		if (isReadOnly()) {
			throw new UnsupportedOperationException("This ContentProvider is read-only");
		}
	}

	private void notifyChange(Uri uri) {
		// A null observer leaves no observer excluded from the notification.
		getContext().getContentResolver().notifyChange(uri, null);
	}
}
