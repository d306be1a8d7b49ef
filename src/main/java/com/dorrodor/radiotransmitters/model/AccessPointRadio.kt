/*
 * Serializable record of a radio at an access point, grouping its AccessPointRTX buttons with
 * identifiers and a memory-full flag.
 */
package com.dorrodor.radiotransmitters.model

import java.io.Serializable

data class AccessPointRadio(
    val automationId: String,
    val type: RadioType?,
    val simplyId: String?,
    val idTx: String,
    val isMemoryFull: Boolean,
    val buttonNumber: Int,
    val buttons: List<AccessPointRTX>
) : Serializable
