package com.caldalor.riding.util;

/**
 * Signs a pair of user ids into a conversation id.
 */
public class SignUtil {

	/**
	 * The same for (a, b) and (b, a), so both sides of a chat find it under one id.
	 */
	public static String sign(String a, String b) {
		// The ":" keeps ("ab", "c") apart from ("a", "bc"); equal ids give "a:a" either way.
		return a.compareTo(b) < 0 ? AppUtils.md5(a + ":" + b) : AppUtils.md5(b + ":" + a);
	}
}
