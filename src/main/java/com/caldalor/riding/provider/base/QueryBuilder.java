/*
 * Collects a selection and its positional arguments from the where-methods of subclasses, each of
 * which calls addEquals. Conditions are kept in call order. selection() and selectionArgs() hand
 * the result to a ContentResolver call and return null when nothing was added. T lets subclass
 * where-methods return their own type for chaining, and no reset exists, so each call narrows the
 * selection further.
 */
package com.caldalor.riding.provider.base;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a selection with "?" arguments; where-calls are joined with AND.
 */
public abstract class QueryBuilder<T extends QueryBuilder<T>> {

	/**
	 * These grow in step: each "?" appended here matches one entry added to selectionArgs, in the
	 * same order.
	 */
	private final StringBuilder selection = new StringBuilder();
	private final List<String> selectionArgs = new ArrayList<String>();

	protected abstract Uri getContentUri();

	public Uri uri() {
		return getContentUri();
	}

	/**
	 * Null when no where-call was made, so the provider adds no WHERE clause.
	 */
	public String selection() {
		return selection.length() == 0 ? null : selection.toString();
	}

	public String[] selectionArgs() {
		// Null rather than an empty array, to match selection() being null when no condition was
		// added.
		return selectionArgs.isEmpty() ? null : selectionArgs.toArray(new String[selectionArgs.size()]);
	}

	public int delete(ContentResolver cr) {
		return cr.delete(uri(), selection(), selectionArgs());
	}

	/**
	 * One value gives "column=?", several give "column IN (?,...)".
	 */
	protected void addEquals(String column, Object[] values) {
		// For example, whereName("a") then byAdcodes(1, 2) builds "name=? AND code IN (?,?)" with
		// the args "a", "1", "2".
		if (selection.length() > 0) {
			selection.append(" AND ");
		}
		selection.append(column);
		if (values.length == 1) {
			selection.append("=?");
		} else {
			selection.append(" IN (");
			for (int i = 0; i < values.length; i++) {
				selection.append(i == 0 ? "?" : ",?");
			}
			selection.append(")");
		}
		for (Object value : values) {
			selectionArgs.add(String.valueOf(value));
		}
	}

	/**
	 * Boxes primitive varargs for addEquals, because an int[] cannot be passed where an Object[]
	 * is expected.
	 */
	protected Object[] toObjectArray(int... array) {
		Object[] res = new Object[array.length];
		for (int i = 0; i < array.length; i++) {
			res[i] = array[i];
		}
		return res;
	}

	protected Object[] toObjectArray(long... array) {
		Object[] res = new Object[array.length];
		for (int i = 0; i < array.length; i++) {
			res[i] = array[i];
		}
		return res;
	}
}
