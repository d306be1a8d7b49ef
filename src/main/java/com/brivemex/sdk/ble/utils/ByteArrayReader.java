/*
 * Reads values in sequence from a byte array, using a cursor that every read advances by the
 * number of bytes it consumed. Multi-byte numbers use the byte order defined in ByteArray, strings
 * decode as UTF-8, and reset moves the cursor back to the start so the same data can be read
 * again.
 */
package com.brivemex.sdk.ble.utils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.BitSet;

public class ByteArrayReader {

	/**
	 * Index of the next byte to read.
	 */
	private int lastReadIndex = 0;
	private byte[] bytes;

	public ByteArrayReader(byte[] bytes) {

		this.bytes = bytes;

		// A null array becomes an empty one, so a later read fails with an index error instead of
		// a null dereference.
		if (this.bytes == null)
			this.bytes = new byte[0];

	}

	public byte readByte() {
		return bytes[lastReadIndex++];
	}

	public int readUnsignedByte() {
		// Masking maps the signed byte to 0..255; for example, byte -1 reads as 255.
		return readByte() & 0xFF;
	}

	public int readShort() {

		ByteBuffer bb = ByteBuffer.wrap(bytes, lastReadIndex, 2);
        bb.order(ByteArray.BYTE_ORDER);
        lastReadIndex += 2;
		return bb.getShort();
	}

	public int readUnsignedShort() {

		ByteBuffer bb = ByteBuffer.wrap(bytes, lastReadIndex, 2);
        bb.order(ByteArray.BYTE_ORDER);
        lastReadIndex += 2;
		// Masking maps the signed short to 0..65535; for example, short -2 reads as 65534.
		return bb.getShort() & 0xFFFF;
	}

	public long readInt() {

		ByteBuffer bb = ByteBuffer.wrap(bytes, lastReadIndex, 4);
        bb.order(ByteArray.BYTE_ORDER);
        lastReadIndex += 4;
		return bb.getInt() & 0xFFFFFFFFL;
	}

	public long readUnsignedInt() {

		ByteBuffer bb = ByteBuffer.wrap(bytes, lastReadIndex, 4);
        bb.order(ByteArray.BYTE_ORDER);
        lastReadIndex += 4;
		return bb.getInt() & 0xFFFFFFFFL;
	}

	public boolean[] readBooleans(int length) {

		// Bits come from length / 8 bytes, lowest bit of the first byte first. For example, a
		// first byte of 0x05 gives true, false, true for the first three entries.
		BitSet bs = BitSet.valueOf(readBytes(length / 8));

		boolean[] bArray = new boolean[length];

		for (int i = 0; i < length; i++) {
			bArray[i] = bs.get(i);
		}

		return bArray;
	}

	public boolean readBoolean() {
		// Only the value 1 counts as true; any other byte, such as 2, is false.
		return (bytes[lastReadIndex++] == 0x01) ? true : false;
	}

	public String readString(int length) {

		// A zero length returns null without moving the cursor.
		if (length == 0) {
			return null;
		}

		byte[] bytes = readBytes(length);
		return new String(bytes, Charset.forName("UTF-8"));
	}

	public String readLengthAndString() {

		// One unsigned length byte comes before the text, so strings of up to 255 bytes fit. A
		// zero length returns null after consuming only that byte.
		int length = bytes[lastReadIndex++] & 0xFF;

		if (length == 0) {
			return null;
		}

		byte[] bytes = readBytes(length);

		return new String(bytes, Charset.forName("UTF-8"));
	}

	public byte[] readLengthAndBytes() {
		int length = bytes[lastReadIndex++] & 0xFF;

		return readBytes(length);
	}

	public byte[] readBytes(int length) {
		// If the range runs past the end, copyOfRange pads the result with zeros, and the cursor
		// still advances by length.
		byte[] bytesToRead = Arrays.copyOfRange(bytes, lastReadIndex, lastReadIndex + length);
		lastReadIndex += length;
		return bytesToRead;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public int getLastReadIndex() {
		return lastReadIndex;
	}

	public void reset() {
		lastReadIndex = 0;
	}
}
