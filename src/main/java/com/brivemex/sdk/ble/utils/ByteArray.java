package com.brivemex.sdk.ble.utils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Growing byte buffer that writes the message fields in wire order. Multi-byte values use
 * BYTE_ORDER, the order ByteArrayReader reads them in; a length prefix is one byte.
 */
public class ByteArray {

	public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public ByteArray() {
	}

	public ByteArray(byte[] bytes) {
		addBytes(bytes);
	}

	public void add(byte value) {
		out.write(value);
	}

	public void addBoolean(boolean value) {
		out.write(value ? 0x01 : 0x00);
	}

	/**
	 * Checksums travel as one unsigned byte.
	 */
	public void addChecksum(int checksum) {
		out.write(checksum & 0xFF);
	}

	public void addShort(int value) {
		addBytes(ByteBuffer.allocate(2).order(BYTE_ORDER).putShort((short) value).array());
	}

	public void addInt(long value) {
		addBytes(ByteBuffer.allocate(4).order(BYTE_ORDER).putInt((int) value).array());
	}

	/**
	 * A null array adds nothing.
	 */
	public void addBytes(byte[] bytes) {
		if (bytes != null)
			out.write(bytes, 0, bytes.length);
	}

	/**
	 * One length byte, then the UTF-8 bytes; null is written as length 0.
	 */
	public void addLengthAndData(String value) throws UnsupportedEncodingException {
		addLengthAndData(value == null ? null : value.getBytes("UTF-8"));
	}

	public void addLengthAndData(byte[] data) {
		if (data == null) {
			out.write(0);
			return;
		}
		out.write(data.length);
		addBytes(data);
	}

	public byte[] toBytes() {
		return out.toByteArray();
	}
}
