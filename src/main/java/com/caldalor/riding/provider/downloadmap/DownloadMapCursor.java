package com.caldalor.riding.provider.downloadmap;

import android.database.Cursor;

import com.caldalor.riding.provider.base.CursorModel;

/**
 * Reads offline_map rows by column name; every column is NOT NULL.
 */
public class DownloadMapCursor extends CursorModel {

	public DownloadMapCursor(Cursor cursor) {
		super(cursor);
	}

	/**
	 * The getters unbox, so they depend on every column being NOT NULL. A NULL value would throw
	 * NullPointerException.
	 */
	public long getId() {
		return getLongOrNull("_id");
	}

	public String getName() {
		return getStringOrNull("name");
	}

	/**
	 * The map's adcode, from the code column.
	 */
	public int getAdcode() {
		// Stored as a long; intValue keeps only the low 32 bits.
		return getLongOrNull("code").intValue();
	}

	/**
	 * The level: 0 a province, 1 a city.
	 */
	public int getType() {
		return getLongOrNull("level").intValue();
	}

	/**
	 * In bytes.
	 */
	public long getSize() {
		return getLongOrNull("size");
	}

	public String getUrl() {
		return getStringOrNull("url");
	}

	/**
	 * 0: not downloaded, 1: downloading, 2: downloaded.
	 */
	public int getDownloadState() {
		return getLongOrNull("download_state").intValue();
	}

	/**
	 * Percentage done, 0 to 100.
	 */
	public int getProgress() {
		return getLongOrNull("download_progress").intValue();
	}
}
