package com.caldalor.riding.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

	/**
	 * Writes the bitmap as a JPEG file, making its folder first; returns false when it could not
	 * be written.
	 */
	public static boolean saveJpeg(Bitmap bitmap, String path, int quality) {
		File file = new File(path);
		// If the folder can't be made, opening the stream below throws and false is returned.
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * The largest centred circle of the bitmap, with the corners transparent.
	 */
	public static Bitmap toCircle(Bitmap bitmap) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(circle);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The circle is drawn first, and SRC_IN then keeps the bitmap only where the circle is
		// opaque.
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Negative offsets centre the longer side: 200x100 gives size 100 and a left offset of
		// -50.
		canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
		return circle;
	}
}
