package com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters

import java.io.Serializable

/**
 * A radio transmitter's button stored on an access point.
 */
data class AccessPointRTXDTO(
    val rtxIdx: Int?,
    val description: String?,
    val position: Int?,
    val buttonNumber: Int?,
    val status: RTXStatusDTO?,
    val enabled: Boolean?,
    val cmdIdx: Int?,
    val tbIdx: Int?,
    val note: String?,
    val idTx: String?,
    val subtype: Int?,
    val simplyId: String?,
    val toBeDeleted: Boolean?
) : Serializable

/**
 * A radio transmitter (remote control) of an access point, with its buttons.
 */
data class AccessPointRadioDTO(
    val automationId: String?,
    val type: RadioTypeDTO?,
    val simplyId: String?,
    val idTx: String?,
    val isMemoryFull: Boolean?,
    val buttonNumber: Int?,
    val buttons: List<AccessPointRTXDTO>?
) : Serializable

data class RTXAutomationButtonDTO(val position: Int?, val status: RTXStatusDTO?) : Serializable

/**
 * How an access point's board and firmware handle radio transmitters: what can be set, and
 * each field's allowed values.
 */
data class AccessPointRTXConfigurationDTO(
    val name: String?,
    val supported: Boolean?,
    val boardType: String?,
    val firmwareVersion: String?,
    val canModifyRTX: Boolean?,
    val radioType: RadioTypeDTO?,
    val canEnduserAddOrRemoveRtx: Boolean?,
    val canInstallerRemoveRtx: Boolean?,
    val fields: Map<String, Map<String, Any?>>?
) : Serializable
