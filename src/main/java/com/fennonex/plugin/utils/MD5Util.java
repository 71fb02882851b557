/*
 * Computes the MD5 of a string's UTF-8 bytes as lowercase hex.
 */
package com.fennonex.plugin.utils;

import java.security.MessageDigest;

public class MD5Util {

	/**
	 * @return 字符串的MD5 (32位小写十六进制), 出错时为空串
	 */
	public static String string2MD5(String inStr) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(inStr.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns the signed byte into 0 to 255, and %02x pads it to two digits, so
				// byte -1 gives "ff" and 5 gives "05".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
