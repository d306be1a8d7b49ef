package com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters

import java.io.Serializable

/**
 * A radio transmitter's button stored on an access point.
 */
data class AccessPointRTXDTO(
    val rtxIdx: Int?,
    val description: String?,
    val position: Int,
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
    val automationId: String,
    val radioType: RadioTypeDTO?,
    val simplyId: String?,
    val idTx: String?,
    val isMemoryFull: Boolean?,
    val buttonNumber: Int?,
    val buttons: List<AccessPointRTXDTO>?
) : Serializable

data class RTXAutomationButtonDTO(val position: Int, val status: RTXStatusDTO?) : Serializable

/**
 * An access point in the list of those with radio transmitters, with its counts.
 */
data class RTXAutomationDTO(
    val apData: RTXAutomationDataDTO?,
    val isMemoryFull: Boolean?,
    val totalRtx: Int?,
    val totalRtxPending: Int?,
    val totalRtxWaiting: Int?,
    val totalRtxRegistered: Int?
) : Serializable

/**
 * How a field of the transmitter form behaves on a board: shown, editable, its value or choices.
 */
data class RTXFieldConfigurationDTO(
    val visible: Boolean?,
    val editable: Boolean?,
    val value: Int?,
    val commands: List<RTXCommandDTO>?,
    val extraCommands: List<RTXExtraCommandDTO>?,
    val multicomCommands: List<RTXMulticomCommandDTO>?
) : Serializable

/**
 * How an access point's board and firmware handle radio transmitters.
 */
data class AccessPointRTXConfigurationDTO(
    val name: String?,
    val supported: Boolean?,
    val boardType: String?,
    val firmwareVersion: String?,
    val canModifyRTX: Boolean?,
    val canEnduserAddOrRemoveRtx: Boolean?,
    val canInstallerRemoveRtx: Boolean?,
    val radioType: RadioTypeDTO?,
    val button: RTXFieldConfigurationDTO?,
    val command: RTXFieldConfigurationDTO?,
    val extraCommand: RTXFieldConfigurationDTO?,
    val nameConf: RTXFieldConfigurationDTO?,
    val notes: RTXFieldConfigurationDTO?,
    val timeband: RTXFieldConfigurationDTO?,
    val enableDisable: RTXFieldConfigurationDTO?,
    val idTx: RTXFieldConfigurationDTO?,
    val subType: RTXFieldConfigurationDTO?,
    val idSimply: RTXFieldConfigurationDTO?,
    val multicomCommand: RTXFieldConfigurationDTO?
) : Serializable
