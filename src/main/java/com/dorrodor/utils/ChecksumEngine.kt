package com.dorrodor.utils

/**
 * The one-byte checksums that travel with a parameter's value and a command's code, so that the
 * board can tell a corrupted value: the sum of the bytes of the index and of the value (as a
 * 32-bit number), modulo 256.
 */
object ChecksumEngine {

    private fun byteSum(value: Long): Int =
        (0 until 4).sumOf { shift -> ((value shr (8 * shift)) and 0xFF).toInt() }

    fun calculateParameterChecksum(idx: Int, value: Long): Int = (byteSum(idx.toLong()) + byteSum(value)) and 0xFF

    fun calculateCommandChecksum(commandCode: Int): Int = byteSum(commandCode.toLong()) and 0xFF

    /** Whether the checksum is the one of the value; a missing value or checksum never is. */
    fun checkParameterChecksum(idx: Int, value: Long?, checksum: Int?): Boolean =
        value != null && checksum != null && calculateParameterChecksum(idx, value) == checksum
}
