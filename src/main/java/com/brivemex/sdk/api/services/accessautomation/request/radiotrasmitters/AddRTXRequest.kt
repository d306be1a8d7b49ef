/*
 * Data class payload of indexes, flags and text, where idTxs and simplyIds are lists rather than
 * the single values EditRTXRequest takes.
 */
package com.brivemex.sdk.api.services.accessautomation.request.radiotrasmitters

data class AddRTXRequest(
    val position: Int,
    val status: String,
    val cmdIdx: Int,
    val enabled: Boolean,
    val description: String,
    val tbIdx: Int,
    val subtype: Int,
    val idTxs: List<String>,
    val note: String,
    val simplyIds: List<String>,
)
