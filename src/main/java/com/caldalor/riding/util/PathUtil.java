package com.caldalor.riding.util;

import com.caldalor.riding.RidingApplication;

import java.io.File;

/**
 * Where the app keeps its files: chat media by message id, and map screenshots to share.
 */
public class PathUtil {

	/**
	 * The message id is the file name, so one message maps to one file in the chat directory.
	 */
	public static String getFilePath(String objectId) {
		return new File(getDir("chat"), objectId).getAbsolutePath();
	}

	/**
	 * A new path for each screenshot, so a share never picks up an older picture.
	 */
	public static String createShareImagePath() {
		return new File(getDir("share"), "share_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
	}

	/**
	 * Runs on every call; mkdirs returns false when the directory already exists, and that result
	 * is ignored.
	 */
	private static File getDir(String name) {
		File dir = new File(RidingApplication.appContext.getFilesDir(), name);
		dir.mkdirs();
		return dir;
	}
}
