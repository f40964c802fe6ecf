/*
 * Static helpers for the UI, HTTP downloads, MD5 hashing, toasts, notifications and random tokens.
 * A download flows from downloadIfMissing to downloadToFile, which opens the response with
 * openHttpStream and hands it to copyStream. copyStream closes both streams. The toast overloads
 * without a context use RidingApplication.instance.
 */
package com.caldalor.riding.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AppUtils {

	/**
	 * The dialog is returned even when the activity is finishing and nothing is shown, so the
	 * caller still owns dismissing it.
	 */
	public static ProgressDialog createProgressDialog(Activity activity) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setCancelable(true);
		dialog.setMessage(RidingApplication.instance.getString(
				R.string.common_connecting_server_now));
		if (activity.isFinishing() == false) {
			dialog.show();
		}
		return dialog;
	}

	public static InputStream openHttpStream(String url) throws IOException {
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		// The caller owns the returned stream and must close it; an error status throws instead.
		if (httpResponse.getStatusLine().getStatusCode() >= 300) {
			throw new IOException(httpResponse.getStatusLine().toString());
		}
		return httpResponse.getEntity().getContent();
	}

	public static void downloadToFile(final String url, final File path) throws IOException {

		// If the file already exists, createNewFile returns false and the FileOutputStream below
		// truncates it.
		path.createNewFile();
		FileOutputStream destFile = new FileOutputStream(path);
		try {
			// If openHttpStream throws, copyStream never runs, so the catch is the only place
			// destFile is closed.
			copyStream(destFile, openHttpStream(url));
		} catch (IOException e) {
			// A failed download leaves no file behind.
			destFile.close();
			path.delete();
			throw e;
		}
	}

	public static void copyStream(FileOutputStream destFile, InputStream is) throws IOException {

		final int BUFFER_SIZE = 1024;
		byte[] buffer = new byte[BUFFER_SIZE];

		try {
			while (true) {
				int read = is.read(buffer);
				// read returns -1 only at end of stream. A zero-length read just loops again.
				if (read == -1) {
					break;
				}
				destFile.write(buffer, 0, read);
			}
		} finally {
			// Both streams are closed even when a read or write throws, so callers must not reuse
			// either stream afterwards.
			destFile.close();
			is.close();
		}
	}

	public static void downloadIfMissing(final String url, final File path) throws IOException {
		// Only existence is checked; a failed download leaves no file, so it is fetched again.
		if (path.exists() == false) {
			downloadToFile(url, path);
		}
	}

	/**
	 * 计算字节数组的MD5.
	 */
	public static String md5Hex(byte[] bytes) {

		try {
			// Every Java platform must provide MD5, so the catch below is not expected to run.
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(bytes, 0, bytes.length);
			byte messageDigestBytes[] = messageDigest.digest();

			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigestBytes.length; i++) {
				// Masking with 0xFF turns a negative byte into 0..255. For example, -1 becomes
				// 255, giving "ff", and 10 gives "a", padded to "0a". The sixteen digest bytes
				// give 32 hex characters.
				String str = Integer.toHexString(0xFF & messageDigestBytes[i]);
				if (str.length() == 1) { // 要保证每个byte输出2位数，则小于0x10的加前导0.
					hexString.append('0');
				}
				hexString.append(str);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	public static String md5(String string) {
		byte[] bytes = null;
		try {
			bytes = string.getBytes("UTF-8"); // UTF-8 encoding must be supported
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh,UTF-8 should be supported?", e);
		}
		return AppUtils.md5Hex(bytes);
	}

	public static void showToast(int stringRes) {
		showToast(RidingApplication.instance, stringRes);
	}

	public static void showToast(Context context, int stringRes) {
		Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(String text) {
		showToast(RidingApplication.instance, text);
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
	
	public static void cancelNotification(Context context, int notificationId) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(notificationId);
	}

	/**
	 * The alphabet is 10 digits, 26 upper-case and 26 lower-case letters, 62 in all. Each of the
	 * 24 characters is chosen independently by SecureRandom.
	 */
	public static String generateRandomString() {

		StringBuilder stringBuilder = new StringBuilder();
		appendCharRange(stringBuilder, 48, 58); // 0-9
		appendCharRange(stringBuilder, 65, 91); // A-Z
		appendCharRange(stringBuilder, 97, 123); // a-z

		String chars = stringBuilder.toString();
		StringBuilder tokenBuilder = new StringBuilder();
		SecureRandom random = new SecureRandom();
		for (int i = 0; i < 24; i++) {

			int len = chars.length();
			tokenBuilder.append(chars.charAt(random.nextInt(len)));
		}
		return tokenBuilder.toString();
	}

	/**
	 * start is inclusive and end exclusive, so (48, 58) appends '0' through '9'.
	 */
	public static void appendCharRange(StringBuilder builder, int start, int end) {
		for (int i = start; i < end; i++) {
			builder.append((char) i);
		}
	}

	public static String randomToken() {
		return generateRandomString();
	}

}
