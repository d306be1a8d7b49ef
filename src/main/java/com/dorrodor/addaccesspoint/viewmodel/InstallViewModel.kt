package com.dorrodor.addaccesspoint.viewmodel

/**
 * Two hex digits per byte, e.g. "0AFF" gives [10, -1]; non-hex characters throw.
 */
fun String.hexStringToByteArray(): ByteArray {
    return this.chunked(2)
        .map { it.uppercase().toInt(16).toByte() }
        .toByteArray()
}
