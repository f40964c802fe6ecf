/*
 * Collects download_state and download_progress values and writes them with one ContentResolver
 * update against DownloadMapContract.CONTENT_URI, limited to the rows matched by a
 * DownloadMapQuery's selection.
 */
package com.caldalor.riding.provider.downloadmap;

import android.content.ContentResolver;
import android.net.Uri;

import com.caldalor.riding.provider.base.ValuesBuilder;

public class DownloadStateUpdater extends ValuesBuilder {
	public int update(ContentResolver cr, DownloadMapQuery where) {
		// Returns the number of rows the provider changed.
		return cr.update(getContentUri(), values(), where.selection(), where.selectionArgs());
	}

	@Override
	public Uri getContentUri() {
		return DownloadMapContract.CONTENT_URI;
	}

	/**
	 * 0: not downloaded, 1: downloading, 2: downloaded.
	 */
	public DownloadStateUpdater setState(int state) {
		contentValues.put("download_state", state);
		return this;
	}

	public DownloadStateUpdater setProgress(int progress) {
		contentValues.put("download_progress", progress);
		return this;
	}
}
