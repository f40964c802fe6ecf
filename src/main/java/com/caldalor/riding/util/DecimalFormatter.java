/*
 * Formats a double with one or two decimals, following the default locale's decimal separator.
 */
package com.caldalor.riding.util;

/**
 * 小数格式化
 */
public class DecimalFormatter {

	// 保留一位小数.
	public static String formatOneDecimal(double value) {
		return String.format("%.1f", value);
	}

	//保留两位小数
	public static String formatTwoDecimals(double value) {
		return String.format("%.2f", value);
	}
}
