package com.caldalor.riding.provider.base;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.Date;

/**
 * A cursor whose getters read a column of the current row by name, giving null for SQL NULL.
 */
public abstract class CursorModel extends CursorWrapper {

	public CursorModel(Cursor cursor) {
		super(cursor);
	}

	/**
	 * Each getter reads the current row, so the cursor must be on a row. It throws
	 * IllegalArgumentException if the column does not exist.
	 */
	protected Long getLongOrNull(String column) {
		int index = getColumnIndexOrThrow(column);
		return isNull(index) ? null : getLong(index);
	}

	protected Double getDoubleOrNull(String column) {
		int index = getColumnIndexOrThrow(column);
		return isNull(index) ? null : getDouble(index);
	}

	protected String getStringOrNull(String column) {
		int index = getColumnIndexOrThrow(column);
		return isNull(index) ? null : getString(index);
	}

	/**
	 * Dates are stored as epoch milliseconds.
	 */
	protected Date getDateOrNull(String column) {
		// A NULL column gives a null Date, not the epoch.
		Long millis = getLongOrNull(column);
		return millis == null ? null : new Date(millis);
	}
}
