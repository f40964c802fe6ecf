/*
 * An email counts as valid only if it is non-empty and Android's EMAIL_ADDRESS pattern matches all
 * of it.
 */
package com.caldalor.riding.util;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailUtil {

	public static boolean isValidEmail(String email) {
		return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
