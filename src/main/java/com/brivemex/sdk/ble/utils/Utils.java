/*
 * Static helpers converting between bytes and lower-case hex and testing one bit of a byte.
 */
package com.brivemex.sdk.ble.utils;

public class Utils {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * Lower-case hex, two digits a byte; null gives null.
	 */
	public static String bytesToHex(byte[] bytes) {
		if (bytes == null) return null;
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// The mask strips the sign extension of negative bytes, so 0xA5 gives 'a' then '5'.
			chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
			chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
		}
		return new String(chars);
	}

	public static byte[] hexToBytes(String hex) {
		// An odd trailing character is ignored, and a non-hex pair makes parseInt throw.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		return bytes;
	}

	/**
	 * Bit 0 is the least significant.
	 */
	public static boolean isBitSet(byte value, int bitNumber) {
		return ((value >> bitNumber) & 1) == 1;
	}
}
