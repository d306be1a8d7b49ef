/*
 * Serializable record of one transmitter button slot at an access point, holding its status,
 * indexes and optional identifiers.
 */
package com.dorrodor.radiotransmitters.model

import java.io.Serializable

data class AccessPointRTX(
    val rtxIdx: Int?,
    val description: String,
    val position: Int,
    val buttonNumber: Int,
    val status: RTXStatus,
    val enabled: Boolean,
    val cmdIdx: Int?,
    val tbIdx: Int,
    val note: String,
    val idTx: String?,
    val subtype: Int?,
    val simplyId: String?,
    val toBeDeleted: Boolean?,
) : Serializable {
    /**
     * A null idTx gives an empty string; idTx "ABCDEF" with maxCharacters 4 gives "ABCD".
     */
    fun getIdTxToDisplay(maxCharacters: Int) = (idTx ?: "").take(maxCharacters)
}
