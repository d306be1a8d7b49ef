/*
 * Holds optional filter values for a radio transmitter list query, and every field may be null.
 */
package com.brivemex.sdk.api.services.accessautomation.request.radiotrasmitters

data class FilteredRTXListRequest(
    val idTx: String?,
    val description: String?,
    val simplyId:List<String>?,
    val cmdIdx: Int?,
    val tbIdx: Int?,
    val rtxIdx: Int?,
    val status: String?
)
