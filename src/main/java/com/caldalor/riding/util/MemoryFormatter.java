/*
 * Formats a byte count as whole mebibytes with an "M" suffix.
 */
package com.caldalor.riding.util;

public class MemoryFormatter {

	/**
	 * 将字节数转为M
	 */
	public static String formatMegabytes(long bytes) {

		StringBuilder msgBuilder = new StringBuilder();
		// Integer division truncates: 5,000,000 bytes gives 4 (4.77 rounded down), and anything
		// under 1,048,576 bytes gives "0M".
		long megabytes = bytes / (1024 * 1024);
		msgBuilder.append(megabytes);
		msgBuilder.append("M");
		return msgBuilder.toString();
	}

}
