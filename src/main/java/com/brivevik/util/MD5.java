/*
 * Hashes the UTF-8 bytes of a string with MD5 into 32 lowercase hex digits.
 */
package com.brivevik.util;

import java.security.MessageDigest;

public class MD5 {
	// 字符串UTF-8字节的MD5，小写十六进制
	public static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The mask turns a byte of -1 into 255, which is written as "ff".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
