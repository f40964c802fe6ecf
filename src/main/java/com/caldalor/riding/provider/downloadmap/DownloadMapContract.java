package com.caldalor.riding.provider.downloadmap;

import android.net.Uri;

/**
 * 离线地图: the offline_map table of the riding provider.
 */
public class DownloadMapContract {
	/**
	 * RidingProvider's authority; this path selects the offline_map table.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://com.caldalor.riding.provider.RidingProvider/offline_map");
}
